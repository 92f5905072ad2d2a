/*
 * Builds one conversation-list row from an IM Conversation. It first sets the display time and a
 * preview text from the latest message, then finds the matching friend in FriendListVM.allMembers
 * and copies that friend's profile fields onto the row. If no friend's id matches the
 * conversation's target id, null is returned and no row is made. The preview depends on the
 * message object name: recall notices get a withdrawn-message text, and text messages are checked
 * for a media type in their extra JSON and for an @-mention of the current user.
 * FriendListVM.allMembers must already hold a value before the call, since it is read with a
 * non-null assertion.
 */
package com.garvefen.common.bean

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import app.vm.coroutine.AppSession
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.im.bean.ExtraInfo
import com.garvefen.common.vm.FriendListVM
import io.rong.imlib.model.Conversation
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage

/*** 会话的包装类 */
data class FriendConversationWrapper(var on_top: Long? = null,
                                     var show_type: Long = 0,
                                     var remarks: String? = null,
                                     var block_msg: String? = null,
                                     /*** 头像 */
                                     var head_portrait: String? = null,
                                     var fdt_id: String? = "",
                                     /*** 会话id */
                                     var customer_id: String? = null,
                                     /*** 名字 */
                                     var customer_name: String? = null,
                                     /*** 时间字符串 */
                                     var time: String? = null,
                                     /*** 时间long */
                                     var time_long: Long? = null,
                                     var card_name: String? = null,
                                     /*** 内容 */
                                     var content: String? = null,
                                     /*** 未读数 */
                                     var unread: Int = 0,
                                     /*** 是否有人@我 */
                                     var at_me: Boolean = false,
                                     var tags: MutableList<String>? = null,
                                     var gender: Int = 0,
) {
    companion object {
        fun fromConversation(cov: Conversation): FriendConversationWrapper? {
            val wrapper = FriendConversationWrapper()

            // A negative distance means the sent time is later than the local clock. In that case
            // the display string uses the current time, but time_long still keeps the raw
            // sentTime.
            val distance = System.currentTimeMillis() - cov.sentTime
            wrapper.customer_id = cov.targetId
            wrapper.time = TimeUtils.millis2String(if (distance < 0) System.currentTimeMillis() else cov.sentTime)
            wrapper.time_long = cov.sentTime
            // The object name decides which message class latestMessage is cast to. Any other
            // object name leaves content null.
            if (cov.objectName == "RC:RcNtf") {
                val recallMsg = cov.latestMessage as RecallNotificationMessage
                // If the session has no user data, the nullable id becomes the text "null" through
                // toString, so the comparison is against that text.
                wrapper.content = if (cov.senderUserId == AppSession.userData.value?.nowId.toString()) {
                    "你撤回了一条消息"
                } else {
                    recallMsg.userInfo?.name.orEmpty() + "撤回了一条消息"
                }
            } else if (cov.objectName == "RC:TxtMsg") {
                val textMsg = cov.latestMessage as TextMessage
                // The extra string is parsed leniently as ExtraInfo. A parse failure or a missing
                // extra gives a null type, so the message is then handled as plain text.
                val type = runCatching { GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create().fromJson<ExtraInfo?>(textMsg.extra,
                        object : TypeToken<ExtraInfo>() {}.type) }.getOrNull()?.message_type
                // Known media types map to bracketed placeholders, and any other type gives an
                // empty string. For example, "voice" becomes "[语音]".
                val text: String = when (type) {
                    "image" -> "[图片]"
                    "video" -> "[视频]"
                    "voice" -> "[语音]"
                    "file" -> "[文件]"
                    "summary" -> "[小结]"
                    else -> ""
                }
                // The mention check runs only for plain text, that is, when no placeholder was
                // chosen.
                val isAtMe = !text.isNotEmpty() &&
                        textMsg.mentionedInfo != null &&
                        textMsg.mentionedInfo.mentionedUserIdList.contains(AppSession.userData.value?.nowId.toString())
                // A mention puts "[有人@我]" in front of the message text. at_me is set only while
                // the conversation's received status is unread.
                wrapper.content = if (text.isNotEmpty()) text
                                    else if (isAtMe) "[有人@我]".also { wrapper.at_me = !cov.receivedStatus.isRead } + textMsg.content
                                    else textMsg.content.orEmpty()
            }

            /* 设置会话对象 */
            val friend = FriendListVM.allMembers.value!!.firstOrNull {
                TextUtils.equals(it.friend_id.toString(), wrapper.customer_id)
            } ?: return null
            wrapper.on_top = friend.on_top
            wrapper.show_type = friend.show_type
            wrapper.remarks = friend.remarks
            wrapper.block_msg = friend.block_msg
            wrapper.head_portrait = friend.head_portrait
            wrapper.fdt_id = friend.fdtId
            wrapper.customer_id = friend.friend_id.toString()
            wrapper.customer_name = friend.customer_name
            wrapper.card_name = friend.card_name
            wrapper.tags = friend.tags
            // A null gender is stored as 0.
            wrapper.gender = friend.gender ?: 0

            return wrapper
        }

    }

}
