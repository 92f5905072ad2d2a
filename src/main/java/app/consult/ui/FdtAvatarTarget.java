/*
 * Glide target that fills one list row's avatar. When the request completes, it loads the user's
 * head-portrait URL into the row's ivAvatar. When the load is cleared, it loads the resource id
 * kept in position instead, which FdtUserBinder sets to a gender placeholder icon. Both callbacks
 * first check that the fragment still has an activity that is not finishing, so a row whose screen
 * has gone gets no image.
 */
package app.consult.ui;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.CustomTarget;

import com.blankj.utilcode.util.ConvertUtils;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.bean.User;
import com.garvefen.common.im.fragment.FdtFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FdtAvatarTarget extends CustomTarget<Drawable> {
    public final ViewHolder holder;
    public final FdtFragment fragment;
    public final User user;
    /**
     * Holds a drawable resource id used as the fallback image, not a row index.
     */
    public final int position;

    public FdtAvatarTarget(FdtFragment fdtFragment, ViewHolder viewHolder, User user2, int i) {
        super();
        this.fragment = fdtFragment;
        this.holder = viewHolder;
        this.user = user2;
        this.position = i;
    }

    /**
     * The delivered drawable is only null-checked; the avatar is loaded again from the user's URL,
     * with the same 12dp pixel argument as the cleared case.
     */
    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> dVar) {
        Intrinsics.checkNotNullParameter(drawable, "resource");
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                ImageViewExtKt.load((ImageView) this.holder.getView(R.id.ivAvatar), this.user.getHead_portrait(), 0, 0, false, false, ConvertUtils.dp2px(12.0f), false, false);
            }
        }
    }

    /**
     * Runs when Glide clears the load, for example when the row is reused. It shows the resource
     * held in position so that no stale avatar stays on the view.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                ImageViewExtKt.load((ImageView) this.holder.getView(R.id.ivAvatar), this.position, 0, 0, false, false, ConvertUtils.dp2px(12.0f), false, false);
            }
        }
    }
}
