/*
 * Asks the user to confirm handing host rights to the member in the received TalveRioStream. On
 * confirm, HostTokenRequest takes over.
 */
package app.call.control

import androidx.lifecycle.Observer
import com.garvefen.talverio.call.bean.TalveRioStream
import com.garvefen.talverio.call.dialog.ConfirmDialog
import im.zego.zegoexpress.entity.ZegoUser
import com.lxj.xpopup.core.PopupInfo

class SetHostObserver(private val controller: CallUiController) : Observer<Any?> {
    override fun onChanged(content: Any?) {
        //将其他人设置为主持人（先清空用户列表）
        val deviceStream = content as TalveRioStream
        // Clearing first leaves userList holding exactly this one member when the dialog opens.
        // HostTokenRequest gets only the controller, so the member is not passed to it directly.
        controller.userList.clear()
        controller.userList.add(
            ZegoUser(
                deviceStream.member!!.userId.toString(),
                deviceStream.member!!.userName
            )
        )
        ConfirmDialog(
            controller.context, "设置主持人",
            "确定将" + deviceStream.member!!.userName + "设置成主持人?", "取消", "确定"
        ).also {
            it.confirmListener = HostTokenRequest(controller)
            it.popupInfo = PopupInfo()
            it.show()
        }
    }
}
