/*
 * Serializable chat message model built on RongIM types. make creates an outgoing message in
 * SENDING state whose content and local_url are both the given path. fromMessage copies a received
 * Message's metadata, then fills content, extra and userInfo according to the object name.
 * getDisplayContent turns extra's message_type into a short label, and isRecall detects recall
 * notices.
 */
package com.garvefen.common.im.bean

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage
import java.io.Serializable

data class ChatMsg(
    var content: String? = "",
    var local_url: String? = null,
    var extra: String? = null,
    var conversation_type: Conversation.ConversationType? = Conversation.ConversationType.GROUP,
    var message_direction: Message.MessageDirection? = null,
    var message_id: Int? = null,
    var object_name: String? = null,
    var received_time: Long? = null,
    var sent_time: Long? = null,
    var sender_user_id: Long? = null,
    var sent_status: Message.SentStatus? = null,
    var target_id: String? = null,
    var userInfo: UserInfo? = null
) : Serializable {
    companion object {
        /**
         * conversation_type keeps its GROUP default, while message_id and received_time stay null.
         */
        fun make(path: String, targetId: String, senderUserId: Long, extra: String): ChatMsg {
            return ChatMsg(
                message_direction = Message.MessageDirection.SEND,
                object_name = "RC:TxtMsg",
                sent_time = System.currentTimeMillis(),
                sender_user_id = senderUserId,
                sent_status = Message.SentStatus.SENDING,
                target_id = targetId,
                extra = extra,
                local_url = path,
                content = path
            )
        }

        fun fromMessage(msg: Message): ChatMsg {

            val msg1 = ChatMsg(
                conversation_type = msg.conversationType,
                message_direction = msg.messageDirection,
                message_id = msg.messageId,
                object_name = msg.objectName,
                received_time = msg.receivedTime,
                sent_time = msg.sentTime,
                sender_user_id = msg.senderUserId.toLong(),
                sent_status = msg.sentStatus,
                target_id = msg.targetId
            )

            val content = msg.content
            // Both named branches use hard casts, so a mismatched content class throws
            // ClassCastException. In the else branch, non-text content leaves content at its ""
            // default.
            when (msg.objectName) {
                "RC:TxtMsg" -> {
                    (content as TextMessage).run {
                        msg1.content = this.content
                        msg1.extra = this.extra
                        msg1.userInfo = this.userInfo
                    }
                }

                "RC:RcNtf" -> {
                    (content as RecallNotificationMessage).run {
                        // A recall notice takes its text from recallContent and never sets extra.
                        msg1.content = this.recallContent
                        msg1.userInfo = this.userInfo
                    }
                }

                else -> {
                    (content as? TextMessage)?.run {
                        msg1.content = this.content
                        msg1.extra = this.extra
                        msg1.userInfo = this.userInfo
                    }
                }
            }

            return msg1
        }

    }

    /**
     * A null extra, or a JSON string without a known message_type, falls back to content.
     * A null content in the fallback branch throws.
     */
    fun getDisplayContent(): String {

        // A new Gson instance is built on every call.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        // Malformed JSON in extra makes fromJson throw instead of falling back.
        val extraInfo = extra?.let { gson.fromJson<ExtraInfo>(it, object : TypeToken<ExtraInfo>() {}.type) }

        return when (extraInfo?.message_type) {
            "image" -> "[图片]"
            "voice" -> "[语音]"
            "file" -> "[文件]"
            "video" -> "[视频]"
            "summary" -> "[小结]"
            else -> content!!
        }
    }

    fun isRecall(): Boolean {
        // Matches the object name that fromMessage handles as a recall notification.
        return object_name == "RC:RcNtf"
    }
}
