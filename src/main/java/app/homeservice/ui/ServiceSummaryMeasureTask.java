/*
 * Measures the summary fragment's content view and tells updateBottomBar whether that content is
 * taller than the screen.
 */
package app.homeservice.ui;

import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryFragment;

import com.blankj.utilcode.util.ScreenUtils;

public final class ServiceSummaryMeasureTask implements Runnable {
    public final ServiceSummaryFragment fragment;

    public ServiceSummaryMeasureTask(ServiceSummaryFragment serviceSummaryFragment) {
        this.fragment = serviceSummaryFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceSummaryFragment serviceSummaryFragment = this.fragment;
        // After measuring with 0 for both specs, the measured height is compared with
        // ScreenUtils.getScreenHeight(). For example, content measured at 2400 px on a 2000 px
        // screen passes true, and equal heights pass false.
        serviceSummaryFragment.getContentView().measure(0, 0);
        serviceSummaryFragment.updateBottomBar(serviceSummaryFragment.getContentView().getMeasuredHeight() > ScreenUtils.getScreenHeight());
    }
}
