/*
 * Observer that ties any emission of the watched LiveData to closing the membership popup; the
 * emitted value itself is never read.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.act.ToastBuyMemberShipActivity;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the session flag AppSession.getUserT to 0 whenever the observed value changes, then closes the popup.
 */
public final class BuyMemberPopupObserver implements Observer {
    /**
     * Popup to close, set once by the constructor.
     */
    public final  ToastBuyMemberShipActivity activity;
    @Override
    public final void onChanged(Object obj) {
        int defaultValue = ToastBuyMemberShipActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Written before dismiss(), so the reset is already in place when the popup starts
        // closing.
        AppSession.getUserT = 0;
        activity.dismiss();
    }

    public BuyMemberPopupObserver( ToastBuyMemberShipActivity toastBuyMemberShipActivity) {
        activity = toastBuyMemberShipActivity;
    }
}
