/*
 * Refreshes an appointment order's data whenever the observed value changes, ignoring the value
 * itself. It issues three loads, all keyed by the fragment's appointOrderId: first the reservation
 * detail through the service view model, then the task-order detail and its nodes through the
 * task-order view model.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import kotlin.jvm.internal.Intrinsics;

/** Reloads the appointment order's service and task data. */
public final class AppointDetailObserver5 implements Observer {
    public final AppointDetailNewFragment fragment;

    public AppointDetailObserver5(AppointDetailNewFragment appointDetailNewFragment) {
        this.fragment = appointDetailNewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointDetailNewFragment appointDetailNewFragment = this.fragment;
        int noId = AppointDetailNewFragment.NO_ID;
        Intrinsics.checkNotNullParameter(appointDetailNewFragment, "this$0");
        // The id is read from the fragment at each change, so a new appointOrderId is picked up by
        // the next emission.
        appointDetailNewFragment.getJkServiceViewModel().loadReservationDetailA(appointDetailNewFragment.appointOrderId);
        appointDetailNewFragment.getTaskOrderVM().loadTaskOrderDetailById(appointDetailNewFragment.appointOrderId);
        appointDetailNewFragment.getTaskOrderVM().loadTaskOrderNodes(appointDetailNewFragment.appointOrderId);
    }
}
