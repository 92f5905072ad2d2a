/*
 * Builds one chat-list row by combining a Rong IM conversation with the matching customer record
 * in TermUserListVM.termUsers. fromConversation first works out the display time and a preview
 * text from the latest message. It then finds the customer whose groupImId equals the
 * conversation's targetId and copies that customer's profile fields onto the row. The termUsers
 * list must already hold a value before the call, because the !! throws otherwise.
 */
package com.garvefen.common.bean

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import app.vm.coroutine.AppSession
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.garvefen.common.im.bean.NewExtraInfo
import com.garvefen.common.vm.TermUserListVM
import io.rong.imlib.model.Conversation
import io.rong.message.RecallNotificationMessage
import io.rong.message.TextMessage

data class TermConversationWrapper(var group_id: String? = null, var customer_name: String? = null, var customer_id: String? = null,
                              var gender: Int = 0, var head_portrait: String? = null, var orderId: Long = 0, var remarks: String? = null,
                              var show_type: Long = 0, var teamId: Long = 0, var termId: Long = 0, var time: String? = null,
                              var time_long: Long? = null, var content: String? = null, var unread: Int = 0,var at_me: Boolean = false) {
    companion object {
        fun fromConversation(cov: Conversation): TermConversationWrapper? {
            // 判断并设置UI中的展示内容
            val dt = System.currentTimeMillis() - cov.sentTime
            // If the send time is later than the local clock (dt below zero), the current time is
            // shown instead, while time_long still keeps the raw sentTime.
            val t = TermConversationWrapper(cov.targetId, null, null, 0, null, 0, null, 0, 0, 0, TimeUtils.millis2String(if (dt < 0) System.currentTimeMillis() else cov.sentTime), cov.sentTime, null, 0, false)
            // Only recall notices and text messages get preview content; for any other object
            // name, content stays null.
            if (cov.objectName == "RC:RcNtf") {
                val ntfMsg = cov.latestMessage as RecallNotificationMessage
                t.content = if (cov.senderUserId == AppSession.userData.value?.nowId.toString()) {
                    "你撤回了一条消息"
                } else {
                    "${ntfMsg.userInfo?.name ?: ""}撤回了一条消息"
                }
            } else if (cov.objectName == "RC:TxtMsg") {
                val textMsg = cov.latestMessage as TextMessage
                val extra = textMsg.extra
                // The extra JSON is parsed leniently, and its message_type picks a bracketed
                // placeholder. A null result or an unlisted type falls through to the message
                // text.
                val info: NewExtraInfo? = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(extra, object : TypeToken<NewExtraInfo?>() {}.type)
                t.content = when (info?.message_type) {
                    "summary" -> {
                        "[小结]"
                    }
                    "image" -> {
                        "[图片]"
                    }
                    "file" -> {
                        "[文件]"
                    }
                    "video" -> {
                        "[视频]"
                    }
                    "voice" -> {
                        "[语音]"
                    }
                    else -> {
                        // When the current user's nowId is in the mentioned list, the preview gets
                        // a mention prefix.
                        if (textMsg.mentionedInfo != null
                            && textMsg.mentionedInfo.mentionedUserIdList.contains(AppSession.userData.value
                                ?.nowId.toString())
                        ) {
                            // at_me is true only while the conversation is unread. A read
                            // conversation still shows the prefix but keeps at_me false.
                            t.at_me = !cov.receivedStatus.isRead //用户被@和未读状态一致
                            "[有人@我]${textMsg.content}"
                        } else {
                            textMsg.content ?: ""
                        }
                    }
                }
            }
            //将会话Entity封装成包含真实用户的对象

                //从动态会话中找到静态会话
                val customer =
                    TermUserListVM.termUsers.value!!.find { cus ->
                        TextUtils.equals(cus.groupImId, t.group_id)
                    }
                // Conversations with no matching customer are dropped by returning null.
                if (customer == null) {
                    return null
                }
                t.customer_name = customer.customer_name
                t.customer_id = customer.customerId.toString()
                // A null customer gender becomes 0.
                t.gender = customer.gender ?: 0
                t.head_portrait = customer.head_portrait
                t.orderId = customer.orderId
                t.remarks = customer.remarks
                t.show_type = customer.show_type
                t.teamId = customer.teamId
                t.termId = customer.termId
                return t
        }
    }
}
