/*
 * Shows a notice that host rights were handed to the local user, naming the HostCommand's user.
 */
package app.call.control

import androidx.lifecycle.Observer
import com.lxj.xpopup.core.BasePopupView
import com.garvefen.talverio.call.bean.HostCommand
import com.garvefen.talverio.call.dialog.NoticeDialog
import com.lxj.xpopup.core.PopupInfo

class HostNoticeObserver(private val controller: CallUiController) : Observer<Any?> {
    override fun onChanged(content: Any?) {
        val command = content as HostCommand
        val dialog: BasePopupView = NoticeDialog(
            controller.context, "您已成为主持人",
            command.zegoUser?.userName.toString() + "已将主持人权限移交给您"
        )
        val builder = PopupInfo()
        dialog.popupInfo = builder
        dialog.show()
    }
}
