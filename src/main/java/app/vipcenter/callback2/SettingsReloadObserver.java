/*
 * Stateless observer shared through INSTANCE; on any emission, whatever its value, it updates the
 * badge count and then reloads the customer center on the AppSession singleton.
 */
package app.vipcenter.callback2;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import app.vm.coroutine.AppSession;

/**
 * 设置重载观察者
 */
public final class SettingsReloadObserver implements Observer {
    public static final SettingsReloadObserver INSTANCE = new SettingsReloadObserver();

    @Override
    public final void onChanged(Object obj) {
        int defaultTabId = NewMyFragment.DEFAULT_TAB_ID;
        AppSession appSession = AppSession.INSTANCE;
        appSession.updateBadgeCount();
        appSession.loadCustomerCenter();
    }
}
