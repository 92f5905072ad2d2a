/*
 * Handles the Resource from requesting a WeChat payment order: loading shows a popup, failure just
 * dismisses it, and success hands the returned WxPayDataBean to PayManager to launch the WeChat
 * payment. Before dispatching, it stores the prepay id in payChannel and the trade number in
 * orderNo, and sets AppInfoHolder.counter to 10004. PayResultObserver later reads these values to
 * confirm the payment, so this observer must have run first for that confirmation to happen.
 */
package app.homeservice.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.BasePayFragment;

import app.audio.player.AppInfoHolder;
import app.pay.PayManager;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BasePayWxObserver implements Observer {
    public final BasePayFragment fragment;

    public BasePayWxObserver(BasePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = BasePayFragment.FROM_NONE;
        BasePayFragment basePayFragment = fragment;
        Resource resource = (Resource) t;
        Intrinsics.checkNotNullParameter(basePayFragment, "this$0");
        switch (resource.getStatus().ordinal()) {
            case 0:
                // 操作成功，处理结果数据
                basePayFragment.getLoadingPopupView().dismiss();
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(basePayFragment.requireContext(), "YOUR_WX_APP_ID", true);
                // Without WeChat installed only a toast is shown, and counter, payChannel and
                // orderNo keep their previous values.
                if (!createWXAPI.isWXAppInstalled()) {
                    UiHelper.createToast(17, 0, 0).show("请安装微信");
                } else {
                    // The counter is set before the payload null check, so it changes even when
                    // the success Resource carries no data.
                    AppInfoHolder.counter = 10004;
                    WxPayDataBean wxPayDataBean = (WxPayDataBean) resource.getData();
                    if (wxPayDataBean != null) {
                        String prepayId = wxPayDataBean.getPrepayId();
                        // A missing prepay id or trade number makes checkNotNull throw before the
                        // payment is dispatched.
                        Intrinsics.checkNotNull(prepayId);
                        Intrinsics.checkNotNullParameter(prepayId, "<set-?>");
                        basePayFragment.payChannel = prepayId;
                        String out_trade_no = wxPayDataBean.getOut_trade_no();
                        Intrinsics.checkNotNull(out_trade_no);
                        Intrinsics.checkNotNullParameter(out_trade_no, "<set-?>");
                        basePayFragment.orderNo = out_trade_no;
                        PayManager.Companion companion = PayManager.Companion;
                        Context requireContext = basePayFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        PayManager companion2 = companion.getInstance(requireContext);
                        // The pay type is set on the shared PayManager instance before
                        // dispatchPay, which receives the whole bean.
                        companion2.setPayType(1);
                        companion2.dispatchPay(wxPayDataBean);
                    }
                }
                break;
            case 1:
                // 操作失败
                basePayFragment.getLoadingPopupView().dismiss();
                break;
            case 2:
                // 操作正在加载中，显示加载提示
                basePayFragment.getLoadingPopupView().show();
                break;
        }
    }
}
