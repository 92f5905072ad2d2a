/*
 * Handles a host's microphone command for the local user. State 0 asks, through a confirm dialog,
 * whether to unmute. Any other state starts a MICROPHONE permission request whose result goes to
 * MicRevokedResult. The dialog is kept in controller.confirmDialog, so later commands are dropped
 * while it is showing.
 */
package app.call.control

import androidx.lifecycle.Observer
import com.garvefen.talverio.call.bean.MicCommand
import com.garvefen.talverio.call.dialog.ConfirmDialog
import app.core.PermissionRequester
import com.lxj.xpopup.core.PopupInfo

class MicRequestObserver(private val controller: CallUiController) : Observer<Any?> {
    override fun onChanged(content: Any?) {
        val micCommand = content as MicCommand
        if (micCommand.state == 0) {
            // The unmute prompt appears only while the local mic is muted.
            if (!controller.talveRioViewModel.micMuted) return
            if (controller.confirmDialog?.isShow == true) return
            val dialog = ConfirmDialog(
                controller.context, "取消静音请求",
                "主持人${micCommand.zegoUser?.userName}请求您取消静音",
                "保持静音", "取消静音"
            )
            // The dialog is stored before show(), so the isShow check above blocks a second prompt
            // for a repeated command.
            controller.confirmDialog = dialog
            dialog.cancelListener = MicRejectCancel(controller, micCommand)
            dialog.confirmListener = MicPermissionConfirm(controller, micCommand)
            val commonconfig = PopupInfo()
            val popup = controller.confirmDialog!!
            popup.popupInfo = commonconfig
            popup.show()
        } else {
            // This runs only while the mic is not muted. When the mic is muted, a nonzero state
            // does nothing.
            if (!controller.talveRioViewModel.micMuted) PermissionRequester.INSTANCE.startRequest(
                controller.context, listOf("MICROPHONE"),
                { granted -> MicRevokedResult(controller, micCommand).invoke(granted) }
            )
        }
    }
}
