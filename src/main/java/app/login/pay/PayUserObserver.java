/*
 * Handles a user Resource on the payment status screen. Ordinal 2 shows the loading popup, and
 * ordinal 1 dismisses it. Ordinal 0 dismisses it and stores the returned User in the AppSession
 * singleton.
 */
package app.login.pay;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.fragment.PayVipStatusFragment;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class PayUserObserver implements Observer {
    public final PayVipStatusFragment fragment;

    public PayUserObserver(PayVipStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayVipStatusFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = PayVipStatusFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    fragment.getLoadingPopupView().show();
                    return;
                }
                return;
            }
            // On ordinal 1 only the popup is closed; nothing is shown to the user or saved.
            fragment.getLoadingPopupView().dismiss();
            return;
        }
        fragment.getLoadingPopupView().dismiss();
        AppSession appSession = AppSession.INSTANCE;
        Object data = resource.getData();
        // Throws if ordinal 0 carries no data, in which case saveUser is not reached.
        Intrinsics.checkNotNull(data);
        appSession.saveUser((User) data);
    }
}
