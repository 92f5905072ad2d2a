/*
 * Observes a user request on LoginActivity. Success (ordinal 0) saves the User into AppSession.
 * Error (ordinal 1) dismisses the progress dialog and hands the Resource to LoginResultRunnable.
 * Other statuses are ignored.
 */
package app.login.buy;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.LoginActivity;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class LoginUserObserver implements Observer {
    public final LoginActivity activity;

    public LoginUserObserver(LoginActivity loginActivity) {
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
                popup.dismissWithRunnable = new LoginResultRunnable(resource, activity);
                popup.dismiss();
            }
        } else {
            Object data = resource.getData();
            Intrinsics.checkNotNull(data);
            // The progress dialog is not dismissed on this branch, and checkNotNull throws if the
            // success data is null.
            AppSession.INSTANCE.saveUser((User) data);
        }
    }
}
