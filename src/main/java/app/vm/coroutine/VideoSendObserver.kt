/*
 * Reacts to a video-send event by adding a pending video message to the chat list and starting its
 * upload. onChanged reads the path and duration from the event map and stops early in private
 * chats whose block state is "1", "2" or "3". Otherwise it builds a ChatMsg marked SENDING with
 * the sender and duration as JSON extra, and posts the updated list to chatVM. It then hands the
 * file to OssUploader with a VideoUploadCallback.
 */
package app.vm.coroutine

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.garvefen.common.androidktx.livedata.StateLiveData
import app.core.oss.OssUploader
import com.google.gson.GsonBuilder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garvefen.common.App
import com.garvefen.common.im.bean.ChatMsg
import com.garvefen.common.im.bean.ExtraInfo
import com.garvefen.common.vm.ChatVM
import io.rong.imlib.model.Message
import java.io.File

class VideoSendObserver(private val chatVM: ChatVM) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = value as Map<String, String>
        // A missing duration becomes 0; a non-numeric one throws NumberFormatException.
        val duration = map["duration"]?.toInt() ?: 0
        val path = map["path"]!!

        if (chatVM.isPrivate &&
            (TextUtils.equals("1", chatVM.blockState) ||
                    TextUtils.equals("2", chatVM.blockState) ||
                    TextUtils.equals("3", chatVM.blockState))) {
            // The member id is posted on the BlockMsgSend bus and nothing is sent or uploaded.
            LiveEventBus.get<String>("BlockMsgSend").post(chatVM.memberId)
            return
        }

        val targetId = if (chatVM.isPrivate) chatVM.memberId else chatVM.targetId
        val datas = chatVM.listData.value
        val userId = chatVM.user.realId!!

        val info = ExtraInfo(
            user = chatVM.user,
            duration = duration.toString(),
            message_type = "video"
        )
        val extraJson = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(info)

        val message = ChatMsg.make(path, targetId, userId, extraJson)
        message.sent_status = Message.SentStatus.SENDING
        datas?.add(message)
        chatVM.listData.postValue(datas!!)

        chatVM.listData.state.postValue(StateLiveData.State.Success)

        val videoFile = File(path)
        // Files over 1,048,576 bytes (1 MiB) set chatVM.loading to true before the upload starts.
        if (videoFile.length() > 1024 * 1024) {
            chatVM.loading.postValue(true)
        }

        val ossUploader = OssUploader.companion.getInstance(App.getContext())
        ossUploader.uploadFile("chat", videoFile, VideoUploadCallback(chatVM, videoFile, duration))
    }
}
