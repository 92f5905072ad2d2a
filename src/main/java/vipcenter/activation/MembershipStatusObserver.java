/*
 * Reacts to the membership status Resource that follows observeStatus. It acts only when the
 * status is the first constant of its enum and the data is non-null, then branches on the integer
 * value. Value 0 shows an activation prompt whose confirm runs ActivateConfirmAction, and 1 or 2
 * report to the controller's callback according to its mode. Value 4 shows a renewal dialog whose
 * confirm opens the purchase screen through RenewalConfirmAction, and any other value, 3 included,
 * does nothing.
 */
package vipcenter.activation;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.garvefen.common.network.model.Resource;

import kotlin.jvm.internal.Intrinsics;

import com.lxj.xpopup.core.PopupInfo;

public final class MembershipStatusObserver implements Observer {
    public final ActivationController controller;

    public MembershipStatusObserver(ActivationController activationController) {
        this.controller = activationController;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivationController activationController = this.controller;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activationController, "this$0");
        // A missing payload or any other status produces no dialog and no callback.
        if (resource.getStatus().ordinal() == 0) {
            Integer num = (Integer) resource.getData();
            if (num != null) {
                int intValue = num.intValue();
                if (intValue == 0) {
                    Context context = activationController.context;
                    PopupInfo popupInfo = new PopupInfo();
                    // Mode 1 gets the first wording and any other mode the second; the prompt is
                    // otherwise the same.
                    String str = activationController.mode == 1 ? "\u8d2d\u4e70\u670d\u52a1\u524d\u9700\u8981\u60a8\u5148\u5bf9\u60a8\u7684\u4f1a\u7c4d\n\u8fdb\u884c\u6fc0\u6d3b" : "\u670d\u52a1\u4f7f\u7528\u524d\u9700\u8981\u60a8\u5148\u5bf9\u60a8\u7684\n\u4f1a\u7c4d\u8fdb\u884c\u6fc0\u6d3b\uff1f";
                    ActivateConfirmAction activateConfirmAction = new ActivateConfirmAction(activationController);
                    // Passes 0 for the layout argument and leaves the button texts and cancel
                    // listener null, whereas the renewal dialog below sets all of them.
                    ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, 0);
                    confirmPopupView.title = "\u5c0a\u656c\u7684\u7528\u6237\u60a8\u597d\uff01";
                    confirmPopupView.content = str;
                    confirmPopupView.hint = null;
                    confirmPopupView.cancelText = null;
                    confirmPopupView.confirmText = null;
                    confirmPopupView.cancelListener = null;
                    confirmPopupView.confirmListener = activateConfirmAction;
                    confirmPopupView.isHideCancel = false;
                    confirmPopupView.popupInfo = popupInfo;
                    confirmPopupView.show();
                } else if (intValue == 1 || intValue == 2) {
                    // Mode 0 calls onProceed and mode 1 calls onStatus(0). Other modes do nothing,
                    // and either call is skipped while callback is null; for example,
                    // observeStatus(cb, 0) followed by status 2 ends in cb.onProceed().
                    int i = activationController.mode;
                    if (i == 0) {
                        ActivationController.ActivationCallback activationCallback = activationController.callback;
                        if (activationCallback != null) {
                            activationCallback.onProceed();
                        }
                    } else if (i == 1) {
                        ActivationController.ActivationCallback activationCallback2 = activationController.callback;
                        if (activationCallback2 != null) {
                            activationCallback2.onStatus(0);
                        }
                    }
                } else if (intValue == 4) {
                    Context context2 = activationController.context;
                    PopupInfo popupInfo2 = new PopupInfo();
                    RenewalConfirmAction renewalConfirmAction = new RenewalConfirmAction(activationController);
                    CancelNoOpAction cancelNoOpAction = CancelNoOpAction.INSTANCE;
                    // Uses the same layout argument and the same explicit-texts pattern as
                    // showServiceHint, but with its own confirm and cancel listener classes.
                    ConfirmPopupView confirmPopupView2 = new ConfirmPopupView(context2, 2131558706);
                    confirmPopupView2.title = "\u5c0a\u656c\u7684\u7528\u6237\u60a8\u597d";
                    confirmPopupView2.content = "\u60a8\u7684\u4f1a\u7c4d\u5df2\u8fdb\u5165\u7eed\u5b58\u671f\uff0c\u65e0\u6cd5\u4f7f\u7528\u8be5\u670d\u52a1\uff0c\u5982\u60a8\u6709\u76f8\u5173\u9700\u6c42\uff0c\u8bf7\u4f18\u5148\u5bf9\u60a8\u7684\u4f1a\u7c4d\u8fdb\u884c\u7eed\u8d39/\u5347\u7ea7\uff1f";
                    confirmPopupView2.hint = null;
                    confirmPopupView2.cancelText = "\u53d6\u6d88";
                    confirmPopupView2.confirmText = "\u7eed\u8d39/\u5347\u7ea7";
                    confirmPopupView2.cancelListener = cancelNoOpAction;
                    confirmPopupView2.confirmListener = renewalConfirmAction;
                    confirmPopupView2.isHideCancel = false;
                    confirmPopupView2.popupInfo = popupInfo2;
                    confirmPopupView2.show();
                }
            }
        }
    }
}
