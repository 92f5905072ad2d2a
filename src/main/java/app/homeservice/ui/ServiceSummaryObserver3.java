/*
 * Watches a request result on the service summary screen and, when its status ordinal is 0,
 * reloads the reservation detail for the fragment's needsId. All other statuses are ignored.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.ServiceSummaryTwoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceSummaryObserver3 implements Observer {

    public final ServiceSummaryTwoFragment fragment;

    public ServiceSummaryObserver3(ServiceSummaryTwoFragment serviceSummaryFragment) {
        this.fragment = serviceSummaryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ServiceSummaryTwoFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        final int initialValue = ServiceSummaryTwoFragment.initialValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource.getStatus().ordinal() == 0) {
            // needsId is read at notification time, so the fragment's current value is used.
            fragment.getViewModel().loadReservationDetail(fragment.needsId);
        }
    }
}
