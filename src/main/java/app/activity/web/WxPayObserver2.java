/*
 * Handles the Resource returned when a payment order is created on the service purchase screen.
 * Ordinal 2 shows the loading popup, and ordinal 1 dismisses it. Ordinal 0 dismisses it, sets
 * AppInfoHolder.counter to 10001 and checks through the WeChat SDK that the app is installed. It
 * then stores the prepay id and trade number on the activity and hands the WxPayDataBean to
 * PayManager with pay type 1.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.act.BuyServiceActivity;

import app.audio.player.AppInfoHolder;
import app.pay.PayManager;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class WxPayObserver2 implements Observer {
    public final  BuyServiceActivity activity;
    @Override
    public final void onChanged(Object obj) {
        Resource<Object> data = (Resource) obj;
        int zero = BuyServiceActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        int ordinal = data.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Ordinal 1 only hides the loading popup; no message or navigation follows.
                activity.getLoadingPopupView().dismiss();
            } else {
                if (ordinal != 2) {
                    return;
                }
                activity.getLoadingPopupView().show();
            }
        } else {

            activity.getLoadingPopupView().dismiss();

            // Set before the install check, so the counter changes even when the app is missing
            // and no payment starts.
            AppInfoHolder.counter = 10001;
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
            if (api.isWXAppInstalled()) {
                // Null data ends the handler silently after the counter has already been set.
                WxPayDataBean wxdata = (WxPayDataBean) data.getData();
                if (wxdata != null) {
                    String prepayId = wxdata.getPrepayId();
                    // Both ids are required; a null one throws before PayManager is reached,
                    // possibly after extraText is already set.
                    Intrinsics.checkNotNull(prepayId);
                    Intrinsics.checkNotNullParameter(prepayId, "<set-?>");
                    activity.extraText = prepayId;
                    String tradeNo = wxdata.getOut_trade_no();
                    Intrinsics.checkNotNull(tradeNo);
                    Intrinsics.checkNotNullParameter(tradeNo, "<set-?>");
                    activity.tipText = tradeNo;
                    PayManager payManager2 = PayManager.Companion.getInstance(activity);
                    // Type 1 is set on the instance before dispatchPay hands it the order data.
                    payManager2.setPayType(1);
                    payManager2.dispatchPay(wxdata);

                }

            } else {
                // Shown when the WeChat app is absent; the order is left unpaid.
                UiHelper.createToast(17, 0, 0).show("请安装微信");
            }
        }
    }

    public WxPayObserver2( BuyServiceActivity buyServiceActivity) {
        activity = buyServiceActivity;
    }
}
