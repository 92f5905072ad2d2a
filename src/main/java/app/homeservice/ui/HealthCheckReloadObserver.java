/*
 * Calls refreshData on a HealthCheckFragment whenever the observed source emits and discards the
 * value; its body matches HealthCheckObserver line for line.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;

public final class HealthCheckReloadObserver implements Observer {
    public final HealthCheckFragment fragment;

    public HealthCheckReloadObserver(HealthCheckFragment healthCheckFragment) {
        this.fragment = healthCheckFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HealthCheckFragment fragment = this.fragment;
        fragment.refreshData();
    }
}
