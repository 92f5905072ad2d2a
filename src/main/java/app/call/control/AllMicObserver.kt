/*
 * Turns an observed value into either a room-wide microphone action or a microphone command for
 * one member. A Boolean opens a ConfirmDialog whose confirm listener gets that Boolean, so nothing
 * is sent until the user confirms. A TalveRioStream sends a mic command for that member at once
 * through the view model's command sender.
 */
package app.call.control

import androidx.lifecycle.Observer
import com.garvefen.talverio.call.bean.TalveRioStream
import com.garvefen.talverio.call.dialog.ConfirmDialog
import im.zego.zegoexpress.entity.ZegoUser
import com.lxj.xpopup.core.PopupInfo

class AllMicObserver(private val controller: CallUiController) : Observer<Any?> {
    override fun onChanged(content: Any?) {
        // A Boolean means a room-wide microphone action, where true unmutes everyone and false
        // mutes everyone; any other value must be a single member's TalveRioStream.
        if (content is Boolean) {
            // 全局操作
            // 判断是不是 - 解除静音
            val allOpenMic = content == true
            // The pairing here is true to AudioMuteConfirm and false to AudioAllowConfirm, and
            // each gets the same Boolean as its second argument.
            if (allOpenMic) {
                // 全员解除静音的逻辑 - 弹窗
                ConfirmDialog(
                    controller.context, "全员解除静音确认",
                    "确定开启所有成员的麦克风吗？", "取消", "确认"
                ).also {
                    it.confirmListener = AudioMuteConfirm(controller, content)
                    it.popupInfo = PopupInfo()
                    it.show()
                }
            } else {
                // 全员【静音】的逻辑 - 弹窗
                ConfirmDialog(
                    controller.context, "全员静音确认",
                    "开启后会中所有成员全体静音", "取消", "确认"
                ).also {
                    it.confirmListener = AudioAllowConfirm(controller, content)
                    it.popupInfo = PopupInfo()
                    it.show()
                }
            }
        } else {
            // 静音/开启单个成员
            val deviceStream = content as TalveRioStream
            val list: MutableList<ZegoUser> = ArrayList()
            list.add(ZegoUser(deviceStream.member!!.userId.toString(), deviceStream.member!!.userName))

            // The flag is true for any nonzero mic value, so mic 2 gives true and mic 0 gives
            // false. The single user is sent in a fresh ArrayList copy.
            controller.talveRioViewModel.getCommandSender().sendMicCommand(ArrayList(list), deviceStream.zegoDevice.mic != 0)
        }
    }
}
