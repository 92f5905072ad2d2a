/*
 * Resends a chat message whenever an observed value arrives: parses its JSON extra, removes the
 * old message by id, then sends a new copy through ChatVM.
 */
package app.vm.coroutine

import androidx.lifecycle.Observer

import com.google.gson.GsonBuilder
import com.garvefen.common.im.bean.ChatMsg
import com.garvefen.common.im.bean.ExtraInfo
import com.garvefen.common.vm.ChatVM

import com.blankj.utilcode.util.LogUtils

class ResendObserver(private val chatVM: ChatVM) : Observer<Any?> {
  override fun onChanged(o: Any?) {
    // This cast throws if the value is null or not a ChatMsg.
    val msg = o as ChatMsg
    LogUtils.d("==========消息重发，message_id: ${msg.message_id} ")
    val extra = msg.extra
    val extraInfo: ExtraInfo? = if (extra == null) null else
      GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        .fromJson(extra, ExtraInfoTypeToken().type)
    // 根据消息类型处理数据
    val url = when (extraInfo?.message_type) {
      "image", "video", "voice" -> msg.content
      else -> null
    }
    // Only voice and video carry a duration; every other type sends 0.
    val duration = when (extraInfo?.message_type) {
      "voice", "video" -> extraInfo?.duration
      else -> null
    }

    // A message without an id is resent without removing anything.
    msg.message_id?.let { chatVM.removeMessage(it) }
    chatVM.sendMessage(
      msg.content ?: "", extraInfo?.message_type ?: "", url, duration?.toInt() ?: 0, true
    )
  }
}
