/*
 * Reacts to any LiveData change by asking the detail fragment's view model to reload the
 * reservation detail; the emitted value itself is ignored.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.AppointDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AppointDetailObserver2 implements Observer {

    public final AppointDetailFragment fragment;

    public AppointDetailObserver2(AppointDetailFragment fragment) {
        this.fragment = fragment;
    }

    //收到通知后重新加载预约详情
    @Override
    public final void onChanged(Object obj) {
        AppointDetailFragment viewModel = fragment;
        final int defaultInt = AppointDetailFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // appointOrderId is read when the change arrives, so the reload uses the fragment's
        // current order id.
        viewModel.getViewModel().loadReservationDetailA(viewModel.appointOrderId);
    }
}
