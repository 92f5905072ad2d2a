/*
 * Handles a group send that has no placeholder row. On success it always appends a new ChatMsg
 * marked SENT, built from a GROUP Message for groupImId with the send-start time and the SDK's
 * message id. It then posts the list and a Success state. When notify is set, UpdateConversation
 * and EndService events follow. Errors are accepted and ignored.
 */
package app.vm.coroutine;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.common.vm.ChatVM;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class GroupSendCallback extends RongIMClient.ResultCallback<Message> {
    public final ChatVM vm;
    /**
     * Gates only the two events after success; the list is updated either way.
     */
    public final boolean notify;
    public final TextMessage message;
    public final String groupImId;
    public final long sentTime;

    public GroupSendCallback(String groupImId, TextMessage textMessage, long sentTime, ChatVM vm, boolean z) {
        this.groupImId = groupImId;
        this.message = textMessage;
        this.sentTime = sentTime;
        this.vm = vm;
        this.notify = z;
    }

    @Override
    public void onSuccess(Message message) {
        // Throws if the SDK delivers a null message.
        Intrinsics.checkNotNullParameter(message, "message");
        Message obtain = Message.obtain(this.groupImId, Conversation.ConversationType.GROUP, this.message);
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain(groupImId, Conver\u2026versationType.GROUP, msg)");
        // Only the message id comes from the SDK result; the content and target come from this
        // callback.
        obtain.setMessageId(message.getMessageId());
        obtain.setSentTime(this.sentTime);
        obtain.setReceivedTime(System.currentTimeMillis());
        obtain.setSenderUserId(String.valueOf(this.vm.getUser().getRealId()));
        ChatMsg fromMessage = ChatMsg.Companion.fromMessage(obtain);
        fromMessage.setSent_status(Message.SentStatus.SENT);
        ArrayList<ChatMsg> list = this.vm.listData.getValue();
        Intrinsics.checkNotNull(list);
        list.add(fromMessage);
        StateLiveData<ArrayList<ChatMsg>> listData = this.vm.listData;
        // The value is posted first, then the Success state, as two separate posts.
        listData.postValue(list);
        listData.getState().postValue(StateLiveData.State.Success);
        if (this.notify) {
            LiveEventBus.get("UpdateConversation").post(this.groupImId);
            // EndService carries the target id of the SDK's returned message, not groupImId.
            LiveEventBus.get("EndService").post(message.getTargetId());
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }
}
