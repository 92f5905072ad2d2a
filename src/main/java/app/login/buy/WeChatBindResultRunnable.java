/*
 * A Runnable that WeChatBindUserObserver runs when the progress dialog closes after a failed user
 * request. It branches the same way as WeChatBindErrorRunnable: code 100000 opens the bind dialog
 * with false, 110001 opens it with true, and other codes do nothing.
 */
package app.login.buy;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatBindResultRunnable implements Runnable {
    public final Resource resource;
    public final WeChatLoginBindPhoneActivity activity;

    public WeChatBindResultRunnable(Resource resource, WeChatLoginBindPhoneActivity weChatLoginBindPhoneActivity) {
        this.resource = resource;
        this.activity = weChatLoginBindPhoneActivity;
    }

    @Override
    public final void run() {
        int errorCode = this.resource.getErrorCode();
        if (errorCode != 100000) {
            if (errorCode == 110001) {
                String message = this.resource.getMessage();
                // checkNotNull throws if the Resource has no message, so the dialog never receives
                // null.
                Intrinsics.checkNotNull(message);
                this.activity.showBindDialog(true, message);
            }
        } else {
            String message = this.resource.getMessage();
            Intrinsics.checkNotNull(message);
            this.activity.showBindDialog(false, message);
        }
    }
}
