/*
 * Observes a second token request on LoginActivity with the same loading and error pattern as
 * LoginTokenObserver, but errors go to LoginBuyRedirectRunnable and a success always logs in
 * directly. On success it builds a LoginVO from the token and IM token, marks the session as not a
 * visitor, copies the login state to AppSession.getUserT and calls the activity's login view
 * model.
 */
package app.login.buy;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.bean.LoginVO;
import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.LoginActivity;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class LoginTokenSaveObserver implements Observer {
    public final LoginActivity activity;

    public LoginTokenSaveObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    activity.getProgressDialog().show();
                }
            } else {
                BasePopupView popup = activity.getProgressDialog();
                popup.dismissWithRunnable = new LoginBuyRedirectRunnable(resource, activity);
                popup.dismiss();
            }
        } else {
            Object data = resource.getData();
            // A success result is expected to carry a TokenResult; checkNotNull throws if the data
            // is null before any field is read.
            Intrinsics.checkNotNull(data);
            String token = ((TokenResult) data).getToken();
            Object data1 = resource.getData();
            Intrinsics.checkNotNull(data1);
            String imToken = ((TokenResult) data1).getImToken();
            LoginVO vo = new LoginVO(token, imToken, 0);
            AppSession.isVisitor = false;
            Object data2 = resource.getData();
            Intrinsics.checkNotNull(data2);
            AppSession.getUserT = ((TokenResult) data2).getLoginState();
            activity.getLoginVM().login(vo);
        }
    }
}
