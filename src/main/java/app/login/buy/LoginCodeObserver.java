/*
 * LiveData observer for the verification-code request on LoginActivity. On success (ordinal 0) it
 * starts the resend countdown on the get-code view, shows a centered toast and opens the keyboard
 * on the code field. On error (ordinal 1), code 100000 opens the VIP dialog and any other code
 * shows the message as a toast when one is present. Any other status is ignored.
 */
package app.login.buy;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.widget.VerifyView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.login.act.LoginActivity;
import com.blankj.utilcode.util.KeyboardUtils;

public final class LoginCodeObserver implements Observer {
    public final LoginActivity activity;

    public LoginCodeObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                if (resource.getErrorCode() == 100000) {
                    activity.showVipDialog();
                } else {
                    String message = resource.getMessage();
                    if (message != null) {
                        activity.showToast(message);
                    }
                }
            }
        } else {
            ((VerifyView) activity.findViewById(R.id.tvGetCode)).startCountDown();
            ToastUtils toastUtils = new ToastUtils();
            // Gravity 17 is Gravity.CENTER, so the confirmation toast appears mid-screen with no
            // offset.
            toastUtils.setGravity(17, 0, 0);
            toastUtils.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
            KeyboardUtils.showSoftInput((EditText) activity.findViewById(R.id.et_vercode));
        }
    }
}
