/*
 * A Runnable that LoginResultObserver runs after dismissing the progress dialog on success. It
 * opens the chat through App.engine with the result data as a single "welcome" pair, and does
 * nothing when the engine is null.
 */
package app.login.buy;

import com.garvefen.common.App;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.LoginActivity;

import app.core.ImGroupService;
import kotlin.Pair;

public final class LoginWelcomeRunnable implements Runnable {
    public final LoginActivity activity;
    public final Resource resource;

    public LoginWelcomeRunnable(LoginActivity loginActivity, Resource resource) {
        this.activity = loginActivity;
        this.resource = resource;
    }

    @Override
    public final void run() {
        ImGroupService service = App.engine;
        if (service != null) {
            Pair[] pairs = new Pair[1];
            Object data = this.resource.getData();
            pairs[0] = new Pair<>("welcome", data);
            service.startChat(this.activity, pairs);
        }
    }
}
