/*
 * Ignores the emitted value and reloads the appointment detail, task order detail and task order
 * nodes for the fragment's appointOrderId. These are the same three loads the success branch of
 * AppointDetailObserver7 issues, so any emission refreshes the whole detail page.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppointRefreshObserver implements Observer {
    public final AppointDetailNewFragment fragment;

    public AppointRefreshObserver(AppointDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = AppointDetailNewFragment.NO_ID;
        AppointDetailNewFragment appointDetailNewFragment = fragment;
        Intrinsics.checkNotNullParameter(appointDetailNewFragment, "this$0");
        // All three requests read the current appointOrderId, so it must be set before an emission
        // arrives.
        appointDetailNewFragment.getJkServiceViewModel().loadReservationDetailA(appointDetailNewFragment.appointOrderId);
        appointDetailNewFragment.getTaskOrderVM().loadTaskOrderDetailById(appointDetailNewFragment.appointOrderId);
        appointDetailNewFragment.getTaskOrderVM().loadTaskOrderNodes(appointDetailNewFragment.appointOrderId);
    }
}
