/*
 * Refreshes a HealthCheckFragment each time the observed source emits by calling its refreshData,
 * and never reads the emitted value itself.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;

public final class HealthCheckObserver implements Observer {
    public final HealthCheckFragment fragment;

    public HealthCheckObserver(HealthCheckFragment healthCheckFragment) {
        this.fragment = healthCheckFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HealthCheckFragment fragment = this.fragment;
        fragment.refreshData();
    }
}
