/*
 * Listens to the service control centre page's scroll. On each scroll callback it reports a
 * tracking event once per fragment through AppSession. On the first callback with a positive
 * scrollY, it sets knowClicked and removes the fragment's pending refreshRunnable from its
 * handler. Every callback then sets the top placeholder's white background alpha, from 0 at the
 * top to 255 once scrollY reaches extraHeight.
 */
package app.homeservice.ui;

import android.graphics.Color;
import android.view.View;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceCenterScrollListener implements View.OnScrollChangeListener {
    public final ServiceControlCenterFragment fragment;

    public ServiceCenterScrollListener(ServiceControlCenterFragment serviceControlCenterFragment) {
        this.fragment = serviceControlCenterFragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ServiceControlCenterFragment serviceControlCenterFragment = this.fragment;
        int noTab = ServiceControlCenterFragment.NO_TAB;
        Intrinsics.checkNotNullParameter(serviceControlCenterFragment, "this$0");
        // the first scroll of the page is reported only once
        if (!serviceControlCenterFragment.scrollReported) {
            serviceControlCenterFragment.scrollReported = true;
            // The flag is set before the report, so a failing trackBuriedPoint still leaves it
            // true and no second attempt is made.
            AppSession.INSTANCE.trackBuriedPoint("reception_first_page_scroll", 2, "reception_first_page", "");
        }
        // knowClicked acts as a one-shot guard: once true, whether set here or elsewhere on the
        // fragment, removeCallbacks is no longer reached from this listener.
        if (scrollY > 0 && !serviceControlCenterFragment.knowClicked) {
            serviceControlCenterFragment.knowClicked = true;
            serviceControlCenterFragment.handler.removeCallbacks(serviceControlCenterFragment.refreshRunnable);
        }
        try {
            int extraHeight = serviceControlCenterFragment.extraHeight;
            // Float division keeps the fraction. Example: extraHeight 200 and scrollY 50 give 255
            // * 0.25 = 63.75, cast to alpha 63. Any scrollY of 200 or more is fully opaque.
            float f = scrollY >= extraHeight ? 255.0f : (255.0f) * (scrollY / (extraHeight * 1.0f));
            View view2 = serviceControlCenterFragment.getView();
            ((View) (view2 == null ? null : view2.findViewById(R.id.topPlaceView))).setBackgroundColor(Color.argb((int) f, 255, 255, 255));
        } catch (Exception e) {
            // A null root view or missing topPlaceView throws inside the try; the exception is
            // printed and the background keeps its previous alpha.
            e.printStackTrace();
        }
    }
}
