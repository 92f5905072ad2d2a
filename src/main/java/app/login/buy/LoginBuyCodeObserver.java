/*
 * Handles a verification-code result on the buy-login screen, splitting on status in the same way
 * as the apply-VIP observer. On success it starts the resend countdown, shows a toast and opens
 * the keyboard on the code field. On failure, error code 100001 builds a confirm dialog here, with
 * a LoginBuyNavigator for this activity as its callback. Other errors show the server message.
 * Other statuses are ignored.
 */
package app.login.buy;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.androidktx.widget.VerifyView;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.dialog.ConfirmDialogCommon;
import com.garvefen.healthmgr.login.act.LoginBuyActivity;

import com.lxj.xpopup.core.PopupInfo;
import com.blankj.utilcode.util.KeyboardUtils;

public final class LoginBuyCodeObserver implements Observer {

    public final LoginBuyActivity activity;

    public LoginBuyCodeObserver(LoginBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        LoginBuyActivity activity = this.activity;
        Resource resource = (Resource) value;
        int ordinal = resource.getStatus().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Unlike the apply-VIP screen, this dialog is constructed inline rather than
                // through an activity method.
                if (resource.getErrorCode() == 100001) {
                    BasePopupView view = new ConfirmDialogCommon(activity, "\u60a8\u7684\u5e10\u53f7\u5df2\u5b58\u5728",
                            "\u60a8\u53ef\u901a\u8fc7\u4f1a\u5458\u767b\u5f55\u4f7f\u7528\u76f8\u5173\u670d\u52a1",
                            "\u4f1a\u5458\u767b\u5f55", "", 1, 2131230911, 2131230912, false,
                            new LoginBuyNavigator(activity), false, 1024);
                    view.popupInfo = new PopupInfo();
                    view.show();
                } else {
                    String message = resource.getMessage();
                    // A null message produces no toast.
                    if (message != null) {
                        activity.showToast(message);
                    }
                }
            }
        } else {
            ((VerifyView) activity.findViewById(R$id.tvGetCode)).startCountDown();
            ToastUtils utils = new ToastUtils();
            utils.setGravity(17, 0, 0);
            utils.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
            KeyboardUtils.showSoftInput((EditText) activity.findViewById(R$id.et_vercode));
        }
    }
}
