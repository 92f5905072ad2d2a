/*
 * Watches the apply-VIP submission result and drives the next step. On status 0 it takes the token
 * and IM token from the TokenResult and passes them to LoginVM.login. On status 1 it dismisses the
 * loading popup and leaves the error handling to ApplyVipErrorRunnable. On status 2 it shows the
 * loading popup.
 */
package app.login.buy;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.bean.LoginVO;
import com.garvefen.common.bean.TokenResult;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;
import com.garvefen.healthmgr.login.viewmodel.LoginVM;

public final class ApplyVipLoginObserver implements Observer {

    public final ApplyVipActivity activity;

    public ApplyVipLoginObserver(ApplyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ApplyVipActivity activity = this.activity;
        Resource resource = (Resource) value;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    BasePopupView progressDialog = activity.loadingPopup;
                    progressDialog.show();
                }
            } else {
                BasePopupView progressDialog = activity.loadingPopup;
                // The runnable is set before dismiss() so the error dialog or toast appears only
                // after the popup is gone.
                progressDialog.dismissWithRunnable = new ApplyVipErrorRunnable(resource, activity);
                progressDialog.dismiss();
            }
        } else {
            // The data is cast to TokenResult, so a success Resource must carry non-null data of
            // that type.
            String token = ((TokenResult) resource.getData()).getToken();
            String imToken = ((TokenResult) resource.getData()).getImToken();
            LoginVO vo = new LoginVO(token, imToken, 0);
            LoginVM loginVM = activity.loginVM;
            loginVM.login(vo);
        }
    }
}
