/*
 * Stateless shared observer: every emission, whatever its value, triggers a reload of the customer
 * center through AppSession.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import app.vm.coroutine.AppSession;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

public final class HomeReloadObserver implements Observer {
    public static final HomeReloadObserver INSTANCE = new HomeReloadObserver();

    @Override
    public final void onChanged(Object obj) {
        int i = HomeFragment.INITIAL_POSITION;
        AppSession.INSTANCE.loadCustomerCenter();
    }
}
