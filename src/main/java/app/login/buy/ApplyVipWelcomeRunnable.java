/*
 * When run, opens the chat screen and passes the stored Resource's data under the key "welcome" as
 * a single extra pair. ApplyVipProgressObserver sets it as the loading popup's dismiss action on
 * success, so chat starts only after the popup closes. When App.engine is null, nothing happens.
 */
package app.login.buy;

import com.garvefen.common.App;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;

import app.core.ImGroupService;

public final class ApplyVipWelcomeRunnable implements Runnable {

    public final ApplyVipActivity activity;

    public final Resource resource;

    public ApplyVipWelcomeRunnable(ApplyVipActivity activity, Resource resource) {
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public final void run() {
        ApplyVipActivity activity = this.activity;
        Resource resource = this.resource;
        ImGroupService service = App.engine;
        if (service != null) {
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            Object data = resource.getData();
            pairs[0] = new kotlin.Pair<>("welcome", data);
            service.startChat(activity, pairs);
        }
    }
}
