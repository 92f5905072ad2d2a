/*
 * Reloads the first reservation page whenever the observed value changes, but only for query types
 * 0 and 2.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointOrdersTwoFragment;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

public final class AppointOrdersTwoObserver implements Observer {
    public final AppointOrdersTwoFragment appointOrdersTwoFragment;

    @Override
    public final void onChanged(Object obj) {
        AppointOrdersTwoFragment fragment = this.appointOrdersTwoFragment;
        int orderType = fragment.queryType;
        if (orderType == 2 || orderType == 0) {
            // Marks the fragment as refreshing, then requests page 1 with its page size and the
            // same queryType; any other query type ignores the change.
            fragment.isRefreshing = true;
            JkServiceViewModel model = fragment.viewModel;
            model.loadReservationPage(1, fragment.pageSize, orderType);
        }
    }

    public AppointOrdersTwoObserver(AppointOrdersTwoFragment appointOrdersTwoFragment) {
        this.appointOrdersTwoFragment = appointOrdersTwoFragment;
    }
}
