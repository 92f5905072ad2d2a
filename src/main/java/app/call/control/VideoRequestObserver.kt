/*
 * Handles a host's camera command for the local user. State 0 asks, through a confirm dialog,
 * whether to turn the camera on. Any other state starts a CAMERA permission request whose result
 * goes to VideoRevokedResult.
 */
package app.call.control

import androidx.lifecycle.Observer
import com.garvefen.talverio.call.bean.VideoCommand
import com.garvefen.talverio.call.dialog.ConfirmDialog
import app.core.PermissionRequester
import com.lxj.xpopup.core.PopupInfo

class VideoRequestObserver(private val controller: CallUiController) : Observer<Any?> {
    override fun onChanged(content: Any?) {
        val videoCommand = content as VideoCommand
        if (videoCommand.state == 0) {
            // No prompt is needed when the camera is already on.
            if (controller.talveRioViewModel.cameraOn) return
            if (controller.secondConfirmDialog?.isShow == true) return
            val dialog = ConfirmDialog(
                controller.context, "请求开启视频",
                "主持人${videoCommand.zegoUser?.userName}请求您开启视频",
                "保持关闭", "开启视频"
            )
            // This uses secondConfirmDialog rather than confirmDialog, so a camera prompt and a
            // mic prompt can be open together. Storing it before show() lets the isShow check drop
            // repeats.
            controller.secondConfirmDialog = dialog
            dialog.cancelListener = VideoRejectCancel(controller, videoCommand)
            dialog.confirmListener = VideoPermissionConfirm(controller, videoCommand)
            val commonconfig = PopupInfo()
            dialog.popupInfo = commonconfig
            dialog.show()
        } else {
            // This runs only while the camera is on. When the camera is off, a nonzero state does
            // nothing.
            if (controller.talveRioViewModel.cameraOn) PermissionRequester.INSTANCE.startRequest(
                controller.context, listOf("CAMERA"),
                { granted -> VideoRevokedResult(controller, videoCommand).invoke(granted) }
            )
        }
    }
}
