package vipcenter.activation;

import com.garvefen.common.bean.Config;

import app.vm.coroutine.AppSession;
import com.blankj.utilcode.util.PhoneUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Confirm action that dials the service phone number from the current app config.
 */
public final class ServicePhoneCallAction implements OnConfirmListener {
    public static final ServicePhoneCallAction INSTANCE = new ServicePhoneCallAction();

    @Override // s.t.c.g.OnConfirmListener
    public final void onConfirm() {
        Config config = AppSession.configData.getValue();
        String serviceTel;
        if (config == null) {
            serviceTel = null;
        } else {
            serviceTel = config.getService_tel();
        }
        // Stops here if the config or its service number is still missing, so no empty number is
        // dialled.
        if (serviceTel == null) {
            return;
        }
        PhoneUtils.dial(serviceTel);
    }
}
