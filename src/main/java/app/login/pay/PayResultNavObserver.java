/*
 * On any change of the observed value, moves from the payment detail screen to the payment status
 * screen, but only while the shared AppInfoHolder.counter equals 10008. WxPayObserver sets that
 * value just before dispatching a WeChat payment. It also stores the prepay id and order number on
 * the fragment, and those are passed on here. The new status fragment gets type 101 along with
 * both ids.
 */
package app.login.pay;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.login.fragment.PayVipDetailFragment;
import com.garvefen.healthmgr.login.fragment.PayVipStatusFragment;

import app.audio.player.AppInfoHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PayResultNavObserver implements Observer {
    public final PayVipDetailFragment fragment;

    public PayResultNavObserver(PayVipDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayVipDetailFragment fragment = this.fragment;
        int i = PayVipDetailFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The observed value itself is ignored; only the counter decides whether navigation
        // happens.
        if (AppInfoHolder.counter == 10008) {
            String str = fragment.transactionId;
            String str2 = fragment.orderNum;
            Intrinsics.checkNotNullParameter(str, "transaction_id");
            Intrinsics.checkNotNullParameter(str2, "order_num");
            Bundle bundle = new Bundle();
            bundle.putInt("type", 101);
            bundle.putString("transaction_id", str);
            bundle.putString("order_num", str2);
            PayVipStatusFragment payVipStatusFragment = new PayVipStatusFragment();
            payVipStatusFragment.setArguments(bundle);
            fragment.startFragmentAndDestroyCurrent(payVipStatusFragment, true);
        }
    }
}
