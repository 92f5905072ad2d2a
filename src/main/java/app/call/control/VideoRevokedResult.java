/*
 * Callback for the permission check that follows a host turning off this user's camera. If
 * granted, it toggles the camera and shows a toast naming the host; if denied, it shows a
 * permission-denied toast.
 */
package app.call.control;

import com.garvefen.talverio.call.bean.VideoCommand;

import im.zego.zegoexpress.entity.ZegoUser;

import app.support.UiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoRevokedResult extends Lambda implements Function1 {

    public final CallUiController controller;
    public final VideoCommand videoCommand;

    @Override
    public Object invoke(Object o) {
        if ((Boolean) o) {
            // Toggled without checking cameraOn, unlike VideoPermissionResult.
            controller.talveRioViewModel.toggleCamera();
            StringBuilder builder = UiHelper.newBuilderFromString("您的摄像头已被主持人");
            ZegoUser user = videoCommand.getZegoUser();
            // A null user gives the literal text "null" between prefix and suffix, because the
            // String-typed ternary goes to StringBuilder.append(String).
            controller.showToast(builder.append(user == null ? null : user.userName).append("关闭").toString());
        } else {
            controller.showToast("权限拒绝，无法使用拍摄功能");
        }
        return Unit.INSTANCE;
    }

    public VideoRevokedResult(CallUiController callUiController, VideoCommand command) {
        super(1);
        this.controller = callUiController;
        this.videoCommand = command;
    }
}
