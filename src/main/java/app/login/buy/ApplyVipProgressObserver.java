/*
 * Closes the loading popup when a later step of the apply-VIP flow ends and chooses what opens
 * next. On success (ordinal 0) it attaches ApplyVipWelcomeRunnable, so chat opens with the result
 * data as a welcome extra. On failure (ordinal 1) it attaches ApplyVipNavigateRunnable, so chat
 * opens without extras. Other statuses leave the popup showing.
 */
package app.login.buy;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;

public final class ApplyVipProgressObserver implements Observer {

    public final ApplyVipActivity activity;

    public ApplyVipProgressObserver(ApplyVipActivity activity) {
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
                // Chat opens in both branches; only the extras passed to it differ.
                progressDialog.dismissWithRunnable = new ApplyVipNavigateRunnable(activity);
                progressDialog.dismiss();
            }
        } else {
            BasePopupView progressDialog = activity.loadingPopup;
            progressDialog.dismissWithRunnable = new ApplyVipWelcomeRunnable(activity, resource);
            progressDialog.dismiss();
        }
    }
}
