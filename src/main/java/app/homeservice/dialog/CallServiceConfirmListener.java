package app.homeservice.dialog;

import com.blankj.utilcode.util.PhoneUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.common.bean.Config;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;

import app.vm.coroutine.AppSession;

/**
 * Confirm handler that places a call to the configured customer-service number.
 */
public final class CallServiceConfirmListener implements OnConfirmListener {
    public static final CallServiceConfirmListener instance = new CallServiceConfirmListener();
    @Override
    public final void onConfirm() {
        int defaultValue = ContactCustomServiceDialog.DEFAULT_VALUE;
        AppSession appSession = AppSession.INSTANCE;
        Config config = AppSession.configData.getValue();
        String service_tel = config == null ? null : config.getService_tel();
        // Stops here when config is not loaded or has no service_tel, so no call is attempted
        // with a null number.
        if (service_tel == null) {
            return;
        }
        PhoneUtils.dial(service_tel);
    }
}
