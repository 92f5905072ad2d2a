/*
 * Starts a WeChat payment from the payment detail screen when the order Resource arrives. Ordinal
 * 2 shows the loading popup, and ordinal 1 only dismisses it. Ordinal 0 dismisses it, checks that
 * WeChat is installed and hands the order data to PayManager. Before dispatching, it sets
 * AppInfoHolder.counter to 10008 and saves the prepay id and order number on the fragment.
 * PayResultNavObserver later reads those to open the status screen.
 */
package app.login.pay;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.fragment.PayVipDetailFragment;

import app.audio.player.AppInfoHolder;
import app.pay.PayManager;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WxPayObserver implements Observer {
    public final PayVipDetailFragment fragment;

    public WxPayObserver(PayVipDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PayVipDetailFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        int i = PayVipDetailFragment.DEFAULT_CODE;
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
            fragment.getLoadingPopupView().dismiss();
        } else {
            fragment.getLoadingPopupView().dismiss();
            // Without WeChat installed only a toast is shown, and the counter and fragment fields
            // keep their earlier values.
            if (!WXAPIFactory.createWXAPI(fragment.requireContext(), "YOUR_WECHAT_APP_ID", true).isWXAppInstalled()) {
                UiHelper.createToast(17, 0, 0).show("请安装微信");
            } else {
                // 10008 marks a WeChat payment started from this screen
                AppInfoHolder.counter = 10008;
                // Null data leaves the counter already set to 10008 but dispatches nothing.
                WxPayDataBean wxPayDataBean = (WxPayDataBean) resource.getData();
                if (wxPayDataBean != null) {
                    String prepayId = wxPayDataBean.getPrepayId();
                    Intrinsics.checkNotNull(prepayId);
                    // Both ids are checked for null before being stored, so a missing prepay id or
                    // order number throws and no payment is dispatched.
                    fragment.transactionId = prepayId;
                    String out_trade_no = wxPayDataBean.getOut_trade_no();
                    Intrinsics.checkNotNull(out_trade_no);
                    fragment.orderNum = out_trade_no;
                    PayManager.Companion companion = PayManager.Companion;
                    Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    PayManager payManager = companion.getInstance(requireContext);
                    payManager.setPayType(1);
                    payManager.dispatchPay(wxPayDataBean);
                }
            }
        }
    }
}
