package com.garvefen.healthmgr.wxapi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat Pay callback entry point: the WeChat SDK hands payment results here, through the intent
 * handling of WXEntryActivity. A result is posted on the "WxPay" channel ("succeed" for success),
 * where the pay screens ask the server for the order's state; the activity always finishes.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        // The codes follow the WeChat SDK: 0 is success, -2 cancelled, other codes failed.
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            super.onResp(baseResp);
            return;
        }
        // Any nonzero code, cancel included, is posted as "failed"; the code itself is not posted.
        LiveEventBus.get("WxPay").post(baseResp.errCode == 0 ? "succeed" : "failed");
        finish();
    }
}
