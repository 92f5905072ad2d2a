/*
 * Implements the pay callback by launching WeChat payment. The constructor creates and registers
 * an API client for one app ID. Each onPayResult copies the server-supplied order fields into a
 * PayReq and sends it through that client.
 */
package app.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garvefen.common.bean.WxPayDataBean;

import app.vm.coroutine.AppSession;

public final class WeChatPayer implements PayCallback {
   public IWXAPI api;

   @Override
   public void onPayResult(WxPayDataBean it) {
      // Each field is copied as given, so any signing must already match these exact values.
      PayReq request = new PayReq();
      request.prepayId = it.getPrepayId();
      request.nonceStr = it.getNonceStr();
      request.timeStamp = it.getTimeStamp();
      request.appId = it.getAppId();
      request.partnerId = it.getPartnerId();
      request.packageValue = it.getPackageValue();
      request.sign = it.getSign();
      IWXAPI api = this.api;
      
      api.sendReq(request);
   }

   public WeChatPayer(Context context) {
      IWXAPI api;
      // The app ID is chosen once, from AppSession.isDoctor at construction, and later changes to
      // that flag do not affect this instance.
      String appId = AppSession.isDoctor ? "YOUR_DOCTOR_WECHAT_APP_ID" : "YOUR_WECHAT_APP_ID";

         // The last argument turns on the SDK's signature check for the target app.
         api = WXAPIFactory.createWXAPI(context, appId, true);

      this.api = api;
      // Registration happens before any sendReq can run.
      api.registerApp(appId);
   }
}
