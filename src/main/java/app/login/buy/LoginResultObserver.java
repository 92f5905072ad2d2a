/*
 * Observer for a LoginActivity result that closes the progress dialog and then opens the chat. On
 * success (ordinal 0), LoginWelcomeRunnable passes the Resource data as "welcome"; on error
 * (ordinal 1), LoginEventRunnable opens the chat with no arguments. Other statuses are ignored.
 */
package app.login.buy;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.LoginActivity;

public final class LoginResultObserver implements Observer {
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                BasePopupView popup = activity.getProgressDialog();
                // The runnable is assigned before dismiss, so the chat opens only when the
                // dismissal runs it.
                popup.dismissWithRunnable = new LoginEventRunnable(activity);
                popup.dismiss();
            }
        } else {
            BasePopupView popup = activity.getProgressDialog();
            popup.dismissWithRunnable = new LoginWelcomeRunnable(activity, resource);
            popup.dismiss();
        }
    }
}
