/*
 * On any emission it confirms a WeChat payment with the server, but only while
 * AppInfoHolder.counter holds 10004, the value BasePayWxObserver sets just before dispatching the
 * payment. It sends the fragment's payType together with the payChannel and orderNo stored there.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.BasePayFragment;

import app.audio.player.AppInfoHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PayResultObserver implements Observer {
    public final BasePayFragment fragment;

    public PayResultObserver(BasePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = BasePayFragment.FROM_NONE;
        BasePayFragment basePayFragment = fragment;
        Intrinsics.checkNotNullParameter(basePayFragment, "this$0");
        if (AppInfoHolder.counter == 10004) {
            basePayFragment.getJkServiceViewModel().confirmWxPay(basePayFragment.payType, basePayFragment.payChannel, basePayFragment.orderNo);
        }
    }
}
