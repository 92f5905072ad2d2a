/*
 * Confirm-button handler that asks for the camera permission and passes the Boolean outcome to
 * VideoPermissionResult, which is built with this controller and command.
 */
package app.call.control;

import kotlin.collections.CollectionsKt;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garvefen.talverio.call.bean.VideoCommand;

import app.core.PermissionRequester;

public final class VideoPermissionConfirm implements OnConfirmListener {

    public final CallUiController controller;
    public final VideoCommand videoCommand;

    @Override
    public final void onConfirm() {
        // The permission is named by the string "CAMERA" in a one-element list.
        PermissionRequester.INSTANCE.startRequest(controller.context, CollectionsKt.mutableListOf(new String[]{"CAMERA"}),
                new VideoPermissionResult(controller, videoCommand));
    }

    public VideoPermissionConfirm(CallUiController controller, VideoCommand video) {
        this.controller = controller;
        this.videoCommand = video;
    }
}
