/*
 * Refreshes the held fragment's order list when notified, but only while its query type is 0 or 2;
 * any other query type returns early and keeps the current data.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AppointOrdersDayObserver implements Observer {

    public final AppointOrdersFragment fragment;

    public AppointOrdersDayObserver(AppointOrdersFragment appointOrdersDayObserver) {
        this.fragment = appointOrdersDayObserver;
    }

    //仅在查询类型为 0 或 2 时刷新
    @Override
    public final void onChanged(Object obj) {
        AppointOrdersFragment fragment = this.fragment;
        final int defaultInt = AppointOrdersFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int i = fragment.queryType;
        if (i != 2 && i != 0) {
            return;
        }
        // isRefreshing is set only on the refreshing path; the reload then passes 1, the
        // fragment's page size and the query type, which is 0 or 2 here.
        fragment.isRefreshing = true;
        JkServiceViewModel jkServiceViewModel = fragment.viewModel;
        if (jkServiceViewModel != null) {
            JkServiceViewModel.loadReservations$default(jkServiceViewModel, 1, fragment.pageSize, i, 0, 8);
        } else {
            // A null view model throws here; the throw null below is never reached and only ends
            // the branch.
            Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
            throw null;
        }
    }
}
