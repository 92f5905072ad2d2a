/*
 * Click lambda for btn_buy. It gets a PayManager for the fragment's context, sets pay type 1, and
 * dispatches the WeChat pay data that OrderDetailObserver2 copied from the server's pay info.
 */
package app.vipcenter.callback2;

import android.content.Context;

import app.pay.PayManager;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayClickAction extends Lambda implements Function1 {
    public final WxPayDataBean bean;
    public final HistoryOrderDetailFragment fragment;

    public PayClickAction(HistoryOrderDetailFragment historyOrderDetailFragment, WxPayDataBean wxPayDataBean) {
        super(1);
        this.fragment = historyOrderDetailFragment;
        this.bean = wxPayDataBean;
    }

    @Override
    public Object invoke(Object obj) {
        PayManager.Companion companion = PayManager.Companion;
        // requireContext throws if the fragment has been detached by the time of the click.
        Context requireContext = this.fragment.requireContext();
        PayManager payManager = companion.getInstance(requireContext);
        // The pay type is set before dispatchPay, so the dispatch sees type 1.
        payManager.setPayType(1);
        payManager.dispatchPay(this.bean);
        return Unit.INSTANCE;
    }
}
