/*
 * Any value the observed LiveData emits closes the intro fragment by popping the back stack. The
 * value is ignored, so each delivered emission triggers one pop.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroExtraFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceIntroObserver implements Observer<Object> {
    public final ServiceIntroExtraFragment fragment;

    public ServiceIntroObserver(ServiceIntroExtraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = ServiceIntroExtraFragment.DEFAULT_ID;
        ServiceIntroExtraFragment serviceIntroExtraFragment = fragment;
        Intrinsics.checkNotNullParameter(serviceIntroExtraFragment, "this$0");
        serviceIntroExtraFragment.popBackStack();
    }
}
