/*
 * Drives the payment request state for the medical payment page: status ordinal 2 shows the
 * loading popup, and ordinals 0 and 1 dismiss it. Ordinal 0 also starts a WeChat payment with the
 * returned order data, but first checks that the WeChat app is installed and otherwise only shows
 * a toast.
 */
package app.homeservice.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.PayMedicalFragment;

import app.audio.player.AppInfoHolder;
import app.pay.PayManager;
import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PayMedicalObserver3 implements Observer {
   public final PayMedicalFragment fragment;

   public PayMedicalObserver3(PayMedicalFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      PayMedicalFragment fragment = this.fragment;
      Resource resource = (Resource) value;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      int ordinal = resource.getStatus().ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               fragment.getLoadingPopupView().show();
            }
         } else {
            fragment.getLoadingPopupView().dismiss();
         }
      } else {
         fragment.getLoadingPopupView().dismiss();
         if (!WXAPIFactory.createWXAPI(fragment.requireContext(), "YOUR_WECHAT_APP_ID", true).isWXAppInstalled()) {
            UiHelper.createToast(17, 0, 0).show("\u8bf7\u5b89\u88c5\u5fae\u4fe1");
         } else {
            AppInfoHolder.counter = 10006;
            // A null data object ends the call here, after the popup is dismissed and the counter
            // is set, without starting any payment.
            WxPayDataBean data = (WxPayDataBean) resource.getData();
            if (data != null) {
               String prepayId = data.getPrepayId();
               // prepayId and outTradeNo are copied onto the fragment before dispatch; if either
               // is null, checkNotNull throws before any payment starts.
               Intrinsics.checkNotNull(prepayId);
               fragment.prepayId = prepayId;
               String outTradeNo = data.getOut_trade_no();
               Intrinsics.checkNotNull(outTradeNo);
               fragment.outTradeNo = outTradeNo;
               PayManager.Companion companion = PayManager.Companion;
               Context context = fragment.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
               PayManager payManager = companion.getInstance(context);
               // The PayManager comes from the companion's getInstance; its pay type is set to 1
               // right before dispatchPay receives the whole WxPayDataBean.
               payManager.setPayType(1);
               payManager.dispatchPay(data);
            }
         }
      }
   }
}
