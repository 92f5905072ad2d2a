package app.recommend.dialog2;

import com.blankj.utilcode.util.PhoneUtils;
import com.lxj.xpopup.interfaces.OnCancelListener;
import app.vm.coroutine.AppSession;
import com.garvefen.common.bean.Config;

import kotlin.jvm.internal.Intrinsics;

public final class CallServiceCancelListener implements OnCancelListener {
    public static final CallServiceCancelListener INSTANCE = new CallServiceCancelListener();

    @Override
    public final void onCancel() {
        // The cancel button dials the service number from the current session config. A missing
        // config or number skips dialing.
        Config config = AppSession.configData.getValue();
        String tel;
        if (config == null) {
            tel = null;
        } else {
            tel = config.getService_tel();
        }
        if (tel == null) {
            return;
        }
        // dial the service phone number
        PhoneUtils.dial(tel);
    }
}
