/*
 * Observes the login-token request on WeChatLoginBindPhoneActivity. Loading shows the progress
 * dialog, and an error dismisses it with WeChatBindErrorRunnable queued. Success builds a LoginVO
 * from the token and IM token and passes it to the activity's login view model while the dialog
 * stays open. Unlike the LoginActivity observers, this success path sets neither
 * AppSession.isVisitor nor the login state.
 */
package app.login.buy;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.bean.LoginVO;
import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatBindLoginObserver implements Observer {
    public final WeChatLoginBindPhoneActivity activity;

    public WeChatBindLoginObserver(WeChatLoginBindPhoneActivity weChatLoginBindPhoneActivity) {
        this.activity = weChatLoginBindPhoneActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WeChatLoginBindPhoneActivity activity = this.activity;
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
                popup.dismissWithRunnable = new WeChatBindErrorRunnable(resource, activity);
                popup.dismiss();
            }
        } else {
            Object data = resource.getData();
            // Both getData calls read the same result, and checkNotNull throws if the success
            // result carries no data.
            Intrinsics.checkNotNull(data);
            String token = ((TokenResult) data).getToken();
            Object data1 = resource.getData();
            Intrinsics.checkNotNull(data1);
            String imToken = ((TokenResult) data1).getImToken();
            LoginVO vo = new LoginVO(token, imToken, 0);
            activity.getLoginVM().login(vo);
        }
    }
}
