/*
 * Confirm handler for the renewal dialog shown on membership status 4. It opens BuyServiceActivity
 * from the controller's context, passing a title string, the number 6 and true.
 */
package vipcenter.activation;

import com.garvefen.healthmgr.act.BuyServiceActivity;

import kotlin.jvm.internal.Intrinsics;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class RenewalConfirmAction implements OnConfirmListener {
    public final ActivationController controller;

    public RenewalConfirmAction(ActivationController activationController) {
        this.controller = activationController;
    }

    @Override // s.t.c.g.OnConfirmListener
    public final void onConfirm() {
        ActivationController activationController = this.controller;
        Intrinsics.checkNotNullParameter(activationController, "this$0");
        BuyServiceActivity.start("\u7eed\u8d39/\u5347\u7ea7", 6, true, activationController.context);
    }
}
