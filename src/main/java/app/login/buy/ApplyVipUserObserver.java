/*
 * Handles the user-profile result on the apply-VIP screen. On success it saves the User into
 * AppSession and leaves the loading popup open. On failure it only dismisses the popup. Other
 * statuses are ignored.
 */
package app.login.buy;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;

import app.vm.coroutine.AppSession;

public final class ApplyVipUserObserver implements Observer {

    public final ApplyVipActivity activity;

    public ApplyVipUserObserver(ApplyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ApplyVipActivity activity = this.activity;
        Resource resource = (Resource) value;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                BasePopupView progressDialog = activity.loadingPopup;
                progressDialog.dismiss();
            }
        } else {
            AppSession session = AppSession.INSTANCE;
            Object data = resource.getData();
            // The data is cast to User, so a success Resource must carry that type.
            session.saveUser((User) data);
        }
    }
}
