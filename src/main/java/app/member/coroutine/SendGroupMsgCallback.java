/*
 * Handles the result of sending a text message to a group. On success it rebuilds a GROUP message
 * from the held text, taking the id from the SDK result, the caller's send time and the session
 * user as sender. It marks the message SENT and broadcasts its target id on the "EndService"
 * channel. It then refreshes whichever of the user's group or customer conversations has the same
 * id as the target group. A failure only null-checks the error code.
 */
package app.member.coroutine;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.bean.User;
import com.garvefen.common.im.bean.ChatMsg;
import com.garvefen.healthmgr.vm.MemberMsgVM;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import app.vm.coroutine.AppSession;

import kotlin.jvm.internal.Intrinsics;

public final class SendGroupMsgCallback extends RongIMClient.ResultCallback<Message> {
    public final String groupId;
    public final TextMessage message;
    public final long sentTime;
    public final MemberMsgVM vm;

    public SendGroupMsgCallback(String str, TextMessage textMessage, long j, MemberMsgVM memberMsgVM) {
        this.groupId = str;
        this.message = textMessage;
        this.sentTime = j;
        this.vm = memberMsgVM;
    }

    @Override
    public void onSuccess(Message message2) {
        Intrinsics.checkNotNullParameter(message2, "message");
        // The message passed on is built from the held group id and text; only the message id
        // comes from the returned message, and received time is set to now.
        Message obtain = Message.obtain(this.groupId, Conversation.ConversationType.GROUP, this.message);
        Intrinsics.checkNotNullExpressionValue(obtain, "obtain(groupImId, Conver…versationType.GROUP, msg)");
        obtain.setMessageId(message2.getMessageId());
        obtain.setSentTime(this.sentTime);
        obtain.setReceivedTime(System.currentTimeMillis());
        Object userData = AppSession.userData.getValue();
        // A session user must exist here; checkNotNull throws otherwise, and the sender id is that
        // user's getNowId value as text.
        Intrinsics.checkNotNull(userData);
        obtain.setSenderUserId(String.valueOf(((User) userData).getNowId()));
        ChatMsg fromMessage = ChatMsg.Companion.fromMessage(obtain);
        fromMessage.setSent_status(Message.SentStatus.SENT);
        LiveEventBus.get("EndService").broadcast(fromMessage.getTarget_id());
        User userData2 = (User) AppSession.userData.getValue();
        String groupImId = userData2 == null ? null : userData2.getGroupImId();
        // Both comparisons run independently, so if the target group equals both the group id and
        // the customer group id, both conversations are refreshed.
        if (!(groupImId == null || groupImId.length() == 0)) {
            String valueOf = String.valueOf(this.groupId);
            User userData3 = (User) AppSession.userData.getValue();
            if (Intrinsics.areEqual((Object) valueOf, (Object) String.valueOf(userData3 == null ? null : userData3.getGroupImId()))) {
                this.vm.fetchGroupConversation(String.valueOf(this.groupId));
            }
        }
        User userData4 = (User) AppSession.userData.getValue();
        String cstIMGroupId = userData4 == null ? null : userData4.getCstIMGroupId();
        if (!(cstIMGroupId == null || cstIMGroupId.length() == 0)) {
            String valueOf2 = String.valueOf(this.groupId);
            User userData5 = (User) AppSession.userData.getValue();
            if (Intrinsics.areEqual((Object) valueOf2, (Object) String.valueOf(userData5 == null ? null : userData5.getCstIMGroupId()))) {
                this.vm.fetchCustomerConversation(String.valueOf(this.groupId));
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }
}
