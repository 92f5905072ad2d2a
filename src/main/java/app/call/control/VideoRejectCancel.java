/*
 * Cancel-button handler that sends a refusal with code 2 to the user who sent the video command.
 */
package app.call.control;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.garvefen.talverio.call.bean.VideoCommand;

import im.zego.zegoexpress.entity.ZegoUser;

import app.zego.callback.RoomCommandSender;

import java.util.Objects;

public final class VideoRejectCancel implements OnCancelListener {

    public final CallUiController controller;
    public final VideoCommand videoCommand;

    @Override
    public final void onCancel() {
        RoomCommandSender sender = controller.talveRioViewModel.getCommandSender();
        ZegoUser zegoUser = videoCommand.getZegoUser();
        // Throws if the command has no user, and then nothing is sent.
        Objects.requireNonNull(zegoUser);
        sender.sendRefuseCommand(zegoUser, 2);
    }

    public VideoRejectCancel(CallUiController controller, VideoCommand videoCommand) {
        this.controller = controller;
        this.videoCommand = videoCommand;
    }
}
