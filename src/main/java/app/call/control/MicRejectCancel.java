/*
 * Cancel-button handler that sends a refusal with code 1 to the user who sent the mic command.
 */
package app.call.control;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.garvefen.talverio.call.bean.MicCommand;

import im.zego.zegoexpress.entity.ZegoUser;

import app.zego.callback.RoomCommandSender;

import java.util.Objects;

public final class MicRejectCancel implements OnCancelListener {

    public final CallUiController controller;
    public final MicCommand micCommand;

    @Override
    public final void onCancel() {
        RoomCommandSender sender = controller.talveRioViewModel.getCommandSender();
        ZegoUser zegoUser = micCommand.getZegoUser();
        // Throws if the command has no user; the camera counterpart sends code 2 instead.
        Objects.requireNonNull(zegoUser);
        sender.sendRefuseCommand(zegoUser, 1);
    }

    public MicRejectCancel(CallUiController controller, MicCommand micCommand) {
        this.controller = controller;
        this.micCommand = micCommand;
    }
}
