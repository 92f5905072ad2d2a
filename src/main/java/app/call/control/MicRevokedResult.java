/*
 * Callback for the permission check that follows a host turning off this user's mic. If granted,
 * it toggles the mic and shows a toast naming the host; if denied, it shows only a
 * permission-denied toast.
 */
package app.call.control;

import com.garvefen.talverio.call.bean.MicCommand;

import im.zego.zegoexpress.entity.ZegoUser;

import app.support.UiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MicRevokedResult extends Lambda implements Function1 {

    public final CallUiController controller;
    public final MicCommand micCommand;

    @Override
    public Object invoke(Object o) {
        if ((Boolean) o) {
            controller.talveRioViewModel.toggleMic();
            // The message is built as prefix + user name + suffix. Because the ternary has type
            // String, a null user makes StringBuilder append the literal "null", as in prefix +
            // "null" + suffix.
            StringBuilder builder = UiHelper.newBuilderFromString("您的麦克风已被主持人");
            ZegoUser user = micCommand.getZegoUser();
            controller.showToast(builder.append(user == null ? null : user.userName).append("关闭").toString());
        } else {
            controller.showToast("权限拒绝，无法使用麦克风功能");
        }
        return Unit.INSTANCE;
    }

    public MicRevokedResult(CallUiController callUiController, MicCommand command) {
        super(1);
        this.controller = callUiController;
        this.micCommand = command;
    }
}
