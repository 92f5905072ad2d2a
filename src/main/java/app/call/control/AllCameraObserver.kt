/*
 * Turns an observed value into either a room-wide camera action or a camera command for one
 * member. Room-wide actions show a ConfirmDialog first, and its confirm listener receives the
 * Boolean. A TalveRioStream skips the dialog and goes straight to the view model's command sender.
 */
package app.call.control

import androidx.lifecycle.Observer
import com.garvefen.talverio.call.bean.TalveRioStream
import com.garvefen.talverio.call.dialog.ConfirmDialog
import im.zego.zegoexpress.entity.ZegoUser
import com.lxj.xpopup.core.PopupInfo

class AllCameraObserver(private val controller: CallUiController) : Observer<Any?> {
    override fun onChanged(content: Any?) {
        // A Boolean means a room-wide camera action, where true opens every camera and false
        // closes every camera; any other value must be a single member's TalveRioStream.
        if (content is Boolean) {
            // 全员视频操作
            val allOpenVideo = content == true
            // The two branches differ only in dialog text and in which confirm listener receives
            // the Boolean: VideoAllowConfirm for true, VideoMuteConfirm for false.
            if (allOpenVideo) {
                ConfirmDialog(
                    controller.context, "全员视频开启确认",
                    "确定开启所有成员的摄像头吗？", "取消", "确认"
                ).also {
                    it.confirmListener = VideoAllowConfirm(controller, content)
                    it.popupInfo = PopupInfo()
                    it.show()
                }
            } else {
                ConfirmDialog(
                    controller.context, "全员视频关闭确认",
                    "开启后会中所有成员摄像头均关闭", "取消", "确认"
                ).also {
                    it.confirmListener = VideoMuteConfirm(controller, content)
                    it.popupInfo = PopupInfo()
                    it.show()
                }
            }
        } else {
            // 开启/关闭单个成员摄像头
            val deviceStream = content as TalveRioStream
            val list: MutableList<ZegoUser> = ArrayList()
            list.add(ZegoUser(deviceStream.member!!.userId.toString(), deviceStream.member!!.userName))

            // The flag is true for any nonzero cam value, so cam 1 gives true and cam 0 gives
            // false. The command carries a new one-user ArrayList copied from list.
            controller.talveRioViewModel.getCommandSender().sendVideoCommand(ArrayList(list), deviceStream.zegoDevice.cam != 0)
        }
    }
}
