/*
 * Binds one project list row: loads the item's cover image into the row's image view and shows its
 * project name, returning Unit as the adapter callback requires. A single shared instance is used
 * because it holds no state.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.bean.ProjectBean;

import com.blankj.utilcode.util.ConvertUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProjectItemBinder extends Lambda implements Function3 {

    public static final ProjectItemBinder INSTANCE = new ProjectItemBinder();

    public ProjectItemBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewHolder viewHolder = (ViewHolder) obj;
        ProjectBean.ItemListBean itemListBean = (ProjectBean.ItemListBean) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(itemListBean, "t");
        ImageView imageView = (ImageView) viewHolder.getView(2131362612);
        String coverImage = itemListBean.getCoverImage();
        // The rounding value is 8dp converted to pixels for the current screen density, passed
        // alongside fixed flags.
        ImageViewExtKt.load(imageView, coverImage, 0, 0, false, false, ConvertUtils.dp2px(8.0f), false, false);

        ((TextView) viewHolder.getView(2131363879)).setText(String.valueOf(itemListBean.getProjectName()));
        return Unit.INSTANCE;
    }
}
