/*
 * A Runnable that WeChatBindLoginObserver runs when the progress dialog closes after a failed bind
 * login. Code 100000 opens the bind dialog with false and code 110001 opens it with true, both
 * with the server message. Any other code gives no feedback.
 */
package app.login.buy;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatBindErrorRunnable implements Runnable {
    public final Resource resource;
    public final WeChatLoginBindPhoneActivity activity;

    public WeChatBindErrorRunnable(Resource resource, WeChatLoginBindPhoneActivity weChatLoginBindPhoneActivity) {
        this.resource = resource;
        this.activity = weChatLoginBindPhoneActivity;
    }

    @Override
    public final void run() {
        int errorCode = this.resource.getErrorCode();
        if (errorCode != 100000) {
            if (errorCode == 110001) {
                String message = this.resource.getMessage();
                // A null message makes checkNotNull throw instead of reaching showBindDialog.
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
