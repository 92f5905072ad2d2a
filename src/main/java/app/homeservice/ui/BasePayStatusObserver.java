/*
 * Drives the payment fragment from a Resource's status ordinal. Ordinal 2 shows the loading popup,
 * 0 dismisses it and calls initListeners, and 1 dismisses it and calls loadGoodsData.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.BasePayFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BasePayStatusObserver implements Observer {
    public final BasePayFragment fragment;

    public BasePayStatusObserver(BasePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = BasePayFragment.FROM_NONE;
        BasePayFragment basePayFragment = fragment;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(basePayFragment, "this$0");
        // The switch reads the status enum's ordinal, so reordering that enum changes which branch
        // runs; any other ordinal does nothing.
        switch (resource.getStatus().ordinal()) {
            case 0:
                basePayFragment.getLoadingPopupView().dismiss();
                basePayFragment.initListeners();
                break;
            case 1:
                basePayFragment.getLoadingPopupView().dismiss();
                basePayFragment.loadGoodsData();
                break;
            case 2:
                basePayFragment.getLoadingPopupView().show();
                break;
        }
    }
}
