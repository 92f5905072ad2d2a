package app.chat.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.User;

import core.util.AdaptUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Image-load target for an avatar in a list row; it does nothing once the activity is finishing.
 */
public final class AvatarTarget extends s.f.a.q.l.g {
    public final FdtActivity activity;
    public final ViewHolder holder;
    public final int position;
    public final User user;

    public AvatarTarget(FdtActivity fdtActivity, ViewHolder viewHolder, User user2, int i) {
        this.activity = fdtActivity;
        this.holder = viewHolder;
        this.user = user2;
        this.position = i;
    }

    @Override
    public void b(Object obj, s.f.a.q.m.d transition) {
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        // On success, the avatar URL is loaded into the row with 12dp rounded corners.
        if (!this.activity.isFinishing()) {
            LogUtils.n1((ImageView) this.holder.getView(R.id.ivAvatar), this.user.getHead_portrait(), 0, 0, false, false, AdaptUtils.dp2px(12.0f), false, false, 222);
        }
    }

    /**
     * On failure, the position integer is passed in place of the URL.
     */
    @Override
    public void e(Drawable drawable) {
        if (!this.activity.isFinishing()) {
            LogUtils.n1((ImageView) this.holder.getView(R.id.ivAvatar), this.position, 0, 0, false, false, AdaptUtils.dp2px(12.0f), false, false, 222);
        }
    }
}
