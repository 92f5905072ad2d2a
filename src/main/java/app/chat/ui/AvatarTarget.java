/*
 * Glide custom target that fills the avatar image view of a list row once an image resource
 * arrives, and reloads that view when the load is cleared. It keeps the activity, view holder,
 * user and position given at construction. Each callback first checks that the activity is not
 * finishing, so no view work is done for a screen that is closing.
 */
package app.chat.ui;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.act.FdtActivity;
import com.garvefen.common.bean.User;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarTarget extends CustomTarget<Drawable> {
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
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        Intrinsics.checkNotNullParameter(drawable, "resource");
        if (!this.activity.isFinishing()) {
            // The delivered drawable is not set directly; instead the user's head portrait is
            // loaded again through the load extension, with 12 dp converted to pixels as one of
            // its arguments.
            ImageViewExtKt.load((ImageView) this.holder.getView(R.id.ivAvatar), this.user.getHead_portrait(), 0, 0, false, false, ConvertUtils.dp2px(12.0f), false, false);
        }
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        if (!this.activity.isFinishing()) {
            ImageViewExtKt.load((ImageView) this.holder.getView(R.id.ivAvatar), this.position, 0, 0, false, false, ConvertUtils.dp2px(12.0f), false, false);
        }
    }
}
