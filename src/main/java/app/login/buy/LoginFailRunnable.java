/*
 * A Runnable that LoginTokenObserver sets on the progress dialog, so it runs when the dialog
 * closes after a failed token request. Error code 100000 opens the LoginActivity's VIP dialog, and
 * any other code passes the Resource message to showToast.
 */
package app.login.buy;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.LoginActivity;

public final class LoginFailRunnable implements Runnable {
    public final Resource resource;
    public final LoginActivity activity;

    public LoginFailRunnable(Resource resource, LoginActivity loginActivity) {
        this.resource = resource;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        if (this.resource.getErrorCode() == 100000) {
            this.activity.showVipDialog();
        } else {
            this.activity.showToast(this.resource.getMessage());
        }
    }
}
