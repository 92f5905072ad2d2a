/*
 * Confirm-button handler that sends a video command carrying the stored flag through the room's
 * command sender.
 */
package app.call.control;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;

public final class VideoMuteConfirm implements OnConfirmListener {

    public final CallUiController controller;
    public final Object value;

    @Override
    public final void onConfirm() {
        // The stored value must be a Boolean or this cast throws; each call passes a new, empty
        // target list.
        controller.talveRioViewModel.getCommandSender().sendVideoCommand(new ArrayList<>(), (Boolean) value);
    }

    public VideoMuteConfirm(CallUiController controller, Object value) {
        this.controller = controller;
        this.value = value;
    }
}
