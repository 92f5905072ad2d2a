/*
 * Refreshes the health check screen's unread badges on every change of the observed value, without
 * looking at the value itself.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;

public final class HealthCheckObserver2 implements Observer {
    public final HealthCheckFragment fragment;

    public HealthCheckObserver2(HealthCheckFragment healthCheckFragment) {
        this.fragment = healthCheckFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HealthCheckFragment healthCheckFragment = this.fragment;
        healthCheckFragment.refreshUnreadBadges();
    }
}
