/*
 * Handles the result of a verification-code request on the apply-VIP screen, choosing a branch by
 * the status ordinal. Ordinal 0 starts the resend countdown, shows a toast and opens the keyboard
 * on the code field. Ordinal 1 shows the activity's account-exists dialog or the server message.
 * Any other status is ignored.
 */
package app.login.buy;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.widget.VerifyView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.login.act.ApplyVipActivity;
import com.blankj.utilcode.util.KeyboardUtils;

public final class ApplyVipCodeObserver implements Observer {

    public final ApplyVipActivity activity;

    public ApplyVipCodeObserver(ApplyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ApplyVipActivity activity = this.activity;
        Resource resource = (Resource) value;
        int ordinal = resource.getStatus().ordinal();
        // Ordinals above 1 fall through with no action, so the screen is left unchanged.
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Error code 100001 goes to the activity's dialog instead of a toast, and every
                // other error code shows the message.
                if (resource.getErrorCode() == 100001) {
                    activity.showAccountExistsDialog();
                } else {
                    activity.showToast(resource.getMessage());
                }
            }
        } else {
            ((VerifyView) activity.findViewById(R$id.tvGetCode)).startCountDown();
            ToastUtils utils = new ToastUtils();
            utils.setGravity(17, 0, 0);
            utils.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
            // The keyboard is opened on the code input so the user can type the code as soon as it
            // is sent.
            KeyboardUtils.showSoftInput((EditText) activity.findViewById(R$id.et_vercode));
        }
    }
}
