/*
 * Closes the progress dialog of the WeChat phone-binding screen when a step ends and picks the
 * follow-up action. On success (ordinal 0) it attaches WeChatBindWelcomeRunnable, which opens chat
 * with the result as a welcome extra. On failure (ordinal 1) it attaches
 * WeChatBindNavigateRunnable, which opens chat with no extras. Other statuses leave the dialog as
 * it is.
 */
package app.login.buy;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

public final class WeChatBindProgressObserver implements Observer {

    public final WeChatLoginBindPhoneActivity activity;

    public WeChatBindProgressObserver(WeChatLoginBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        WeChatLoginBindPhoneActivity activity = this.activity;
        Resource resource = (Resource) value;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                BasePopupView view = activity.getProgressDialog();
                // The runnable is set before dismiss() so the chat starts only after the dialog
                // has closed.
                view.dismissWithRunnable = new WeChatBindNavigateRunnable(activity);
                view.dismiss();
            }
        } else {
            BasePopupView view = activity.getProgressDialog();
            view.dismissWithRunnable = new WeChatBindWelcomeRunnable(activity, resource);
            view.dismiss();
        }
    }
}
