/*
 * Handles the result of sending a text message from a chat screen, which is a private chat or a
 * group chat depending on the view model. On success it rebuilds a Message addressed to the view
 * model's member or group and converts it to a ChatMsg marked SENT. It then reloads the list for a
 * resend, appends the row when there is no placeholder, or fills in the matching local placeholder
 * before posting the list back. Afterwards it posts a conversation-update event and hands the
 * ChatMsg to the view model. On error it only logs and reloads the list.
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

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChatSendCallback implements IRongCallback.ISendMessageCallback {
    /**
     * When true, both success and error reload the list instead of editing it in place.
     */
    public final boolean resend;
    public final long sentTime;
    public final TextMessage message;
    public final ChatVM vm;
    public final String content;
    /**
     * Compared with each row's local_url to find the placeholder row; null means the sent message
     * is appended as a new row instead.
     */
    public final String localId;

    public ChatSendCallback(ChatVM chatVM, TextMessage textMessage, long j2, boolean z, String str, String str2) {
        this.vm = chatVM;
        this.message = textMessage;
        this.sentTime = j2;
        this.resend = z;
        this.localId = str;
        this.content = str2;
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        Intrinsics.checkNotNull(message);
        // The error code's value and message are logged as null when no code is given.
        LogUtils.e("==========消息发送出错 message_id:" + message.getMessageId() + " ,resend:" + this.resend + " ,value:" + ((Object) (errorCode == null ? null : Integer.valueOf(errorCode.getValue()))) + " ,message:" + ((Object) (errorCode == null ? null : errorCode.getMessage())));
        // Reloads in every error case, whether or not this was a resend.
        this.vm.refreshList(true);
    }

    @Override
    public void onSuccess(Message message) {
        Message obtain;
        LogUtils.i(Intrinsics.stringPlus("==========消息发送成功", GsonUtils.toJson(message)));
        ChatVM vm = this.vm;
        // The target follows the view model's mode: memberId for a private chat, groupId
        // otherwise. The same test picks the event posted below.
        if (vm.isPrivate) {
            obtain = Message.obtain(vm.memberId, Conversation.ConversationType.PRIVATE, this.message);
            Intrinsics.checkNotNullExpressionValue(obtain, "{\n                      \u2026                        }");
        } else {
            obtain = Message.obtain(vm.groupId, Conversation.ConversationType.GROUP, this.message);
            Intrinsics.checkNotNullExpressionValue(obtain, "{\n                      \u2026                        }");
        }
        Intrinsics.checkNotNull(message);
        // The SDK's message id is copied, but the sent time is the one captured when the send
        // began, and the received time is now.
        obtain.setMessageId(message.getMessageId());
        obtain.setSentTime(this.sentTime);
        obtain.setReceivedTime(System.currentTimeMillis());
        // The sender is the current user's real id, as a string.
        obtain.setSenderUserId(String.valueOf(this.vm.getUser().getRealId()));
        ChatMsg fromMessage = ChatMsg.Companion.fromMessage(obtain);
        fromMessage.setSent_status(Message.SentStatus.SENT);
        // A resend reloads the whole list, so the edits below only run for first sends.
        if (this.resend) {
            this.vm.refreshList(true);
        } else {
            ArrayList<ChatMsg> list = this.vm.listData.getValue();
            // resend is already false inside this branch, so a null localId alone leads to
            // appending.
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
                        // Only the placeholder whose local path matches this local id, with no message id
                        // and SENDING status, is updated.
                        if ((!(localUrl.length() == 0)) && this.localId.equals(localUrl.toString()) && item.getMessage_id() == null && item.getSent_status() == Message.SentStatus.SENDING) {
                            // The placeholder takes the content held by this callback rather than
                            // the SDK message's content, along with the SDK message id.
                            item.setContent(str);
                            item.setMessage_id(message.getMessageId());
                            item.setSent_status(Message.SentStatus.SENT);
                            // Stops at the first match, so at most one row changes. If no row
                            // matches, the list is posted unchanged.
                            break;
                        }
                    }
                }

            }
            // The list instance taken from listData is edited and then posted again with a Success
            // state.
            this.vm.listData.postValueAndSuccess(list);
        }
        ChatVM vm2 = this.vm;
        if (vm2.isPrivate) {
            // The event key depends on the mode: UpdateConversationFriend with the member id, or
            // UpdateConversation with the group id.
            LiveEventBus.get("UpdateConversationFriend").post(vm2.memberId);
        } else {
            LiveEventBus.get("UpdateConversation").post(vm2.groupId);
        }
        // Runs after every success, including resends, with the freshly built ChatMsg.
        this.vm.addMessage(fromMessage);
    }

    @Override
    public void onAttached(Message message) {
    }
}
