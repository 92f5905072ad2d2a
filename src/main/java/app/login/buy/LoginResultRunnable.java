/*
 * A Runnable that LoginUserObserver sets to run when the progress dialog is dismissed after a
 * failed user request. Error code 100000 opens the VIP dialog, and other codes show the server
 * message as a toast when it is non-null.
 */
package app.login.buy;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.LoginActivity;

public final class LoginResultRunnable implements Runnable {
    public final Resource resource;
    public final LoginActivity activity;

    public LoginResultRunnable(Resource resource, LoginActivity loginActivity) {
        this.resource = resource;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        if (this.resource.getErrorCode() == 100000) {
            this.activity.showVipDialog();
        } else {
            String message = this.resource.getMessage();
            if (message != null) {
                this.activity.showToast(message);
            }
        }
    }
}
