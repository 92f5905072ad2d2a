/*
 * Forwards scroll changes of a view on the service introduction page to the fragment. Only the new
 * vertical offset is used: each change calls updateTitleAlpha with scrollY. The horizontal offset
 * and both previous offsets are ignored.
 */
package app.homeservice.ui;

import android.view.View;

import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceIntroduceScrollListener implements View.OnScrollChangeListener {
    public final ServiceIntroduceFragment fragment;

    public ServiceIntroduceScrollListener(ServiceIntroduceFragment serviceIntroduceFragment) {
        this.fragment = serviceIntroduceFragment;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ServiceIntroduceFragment serviceIntroduceFragment = this.fragment;
        int defaultState = ServiceIntroduceFragment.defaultValue;
        Intrinsics.checkNotNullParameter(serviceIntroduceFragment, "this$0");
        serviceIntroduceFragment.updateTitleAlpha(scrollY);
    }
}
