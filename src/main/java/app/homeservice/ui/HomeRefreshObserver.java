/*
 * On any change of the observed value, schedules HomeRefreshTask on the home refresh layout.
 */
package app.homeservice.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

public final class HomeRefreshObserver implements Observer {
    public final HomeFragment homeFragment;

    @Override
    public final void onChanged(Object obj) {
        HomeFragment fragment = this.homeFragment;
        // View.post queues the task on the UI thread's message queue, so it runs after the current
        // callback returns rather than inside it.
        View view = fragment.getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R$id.homeRefresh)))
                .post(new HomeRefreshTask(fragment));
    }

    public HomeRefreshObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
