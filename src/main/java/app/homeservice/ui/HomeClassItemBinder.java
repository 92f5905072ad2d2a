/*
 * Binds one project-class row of a list adapter. The three arguments are the view holder, the
 * ProjectClassBean and the position, which is converted but not used. A row counts as complete
 * only when both its cover image and its class name are non-empty. A complete row hides the
 * default image, loads the cover (passing 8dp converted to pixels), shows the name and shows an
 * unread badge read from shared preferences. An incomplete row shows the default image and hides
 * the badge.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.ConvertUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import kotlin.Unit;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClassItemBinder extends Lambda implements Function3 {
    public final HomeFragment fragment;

    public HomeClassItemBinder(HomeFragment homeFragment) {
        super(3);
        this.fragment = homeFragment;
    }

    @Override
    public Object invoke(Object holderObj, Object beanObj, Object positionObj) {
        ViewHolder viewHolder = (ViewHolder) holderObj;
        ProjectBean.ProjectClassBean projectClassBean = (ProjectBean.ProjectClassBean) beanObj;
        ((Number) positionObj).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(projectClassBean, "t");
        TextView textView = (TextView) viewHolder.getView(R.id.tv_unread_count);
        boolean hasGroupInfo = true;
        String classCoverImage = projectClassBean.getClassCoverImage();
        // A null or empty cover marks the row incomplete without the name being checked; otherwise
        // an empty name alone is enough.
        if (classCoverImage == null || classCoverImage.length() == 0) {
            hasGroupInfo = false;
        } else {
            String className = projectClassBean.getClassName();
            if (className == null || className.length() == 0) {
                hasGroupInfo = false;
            }
        }
        if (hasGroupInfo) {
            ViewExtKt.hide(viewHolder.getView(R.id.iv_group_def));
            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_group_img);
            // Default image and loaded cover are alternatives: iv_group_def is hidden here and
            // shown again in the incomplete branch, because holders are reused across rows.
            ImageViewExtKt.load(imageView, projectClassBean.getClassCoverImage(), 0, 0, false, false, ConvertUtils.dp2px(8.0f), false, false);
            ((TextView) viewHolder.getView(2131363879)).setText(String.valueOf(projectClassBean.getClassName()));
            // The key is the group IM id followed by "_key_group_unread_num_" in the
            // "chat_sp_group" file. Example: group id g1 gives key g1_key_group_unread_num_. A
            // null id becomes "null" through stringPlus, and a missing key reads as 0.
            int unreadCount = SpHelper.getSharedPreferences(this.fragment, "chat_sp_group").getInt(Intrinsics.stringPlus(projectClassBean.getGroupImId(), "_key_group_unread_num_"), 0);
            // Only a positive count shows the badge; 0 or a negative stored value hides it, which
            // clears any count left by a reused holder.
            if (unreadCount > 0) {
                ViewExtKt.show(textView);
                textView.setText(String.valueOf(unreadCount));
            } else {
                ViewExtKt.hide(textView);
            }
        } else {
            ViewExtKt.show(viewHolder.getView(R.id.iv_group_def));
            // The badge is hidden here too, so an incomplete row never shows a count left over
            // from a recycled holder.
            ViewExtKt.hide(textView);
        }
        return Unit.INSTANCE;
    }
}
