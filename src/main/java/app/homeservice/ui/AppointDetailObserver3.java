/*
 * Reacts to any value from the observed LiveData by asking the appointment detail fragment's view
 * model to reload the reservation detail for the fragment's appointOrderId; the emitted value
 * itself is never read.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppointDetailObserver3 implements Observer {
    public final AppointDetailFragment fragment;

    public AppointDetailObserver3(AppointDetailFragment appointDetailFragment) {
        this.fragment = appointDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointDetailFragment appointDetailFragment = this.fragment;
        int defaultInt = AppointDetailFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(appointDetailFragment, "this$0");
        // The id is read from the fragment at notification time, so a changed appointOrderId is
        // the one used for the reload.
        appointDetailFragment.getViewModel().loadReservationDetailA(appointDetailFragment.appointOrderId);
    }
}
