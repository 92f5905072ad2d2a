/*
 * Handles a dialog's confirm button by reading the service phone number from the session's config
 * LiveData and passing it to PhoneUtils.dial to open the dialer.
 */
package app.contact;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.blankj.utilcode.util.PhoneUtils;

import com.garvefen.common.bean.Config;

import app.vm.coroutine.AppSession;

public final class ServiceCallConfirmListener implements OnConfirmListener {
    public static final ServiceCallConfirmListener INSTANCE = new ServiceCallConfirmListener();
    @Override
    public final void onConfirm() {
        ServiceHolder serviceHolder = ServiceHolder.INSTANCE;
        AppSession appSession = AppSession.INSTANCE;
        Config config = AppSession.configData.getValue();
        // The config value stays empty until the session loads it, so a missing config and a
        // missing number both end up as null here.
        String serviceTel = config == null ? null : config.getService_tel();
        // Stops here when no service number is loaded, so callPhone never
        // receives null.
        if (serviceTel == null) {
            return;
        }
        PhoneUtils.dial(serviceTel);
    }
}
