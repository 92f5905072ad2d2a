/*
 * Posted as a Runnable, it finds the home fragment's SmartRefreshLayout and calls autoRefresh,
 * which starts the pull-to-refresh animation and its refresh callback as if the user had pulled.
 */
package app.homeservice.ui;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeRefreshRunnable implements Runnable {
    public final HomeFragment fragment;

    public HomeRefreshRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = fragment;
        int i = HomeFragment.INITIAL_POSITION;
        // The fragment's view must exist when this runs, since a missing view leaves the cast
        // null.
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        ((SmartRefreshLayout) (homeFragment.getView() == null ? null : homeFragment.getView().findViewById(R$id.homeRefresh))).autoRefresh();
    }
}
