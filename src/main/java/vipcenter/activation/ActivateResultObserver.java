/*
 * Observes the view model's booleanResult for the controller. When a Resource arrives whose status
 * is the first constant of its enum, it posts TRUE on the ACTIVATE_SUCCESS bus channel. It then
 * reports status 1 to the controller's callback, if one is set.
 */
package vipcenter.activation;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.network.model.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateResultObserver implements Observer {
    public final ActivationController controller;

    public ActivateResultObserver(ActivationController activationController) {
        this.controller = activationController;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivationController activationController = this.controller;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(activationController, "this$0");
        // Any other status is ignored, so neither the bus nor the callback hears about it.
        if (resource.getStatus().ordinal() == 0) {
            LiveEventBus.get("ACTIVATE_SUCCESS").post(Boolean.TRUE);
            ActivationController.ActivationCallback activationCallback = activationController.callback;
            if (activationCallback != null) {
                activationCallback.onStatus(1);
            }
        }
    }
}
