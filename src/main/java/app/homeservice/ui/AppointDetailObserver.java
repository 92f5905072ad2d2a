/*
 * Reloads the reservation detail of an AppointDetailTwoFragment whenever the observed source
 * emits. It ignores the emitted value and passes the fragment's needsId to its view model's
 * loadReservationDetailByPlan.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointDetailTwoFragment;

public final class AppointDetailObserver implements Observer {
    public final AppointDetailTwoFragment fragment;

    public AppointDetailObserver(AppointDetailTwoFragment appointDetailTwoFragment) {
        this.fragment = appointDetailTwoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AppointDetailTwoFragment fragment = this.fragment;
        fragment.getJkServiceViewModel().loadReservationDetailByPlan(fragment.needsId);
    }
}
