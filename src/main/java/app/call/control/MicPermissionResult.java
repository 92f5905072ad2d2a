/*
 * Callback for the microphone permission request. If permission is granted, the local mic is
 * toggled; if not, a refusal with code 1 is sent back to the command's user and a toast is shown.
 */
package app.call.control;

import com.garvefen.talverio.call.bean.MicCommand;

import im.zego.zegoexpress.entity.ZegoUser;

import app.zego.callback.RoomCommandSender;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MicPermissionResult extends Lambda implements Function1 {

    public final CallUiController controller;
    public final MicCommand micCommand;

    @Override
    public Object invoke(Object o) {
        // The argument must be a Boolean. The mic is toggled with no check of its current state,
        // unlike the camera path, which checks cameraOn first.
        if ((Boolean) o) {
            controller.talveRioViewModel.toggleMic();
        } else {
            RoomCommandSender sender = controller.talveRioViewModel.getCommandSender();
            ZegoUser zegoUser = micCommand.getZegoUser();
            // A command without a user throws here, so neither the refusal nor the toast happens.
            Objects.requireNonNull(zegoUser);
            sender.sendRefuseCommand(zegoUser, 1);
            controller.showToast("权限拒绝，无法使用麦克风功能");
        }
        // Unit is returned because the Kotlin Function1 contract needs a value.
        return Unit.INSTANCE;
    }

    public MicPermissionResult(CallUiController callUiController, MicCommand command) {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
        this.controller = callUiController;
        this.micCommand = command;
    }
}
