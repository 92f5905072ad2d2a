/*
 * Glide target that fills one list row's avatar from a Doctor. When the request completes, it
 * loads the doctor's head-portrait URL into the row's ivAvatar. When the load is cleared, it loads
 * the int given to the constructor instead, in the same argument slot as the URL. Both callbacks
 * first check that the fragment still has an activity that is not finishing, so a closed screen
 * receives no image.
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
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.im.fragment.FdtFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FdtDoctorAvatarTarget extends CustomTarget<Drawable> {
    public final ViewHolder holder;
    public final FdtFragment fragment;
    public final Doctor doctor;
    /**
     * The int loaded as the fallback image in onLoadCleared; it takes the place of the URL, not a
     * row index.
     */
    public final int position;

    public FdtDoctorAvatarTarget(FdtFragment fdtFragment, ViewHolder viewHolder, Doctor doctor2, int i) {
        super();
        this.fragment = fdtFragment;
        this.holder = viewHolder;
        this.doctor = doctor2;
        this.position = i;
    }

    /**
     * The delivered drawable is only null-checked; the avatar is loaded again from the doctor's
     * URL, with a 12dp value converted to pixels.
     */
    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> dVar) {
        Intrinsics.checkNotNullParameter(drawable, "resource");
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                ImageViewExtKt.load((ImageView) this.holder.getView(R.id.ivAvatar), this.doctor.getHeadPortrait(), 0, 0, false, false, ConvertUtils.dp2px(12.0f), false, false);
            }
        }
    }

    /**
     * Runs when Glide clears the load, for example when the row is reused, so the fallback
     * replaces any stale avatar left on the view.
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
