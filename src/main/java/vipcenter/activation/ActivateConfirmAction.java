/*
 * Confirm-button handler for the activation prompt. If ActivationState holds a membership id, it
 * asks the controller's view model to run loadFlag for that id.
 */
package vipcenter.activation;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class ActivateConfirmAction implements OnConfirmListener {
    public final ActivationController controller;

    public ActivateConfirmAction(ActivationController activationController) {
        this.controller = activationController;
    }

    @Override // s.t.c.g.OnConfirmListener
    public final void onConfirm() {
        ActivationController activationController = this.controller;
        Intrinsics.checkNotNullParameter(activationController, "this$0");
        int membershipId = ActivationState.membershipId;
        // -1 is the initial value in ActivationState, so a confirm tapped before the id is set
        // only shows a toast and sends no request.
        if (membershipId != -1) {
            activationController.viewModel.loadFlag(membershipId);
        } else {
            UiHelper.createToast(17, 0, 0).show("\u6b63\u5728\u521d\u59cb\u5316\u4f1a\u7c4d\uff0c\u8bf7\u7a0d\u7b49");
        }
    }
}
