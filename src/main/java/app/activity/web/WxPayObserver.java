/*
 * Drives the WeChat payment step once the server answers a pay-order request. Loading shows the
 * activity's loading popup and failure dismisses it. Success dismisses it, checks that WeChat is
 * installed, and stores the request code in the static AppInfoHolder.counter. It then keeps the
 * prepay id and trade number on the activity and hands the order data to PayManager as pay type 1.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.act.BarFloatWebActivity;

import kotlin.jvm.internal.Intrinsics;
import app.pay.PayManager;
import app.audio.player.AppInfoHolder;
import app.support.UiHelper;

/**
 * 监听微信支付相关信息
 */
public final class WxPayObserver implements Observer {
    public final BarFloatWebActivity activity;
    public final int requestCode;

    public WxPayObserver(BarFloatWebActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onChanged(Object object) {
        BarFloatWebActivity this_ = this.activity;
        int code = this.requestCode;
        Resource resource = (Resource) object;
        BarFloatWebActivity.Launcher companion = BarFloatWebActivity.Companion;

        Intrinsics.checkNotNullParameter(this_, "this$0");


        switch (resource.getStatus().ordinal()) {
            case 0:
                //成功
                this_.getLoadingPopupView().dismiss();
                IWXAPI payApi = WXAPIFactory.createWXAPI(this_, "YOUR_WECHAT_APP_ID", true);
                // Without the WeChat app a toast asks the user to install it and no payment
                // starts; the request code is not recorded in that case.
                if (!payApi.isWXAppInstalled()) {
                    UiHelper.createToast(17, 0, 0).show("请安装微信");
                    return;
                }
                // Stored before the data check, so the counter changes even when the response
                // carries no data.
                AppInfoHolder.counter = code;


                WxPayDataBean data = (WxPayDataBean) resource.getData();
                if (data == null) {
                    return;
                }

                String prepayId = data.getPrepayId();
                // prepayId and out_trade_no must both be present; either being null throws before
                // any payment is dispatched.
                Intrinsics.checkNotNull(prepayId);
                this_.titleText = prepayId;

                String outTradeNo = data.getOut_trade_no();
                Intrinsics.checkNotNull(outTradeNo);
                this_.descText = outTradeNo;

                PayManager payManager = PayManager.Companion.getInstance(this_);
                payManager.setPayType(1);
                payManager.dispatchPay(data);
                return;
            case 1:
                //失败
                this_.getLoadingPopupView().dismiss();
                return;
            case 2:
                //加载中
                this_.getLoadingPopupView().show();
                return;
            // Any other status leaves the loading popup as it was.
            default:
                return;
        }
    }
}
