package app.consult.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.just.agentweb.LogUtils;
import com.lxj.easyadapter.ViewHolder;
import com.garvefen.common.R;
import com.garvefen.common.im.bean.Doctor;
import com.garvefen.common.im.fragment.FdtFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same as the user avatar target but for Doctor rows, reading the doctor's portrait.
 */
public final class FdtDoctorAvatarTarget extends s.f.a.q.l.g {
    public final ViewHolder holder;
    public final FdtFragment fragment;
    public final Doctor doctor;
    /**
     * Placeholder image resource shown when loading fails.
     */
    public final int position;

    public FdtDoctorAvatarTarget(FdtFragment fdtFragment, ViewHolder viewHolder, Doctor doctor2, int i) {
        super();
        this.fragment = fdtFragment;
        this.holder = viewHolder;
        this.doctor = doctor2;
        this.position = i;
    }

    @Override
    public void b(Object obj, s.f.a.q.m.d dVar) {
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        // Skips drawing once the activity is gone or finishing, so a late load never touches dead
        // views.
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                LogUtils.n1((ImageView) this.holder.getView(R.id.ivAvatar), this.doctor.getHeadPortrait(), 0, 0, false, false, l1.a.a.a.a.E(12.0f), false, false, 222);
            }
        }
    }

    /**
     * On failure or clear, shows the placeholder resource.
     */
    @Override
    public void e(Drawable drawable) {
        if (this.fragment.getActivity() != null) {
            Activity activity = this.fragment.getActivity();
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                LogUtils.n1((ImageView) this.holder.getView(R.id.ivAvatar), this.position, 0, 0, false, false, l1.a.a.a.a.E(12.0f), false, false, 222);
            }
        }
    }
}
