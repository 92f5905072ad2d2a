/*
 * Callback for the camera permission request. If granted, it turns the camera on only when
 * cameraOn is false; if denied, it sends a refusal with code 2 to the command's user and shows a
 * toast.
 */
package app.call.control;

import com.garvefen.talverio.call.bean.VideoCommand;
import com.garvefen.talverio.call.viewmodel.TalveRioViewModel;

import im.zego.zegoexpress.entity.ZegoUser;

import app.zego.callback.RoomCommandSender;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoPermissionResult extends Lambda implements Function1 {

    public final CallUiController controller;
    public final VideoCommand videoCommand;

    @Override
    public Object invoke(Object o) {
        if ((Boolean) o) {
            TalveRioViewModel talveRioViewModel = controller.talveRioViewModel;
            // The check keeps a repeated grant from switching an already-running camera off,
            // because toggleCamera flips the current state.
            if (!talveRioViewModel.cameraOn) {
                talveRioViewModel.toggleCamera();
            }
        } else {
            RoomCommandSender sender = controller.talveRioViewModel.getCommandSender();
            ZegoUser zegoUser = videoCommand.getZegoUser();
            // A command without a user throws here, so neither the refusal nor the toast happens.
            Objects.requireNonNull(zegoUser);
            // Code 2 here, where the mic paths pass 1.
            sender.sendRefuseCommand(zegoUser, 2);
            controller.showToast("权限拒绝，无法使用拍摄功能");
        }
        return Unit.INSTANCE;
    }

    public VideoPermissionResult(CallUiController callUiController, VideoCommand command) {
        super(1);
        this.controller = callUiController;
        this.videoCommand = command;
    }
}
