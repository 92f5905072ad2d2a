/*
 * Handles the outcome of sending a text message into one group, identified by groupImId rather
 * than by the view model's own target. On success it builds a GROUP Message for that id and turns
 * it into a ChatMsg marked SENT. It then reloads the view model's list, appends the row, or
 * patches the matching placeholders. Every success posts an UpdateConversation event for groupImId
 * and passes the ChatMsg to the view model. Errors are logged and the list is reloaded.
 */
package app.vm.coroutine;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.vm.ChatVM;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;

import com.blankj.utilcode.util.LogUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 群发消息的回调
 */
public final class GroupMessageSendCallback implements IRongCallback.ISendMessageCallback {
    public final boolean resend;
    /**
     * Target group id, used both for the rebuilt message and for the conversation-update event.
     */
    public final String groupImId;
    public final TextMessage message;
    public final ChatVM vm;
    public final String content;
    public final String localId;
    public final long sentTime;

    /**
     * The argument order differs from ChatSendCallback: resend comes first, the view model fifth
     * and the content last.
     */
    public GroupMessageSendCallback(boolean z, String str, TextMessage textMessage, long j2, ChatVM vm, String localId, String content) {
        this.resend = z;
        this.groupImId = str;
        this.message = textMessage;
        this.sentTime = j2;
        this.vm = vm;
        this.localId = localId;
        this.content = content;
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        Intrinsics.checkNotNull(message);
        // The error code's value and message are logged as null when no code is given.
        LogUtils.e("==========消息发送出错 message_id:" + message.getMessageId() + " ,resend:" + this.resend + " ,value:" + ((Object) (errorCode == null ? null : Integer.valueOf(errorCode.getValue()))) + " ,message:" + ((Object) (errorCode == null ? null : errorCode.getMessage())));
        this.vm.refreshList(true);
    }

    @Override
    public void onSuccess(Message message) {
        // Throws if the SDK passes no message, before anything is logged.
        Intrinsics.checkNotNull(message);
        LogUtils.i("==========消息发送成功，message_id: " + message.getMessageId() + " ,resend: " + this.resend);
        // The type is always GROUP, even when the view model is in private mode.
        Message obtain = Message.obtain(this.groupImId, Conversation.ConversationType.GROUP, this.message);
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain(groupImId, Conver\u2026versationType.GROUP, msg)");
        obtain.setMessageId(message.getMessageId());
        // The sent time is the value captured when the send began; the received time is now.
        obtain.setSentTime(this.sentTime);
        obtain.setReceivedTime(System.currentTimeMillis());
        obtain.setSenderUserId(String.valueOf(this.vm.getUser().getRealId()));
        ChatMsg fromMessage = ChatMsg.Companion.fromMessage(obtain);
        fromMessage.setSent_status(Message.SentStatus.SENT);
        // Resends reload the list; only first sends edit it.
        if (this.resend) {
            this.vm.refreshList(true);
        } else {
            ArrayList<ChatMsg> list = this.vm.listData.getValue();
            // resend is false at this point, so a null localId alone chooses appending a new row.
            if (this.localId == null && !this.resend) {
                Intrinsics.checkNotNull(list);
                list.add(fromMessage);
            } else {
                Intrinsics.checkNotNull(list);
                String str = this.content;
                // 本地待发送的消息标记为已发送
                for (ChatMsg item : list) {
                    if (item.getLocal_url() != null) {
                        CharSequence localUrl = item.getLocal_url();
                        Intrinsics.checkNotNull(localUrl);
                        // The SENDING placeholder whose local path matches localId and has no id is marked sent
                        // with this message's id and content.
                        if ((!(localUrl.length() == 0)) && this.localId.contentEquals(localUrl) && item.getMessage_id() == null && item.getSent_status() == Message.SentStatus.SENDING) {
                            item.setContent(str);
                            item.setMessage_id(message.getMessageId());
                            item.setSent_status(Message.SentStatus.SENT);
                        }
                    }
                }
            }
            // Posts the same edited list instance together with a Success state.
            this.vm.listData.postValueAndSuccess(list);
        }
        // Posted on every success, whether or not it was a resend.
        LiveEventBus.get("UpdateConversation").post(this.groupImId);
        this.vm.addMessage(fromMessage);
    }

    @Override
    public void onAttached(Message message) {

    }
}
