/*
 * Callback for an IM call that returns a Boolean. On success it writes the held portrait URL and
 * group name into the held conversation and publishes that conversation through the view model's
 * doctorLatest value, so its observers see the updated entry. Errors are ignored.
 */
package app.member.coroutine;

import com.garvefen.healthmgr.bean.ConversationMsg;
import com.garvefen.healthmgr.vm.MemberMsgVM;

import io.rong.imlib.RongIMClient;

public final class ConversationUpdateCallback extends RongIMClient.ResultCallback<Boolean> {
    public final ConversationMsg conversation;
    public final String portraitUrl;
    public final String groupName;
    public final MemberMsgVM vm;

    public ConversationUpdateCallback(ConversationMsg conversationMsg, String str, String str2, MemberMsgVM memberMsgVM) {
        this.conversation = conversationMsg;
        this.portraitUrl = str;
        this.groupName = str2;
        this.vm = memberMsgVM;
    }

    @Override
    public void onSuccess(Boolean bool) {
        // Unboxing a null result would throw here, before the conversation is changed.
        bool.booleanValue();
        this.conversation.setPortraitUrl(this.portraitUrl);
        this.conversation.setGroupName(this.groupName);
        this.vm.doctorLatest.setValue(this.conversation);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
