/*
 * A Runnable that opens the chat through the app-wide App.engine service for the held
 * LoginActivity with no extra arguments, and does nothing if the engine is null.
 */
package app.login.buy;

import com.garvefen.common.App;
import com.garvefen.healthmgr.login.act.LoginActivity;

import app.core.ImGroupService;

public final class LoginEventRunnable implements Runnable {
    public final LoginActivity activity;

    public LoginEventRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        ImGroupService service = App.engine;
        if (service != null) {
            service.startChat(this.activity, null);
        }
    }
}
