/*
 * Observes the token request made from LoginActivity and moves the login forward. Loading (ordinal
 * 2) shows the progress dialog, and an error schedules LoginFailRunnable to run when the dialog is
 * dismissed. On success the TokenResult's open id decides the path. With no open id, the token and
 * IM token go into a LoginVO, the login state is stored in AppSession.getUserT and the activity's
 * login view model continues while the dialog stays open. With an open id, the dialog is dismissed
 * and OpenWeChatBindRunnable opens the phone-binding screen.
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

public final class LoginTokenObserver implements Observer {
    public final LoginActivity activity;

    public LoginTokenObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity activity = this.activity;
        Resource resource = (Resource) obj;
        // Status ordinals: 0 success, 1 error, 2 loading
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    activity.getProgressDialog().show();
                }
            } else {
                BasePopupView popup = activity.getProgressDialog();
                popup.dismissWithRunnable = new LoginFailRunnable(resource, activity);
                popup.dismiss();
            }
        } else {
            TokenResult data = (TokenResult) resource.getData();
            String openId;
            // The data may be null here; a null data object and an empty open id both take the
            // direct-login branch.
            if (data == null) {
                openId = null;
            } else {
                openId = data.getOpenId();
            }
            // Without an open id the login completes here, otherwise a phone must be bound first
            if (openId == null || openId.length() == 0) {
                Object data1 = resource.getData();
                Intrinsics.checkNotNull(data1);
                String token = ((TokenResult) data1).getToken();
                Object data2 = resource.getData();
                Intrinsics.checkNotNull(data2);
                String imToken = ((TokenResult) data2).getImToken();
                // The third LoginVO argument is 0 here, as it is in every LoginVO built in these
                // observers.
                LoginVO vo = new LoginVO(token, imToken, 0);
                Object data3 = resource.getData();
                Intrinsics.checkNotNull(data3);
                AppSession.getUserT = ((TokenResult) data3).getLoginState();
                activity.getLoginVM().login(vo);
            } else {
                BasePopupView popup = activity.getProgressDialog();
                popup.dismissWithRunnable = new OpenWeChatBindRunnable(activity, resource);
                popup.dismiss();
            }
        }
    }
}
