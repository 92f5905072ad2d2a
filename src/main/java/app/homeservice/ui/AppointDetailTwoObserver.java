/*
 * Reloads the reservation detail whenever the observed value changes, ignoring the value itself
 * and asking the fragment's service view model to load by plan with the fragment's current
 * needsId.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointDetailTwoFragment;

public final class AppointDetailTwoObserver implements Observer {
    public final AppointDetailTwoFragment fragment;

    public AppointDetailTwoObserver(AppointDetailTwoFragment appointDetailTwoFragment) {
        this.fragment = appointDetailTwoFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointDetailTwoFragment appointDetailTwoFragment = this.fragment;
        appointDetailTwoFragment.getJkServiceViewModel().loadReservationDetailByPlan(appointDetailTwoFragment.needsId);
    }
}
