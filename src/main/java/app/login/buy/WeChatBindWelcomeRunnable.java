/*
 * When run, opens the chat screen and passes the stored Resource's data as a single "welcome"
 * extra. WeChatBindProgressObserver sets it as the dialog's dismiss action on success, so chat
 * starts only after the dialog closes. If App.engine is null, nothing opens.
 */
package app.login.buy;

import com.garvefen.common.App;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

import app.core.ImGroupService;

public final class WeChatBindWelcomeRunnable implements Runnable {

    public final WeChatLoginBindPhoneActivity activity;

    public final Resource resource;

    public WeChatBindWelcomeRunnable(WeChatLoginBindPhoneActivity activity, Resource resource) {
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public final void run() {
        WeChatLoginBindPhoneActivity activity = this.activity;
        Resource resource = this.resource;
        ImGroupService service = App.engine;
        if (service != null) {
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            // The data is not checked before use, so a null payload still goes into the pair.
            Object data = resource.getData();
            pairs[0] = new kotlin.Pair<>("welcome", data);
            service.startChat(activity, pairs);
        }
    }
}
