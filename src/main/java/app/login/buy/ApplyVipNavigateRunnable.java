/*
 * When run, opens the chat screen with no extra arguments. ApplyVipProgressObserver attaches it as
 * the popup's dismiss action on failure, and it does nothing when App.engine is null.
 */
package app.login.buy;

import com.garvefen.common.App;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;

import app.core.ImGroupService;

public final class ApplyVipNavigateRunnable implements Runnable {

    public final ApplyVipActivity activity;

    public ApplyVipNavigateRunnable(ApplyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApplyVipActivity activity = this.activity;
        ImGroupService service = App.engine;
        if (service != null) {
            service.startChat(activity, null);
        }
    }
}
