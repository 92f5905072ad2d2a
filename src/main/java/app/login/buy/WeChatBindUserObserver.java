/*
 * Observes a user request on WeChatLoginBindPhoneActivity. Success (ordinal 0) saves the User into
 * AppSession without touching the progress dialog. Error (ordinal 1) dismisses the dialog and
 * queues WeChatBindResultRunnable to act on the error code. Other statuses are ignored.
 */
package app.login.buy;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class WeChatBindUserObserver implements Observer {
    public final WeChatLoginBindPhoneActivity activity;

    public WeChatBindUserObserver(WeChatLoginBindPhoneActivity weChatLoginBindPhoneActivity) {
        this.activity = weChatLoginBindPhoneActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WeChatLoginBindPhoneActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                BasePopupView popup = activity.getProgressDialog();
                // Setting dismissWithRunnable before dismiss ties the error feedback to the dialog
                // closing, instead of showing it over the dialog.
                popup.dismissWithRunnable = new WeChatBindResultRunnable(resource, activity);
                popup.dismiss();
            }
        } else {
            Object data = resource.getData();
            Intrinsics.checkNotNull(data);
            AppSession.INSTANCE.saveUser((User) data);
        }
    }
}
