/*
 * Keeps a chat screen's message list in listData and addresses one conversation, chosen by
 * isPrivate together with memberId or groupId. Paging walks backwards from the oldest loaded
 * message, handleMessage appends live messages at the end, and refreshList reloads the newest
 * block. A media or file send first adds a SENDING placeholder, then uploads, then sends the
 * returned url through sendMessage. Every outgoing message carries a JSON extra built by extraOf
 * from user, so user must be assigned before anything is sent or uploaded.
 */
package com.garvefen.common.vm

import app.core.oss.OssUploader
import app.core.oss.UploadCallback
import app.vm.coroutine.ChatHistoryCallback
import app.vm.coroutine.ChatSendCallback
import app.vm.coroutine.ConversationUpdateCallback
import app.vm.coroutine.GroupMessageSendCallback
import app.vm.coroutine.GroupSendCallback
import com.garvefen.common.App
import com.garvefen.common.androidktx.livedata.StateLiveData
import com.garvefen.common.bean.Material
import com.garvefen.common.im.bean.ChatMsg
import com.garvefen.common.im.bean.ExtraInfo
import com.garvefen.common.im.bean.FileInfo
import com.garvefen.common.im.bean.User
import com.google.gson.GsonBuilder
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.io.File

/**
 * 聊天页的消息列表与发送：群聊(groupId)、私聊(isPrivate, memberId)和项目群聊(projectChat, termId)。
 * 消息存取走 RongIMClient，图片/语音/视频/文件先传 OSS 再以链接发送。
 */
class ChatVM : PageListVM<ChatMsg>() {
    @JvmField var groupId = ""
    @JvmField var groupName = ""
    @JvmField var memberId = ""
    @JvmField var isPrivate = false
    @JvmField var isService = false
    @JvmField var projectChat = false
    @JvmField var termId = 0L
    /** 私聊拉黑状态，"1"/"2"/"3" 时不能发消息 */
    @JvmField var blockState: String? = null
    @JvmField var hasMessages = false
    @JvmField var hasMoreHistory = true
    /** 上传大文件时为 true */
    @JvmField val loading = StateLiveData<Boolean>()
    lateinit var user: User

    /**
     * Every history load, unread clear and sendMessage call uses this id with conversationType, so
     * isPrivate and the matching id must be set before the first load.
     */
    val targetId: String get() = if (isPrivate) memberId else groupId
    private val conversationType get() = if (isPrivate) Conversation.ConversationType.PRIVATE else Conversation.ConversationType.GROUP
    /**
     * A new Gson is built on each access; it is lenient and writes dates as yyyy-MM-dd HH:mm:ss
     * when serializing ExtraInfo.
     */
    private val gson get() = GsonBuilder().setLenient().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

    /** 拉取比当前最早一条更早的一页历史消息 */
    override fun loadData() {
        val list = listData.value ?: ArrayList()
        // The anchor is the first item that has a message_id, and items without one are skipped:
        // for ids [null, 120, 121] the page is requested before 120. With no such item the anchor
        // is -1, the value refreshList passes for the newest messages.
        val oldest = list.firstOrNull { it.message_id != null }?.message_id ?: -1
        // The current list object itself is handed to ChatHistoryCallback together with this VM.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldest, PAGE_SIZE, ChatHistoryCallback(this, list))
    }

    /** 进入页面时加载最新一页，clear 时先清空列表 */
    fun loadMessages(clear: Boolean) {
        // Clearing makes loadData find no anchor and fall back to -1, so the newest page is
        // fetched; without clearing, the request continues from the oldest item already shown.
        if (clear) listData.value = ArrayList()
        pageNum = 1
        loadData()
    }

    /** 重新加载最新消息并清除未读 */
    fun refreshMessages() = refreshList(true)

    fun refreshList(markRead: Boolean) {
        val size = listData.value?.size ?: 0
        // The count is the larger of PAGE_SIZE and the current length, so a list of 40 reloads the
        // newest 40 and a list of 3 reloads 15; a fresh list, not the current one, goes to the
        // callback.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, maxOf(PAGE_SIZE, size), ChatHistoryCallback(this, ArrayList()))
        if (markRead) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, ConversationUpdateCallback(this))
    }

    /** 收到新消息：属于本会话的追加到列表 */
    fun handleMessage(message: Message) {
        // Messages for another conversation, or of the other type with the same id, are ignored.
        if (message.conversationType != conversationType || message.targetId != targetId) return
        val list = listData.value ?: ArrayList()
        // An id already listed is not added twice, so a redelivered message changes nothing.
        if (list.any { it.message_id == message.messageId }) return
        list.add(ChatMsg.fromMessage(message))
        listData.postValueAndSuccess(list)
        // Each accepted message also clears the conversation's unread state, as refreshList does
        // when markRead is true.
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, ConversationUpdateCallback(this))
    }

    fun addMessage(msg: ChatMsg) {
        hasMessages = true
    }

    /**
     * Returns -1 both when the list is null and when no item has that id.
     */
    fun findItemIndex(messageId: Int): Int = listData.value?.indexOfFirst { it.message_id == messageId } ?: -1

    /** 删除一条消息，删除成功后从列表移除 */
    fun removeMessage(messageId: Int) {
        RongIMClient.getInstance().deleteMessages(intArrayOf(messageId), object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(t: Boolean) {
                // The index is looked up when deletion succeeds, not when it is requested, so
                // items added meanwhile do not shift it; an id no longer listed leaves the list as
                // it is, but it is still posted.
                val index = findItemIndex(messageId)
                val list = listData.value ?: return
                if (index >= 0) list.removeAt(index)
                listData.postValueAndSuccess(list)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    /** 清空本会话的消息 */
    fun clearMsg() {
        RongIMClient.getInstance().clearMessages(conversationType, targetId, object : RongIMClient.ResultCallback<Boolean>() {
            // On success the list is replaced with a new empty list rather than emptied in place.
            override fun onSuccess(t: Boolean) = listData.postValueAndSuccess(ArrayList())

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    /**
     * Sender role is "doctor" when user.isDoctor() and "customer" otherwise; duration is kept only
     * when positive, so 12 becomes "12" and 0 becomes null. Reading user here throws if it was
     * never assigned.
     */
    private fun extraOf(msgType: String, duration: Int, fileInfo: FileInfo?, cardLastTimes: String?, subType: String?, subTitle: String?, subDesc: String?) =
        gson.toJson(ExtraInfo(user, groupName, user.fdtId, if (user.isDoctor()) "doctor" else "customer",
            if (duration > 0) duration.toString() else null, fileInfo, msgType, termId, cardLastTimes, subType, subTitle, subDesc))

    /**
     * 发消息到当前会话。localPath 为已在列表中的本地占位消息(图片/语音/视频)，发送成功后标记为已发送。
     */
    fun sendMessage(content: String, msgType: String = "text", localPath: String? = null, duration: Int = 0, isResend: Boolean = false,
                    fileInfo: FileInfo? = null, info: MentionedInfo? = null, subType: String? = null, subTitle: String? = null, subDesc: String? = null) {
        val message = TextMessage.obtain(content)
        message.extra = extraOf(msgType, duration, fileInfo, null, subType, subTitle, subDesc)
        if (info != null) message.mentionedInfo = info
        // The callback receives the send time taken here, the resend flag, the placeholder path
        // and the original content.
        val callback = ChatSendCallback(this, message, System.currentTimeMillis(), isResend, localPath, content)
        // The text argument after the message is subDesc when given, otherwise the content itself.
        RongIMClient.getInstance().sendMessage(conversationType, targetId, message, subDesc ?: content, null, callback)
    }

    /** 以自定义样式(sub_type)发到指定群 */
    fun sendCustomMessage(targetId: String, content: String, msgType: String = "text", localPath: String? = null, duration: Int = 0, isResend: Boolean = false,
                          fileInfo: FileInfo? = null, info: MentionedInfo? = null, cardLastTimes: String? = null, subType: String? = null,
                          subTitle: String? = null, subDesc: String? = null) {
        val message = TextMessage.obtain(content)
        message.extra = extraOf(msgType, duration, fileInfo, cardLastTimes, subType, subTitle, subDesc)
        if (info != null) message.mentionedInfo = info
        // Unlike sendMessage, the conversation is always GROUP and the id is the targetId
        // parameter, which shadows the property of the same name.
        val callback = GroupMessageSendCallback(isResend, targetId, message, System.currentTimeMillis(), this, localPath, content)
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, targetId, message, subDesc ?: content, null, callback)
    }

    /** 只写入本地(不发给对方)的卡片消息，如欢迎语和"开启本次咨询" */
    fun sendLocalMessage(targetId: String, content: String, cardLastTimes: String? = null, subType: String? = null, subTitle: String? = null,
                         subDesc: String? = null, notify: Boolean = false) {
        val message = TextMessage.obtain(content)
        message.extra = extraOf("text", 0, null, cardLastTimes, subType, subTitle, subDesc)
        val sentTime = System.currentTimeMillis()
        // The message goes straight into local storage already marked SENT, with type "text" and
        // no duration or file; the same sentTime goes to the store and to GroupSendCallback.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, targetId, Message.SentStatus.SENT, message, sentTime,
            GroupSendCallback(targetId, message, sentTime, this, notify))
    }

    /** 先在列表中显示本地占位消息，再上传 OSS，成功后以链接发送 */
    private fun upload(file: File, msgType: String, duration: Int, then: (String) -> Unit) {
        val list = listData.value ?: ArrayList()
        // The placeholder's content is the file's absolute path and its sender id is user.realId,
        // or 0 when that is null.
        val placeholder = ChatMsg.make(file.absolutePath, targetId, user.realId ?: 0L, extraOf(msgType, duration, null, null, null, null, null))
        placeholder.sent_status = Message.SentStatus.SENDING
        list.add(placeholder)
        listData.postValueAndSuccess(list)
        // Only files over 1 MiB raise loading: 1,048,577 bytes shows it, exactly 1,048,576 does
        // not.
        if (file.length() > 1024 * 1024) loading.postValue(true)
        OssUploader.companion.getInstance(App.getContext()).uploadFile("chat", file, object : UploadCallback {
            override fun onUploadFinished(success: Boolean, material: Material?) {
                // loading is reset on every outcome, even when it was never raised.
                loading.postValue(false)
                val url = material?.file_url
                // Success needs both the flag and a non-null url; otherwise the placeholder stays
                // listed as FAILED and the list is posted again so its row redraws.
                if (success && url != null) then(url) else {
                    placeholder.sent_status = Message.SentStatus.FAILED
                    listData.postValueAndSuccess(listData.value ?: list)
                }
            }

            override fun onUploadProgress(progress: Float) {}
        })
    }

    fun sendImages(paths: List<String>) {
        for (path in paths) {
            // Each path gets its own placeholder and upload, and each send starts from that
            // upload's own callback; an empty list does nothing.
            upload(File(path), "image", 0) { url -> sendMessage(url, "image", path) }
        }
    }

    fun sendFile(path: String) {
        val file = File(path)
        // The FileInfo holds the file name and its byte length as text, so a 2048-byte report.pdf
        // gives ("report.pdf", "2048").
        upload(file, "file", 0) { url -> sendMessage(url, "file", path, fileInfo = FileInfo(file.name, file.length().toString())) }
    }

    companion object {
        /**
         * Page size for history paging, and also the smallest count refreshList reloads.
         */
        const val PAGE_SIZE = 15
    }
}
