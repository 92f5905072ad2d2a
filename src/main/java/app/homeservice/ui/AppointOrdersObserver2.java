/*
 * Restarts the appointment order list whenever the observed LiveData emits. The fragment is
 * flagged as refreshing, and page 1 is requested with the fragment's pageSize and queryType. The
 * emitted value is ignored.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppointOrdersObserver2 implements Observer {
    public final AppointOrdersFragment fragment;

    public AppointOrdersObserver2(AppointOrdersFragment appointOrdersFragment) {
        this.fragment = appointOrdersFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AppointOrdersFragment appointOrdersFragment = this.fragment;
        int defaultInt = AppointOrdersFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(appointOrdersFragment, "this$0");
        // Set before the load starts, so the flag is already true when the first page comes back.
        appointOrdersFragment.isRefreshing = true;
        JkServiceViewModel viewModel = appointOrdersFragment.viewModel;
        // A view model that was never assigned raises Kotlin's uninitialized-property exception,
        // reported as jkServiceViewModel.
        if (viewModel != null) {
            // The last argument is the default-argument mask: 8 is bit 3, which marks the fourth
            // parameter (the 0 passed here) as defaulted, so that parameter's declared default
            // replaces the 0.
            JkServiceViewModel.loadReservations$default(viewModel, 1, appointOrdersFragment.pageSize, appointOrdersFragment.queryType, 0, 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
            throw null;
        }
    }
}
