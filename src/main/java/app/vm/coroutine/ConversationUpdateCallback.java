/*
 * Posts a conversation-update event after a successful Boolean-result operation, keyed by member
 * id on UpdateConversationFriend for private chats or by group id on UpdateConversation otherwise;
 * errors are ignored.
 */
package app.vm.coroutine;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.vm.ChatVM;

import io.rong.imlib.RongIMClient;

public final class ConversationUpdateCallback extends RongIMClient.ResultCallback<Boolean> {
    public final ChatVM vm;

    public ConversationUpdateCallback(ChatVM chatVM) {
        this.vm = chatVM;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        ChatVM chatVM = this.vm;
        // The Boolean result is not read, so any success triggers the event.
        if (chatVM.isPrivate) {
            LiveEventBus.get("UpdateConversationFriend").post(this.vm.memberId);
        } else {
            LiveEventBus.get("UpdateConversation").post(this.vm.groupId);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
