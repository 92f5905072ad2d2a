/*
 * Reloads the held order fragment's reservations on every notification, whatever its query type,
 * marking the fragment as refreshing first and ignoring the emitted value.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import kotlin.jvm.internal.Intrinsics;

//订单界面刷新数据
public final class AppointOrdersObserver implements Observer {
    public final AppointOrdersFragment fragment;

    public AppointOrdersObserver(AppointOrdersFragment appointOrdersObserver) {
        this.fragment = appointOrdersObserver;
    }
    @Override
    public final void onChanged(Object obj) {
        AppointOrdersFragment fragment = this.fragment;
        final int defaultInt = AppointOrdersFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.isRefreshing = true;
        JkServiceViewModel jkServiceViewModel = fragment.viewModel;
        if (jkServiceViewModel != null) {
            // Passes 1, the page size and the current query type, with the fixed trailing
            // arguments 0 and 8.
            JkServiceViewModel.loadReservations$default(jkServiceViewModel, 1, fragment.pageSize, fragment.queryType, 0, 8);
        } else {
            // Reached only if the view model is null; it throws, so the throw null below never
            // runs.
            Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
            throw null;
        }
    }
}
