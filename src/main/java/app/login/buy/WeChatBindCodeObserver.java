/*
 * Observer for the verification-code request on WeChatLoginBindPhoneActivity, with the same
 * success handling as LoginCodeObserver. Success (ordinal 0) starts the get-code countdown, shows
 * a centered toast and opens the keyboard on the code field. On error (ordinal 1), code 100000
 * opens the bind dialog with false and the message, and any other code shows the message as a
 * toast.
 */
package app.login.buy;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.widget.VerifyView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.login.act.WeChatLoginBindPhoneActivity;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.KeyboardUtils;

public final class WeChatBindCodeObserver implements Observer {
    public final WeChatLoginBindPhoneActivity activity;

    public WeChatBindCodeObserver(WeChatLoginBindPhoneActivity weChatLoginBindPhoneActivity) {
        this.activity = weChatLoginBindPhoneActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WeChatLoginBindPhoneActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                if (resource.getErrorCode() == 100000) {
                    String message = resource.getMessage();
                    // Both error branches require a message: checkNotNull throws when the Resource
                    // has none, while LoginCodeObserver instead skips the toast.
                    Intrinsics.checkNotNull(message);
                    activity.showBindDialog(false, message);
                } else {
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    activity.showToast(message);
                }
            }
        } else {
            ((VerifyView) activity.findViewById(R.id.tvGetCode)).startCountDown();
            ToastUtils toastUtils = new ToastUtils();
            toastUtils.setGravity(17, 0, 0);
            toastUtils.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
            KeyboardUtils.showSoftInput((EditText) activity.findViewById(R.id.et_vercode));
        }
    }
}
