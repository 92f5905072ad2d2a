/*
 * Turns an IM Conversation into a list row. The row carries the target id, title, portrait, a
 * formatted send time and the unread count, and a preview text chosen by the latest message's
 * object name. Recall notices and text messages get a preview; other object names leave content
 * null. Text previews depend on JSON stored in the message's extra field.
 */
package com.garvefen.healthmgr.bean

import com.blankj.utilcode.util.TimeUtils
import app.vm.coroutine.AppSession
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.im.bean.ExtraInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

/**
 * 会话消息
 */
data class ConversationMsg(
        var group_id: String,
        var groupName: String,
        var portraitUrl: String,
        var time: String? = null,
        var at_me: Boolean = false,
        var unreadMessageCount: Int = 0,
        var content: String? = null
) {
    companion object {

        fun fromConversation(cov: Conversation): ConversationMsg {
            // A negative gap means sentTime is ahead of the local clock, and the current time is
            // shown instead (now 1000, sent 1500 gives -500, so now is shown).
            val millis = System.currentTimeMillis() - cov.sentTime
            val msg = ConversationMsg(cov.targetId, cov.conversationTitle, cov.portraitUrl,
                    TimeUtils.millis2String(if (millis < 0) System.currentTimeMillis() else cov.sentTime),
                    false,
                    cov.unreadMessageCount)
            // The recall text is first-person when the sender id equals the session's nowId;
            // otherwise it uses the sender's name, or an empty name.
            if (cov.objectName == "RC:RcNtf") {
                val content = cov.latestMessage as MessageContent
                // With no user data this yields "null", which matches no sender.
                val id = AppSession.userData.value?.nowId.toString()
                msg.content = if (cov.senderUserId == id) "你撤回了一条消息" else "${content.userInfo?.name ?: ""}撤回了一条消息"
            } else if(cov.objectName == "RC:TxtMsg") {
                val txt = cov.latestMessage as TextMessage
                // A null or empty extra gives an empty preview, even if the text has content.
                if(txt.extra.isNullOrEmpty()) {
                    msg.content = ""
                }else{
                    // The parsed message_type maps media and summary types to bracketed labels;
                    // other types fall through to the text itself.
                    msg.content = when(GsonBuilder()
                            .setLenient()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .create()
                            .fromJson<ExtraInfo>(txt.extra, object : TypeToken<ExtraInfo>() {}.type).message_type){
                        "image"->"[图片]"
                        "video"->"[视频]"
                        "voice"->"[语音]"
                        "file"->"[文件]"
                        "summary"->"[小结]"
                        else->{
                            if(txt.mentionedInfo != null){
                                if(txt.mentionedInfo.mentionedUserIdList.contains(AppSession.userData.value?.nowId.toString())){
                                    // at_me becomes true only if the current user is mentioned and
                                    // the message is unread.
                                    msg.at_me = !cov.receivedStatus.isRead
                                    "[有人@我]${txt.content}"
                                }else{
                                    txt.content
                                }
                            }else{
                                txt.content
                            }
                        }
                    }
                }
            }
            return msg
        }
    }
}
