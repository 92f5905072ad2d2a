/*
 * When run, opens the chat screen without extras. WeChatBindProgressObserver attaches it as the
 * dismiss action on failure, and it does nothing when App.engine is null.
 */
package app.login.buy;

import com.garvefen.common.App;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

import app.core.ImGroupService;

public final class WeChatBindNavigateRunnable implements Runnable {

    public final WeChatLoginBindPhoneActivity activity;

    public WeChatBindNavigateRunnable(WeChatLoginBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WeChatLoginBindPhoneActivity activity = this.activity;
        ImGroupService service = App.engine;
        if (service != null) {
            service.startChat(activity, null);
        }
    }
}
