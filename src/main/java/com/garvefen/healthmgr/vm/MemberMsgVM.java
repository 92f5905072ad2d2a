/*
 * The member's IM group conversations are read from the Rong client and republished as
 * ConversationMsg values on no-sticky live data. The two single-group fetches share
 * ConversationResult. It also stores the group's unread count in the chat_sp_group preferences
 * under a per-group key, then posts that key on MemberUnreadVm.groupUnreadKey. The list fetch
 * drops the two groups whose ids match the signed-in User and posts the rest. Results go out
 * through postValue, which hands them to the main thread whatever thread the Rong callback runs
 * on.
 */
package com.garvefen.healthmgr.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.SPUtils;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.bean.ConversationMsg;

import java.util.ArrayList;
import java.util.List;

import app.member.coroutine.MemberMsgObserver;
import app.vm.coroutine.AppSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Latest IM conversations of the member: the health-team group, the customer-service group and the
 * other (project/doctor) groups, read from the Rong conversation store.
 */
public final class MemberMsgVM extends ViewModel {
    /**
     * groupLatest and customerLatest are written only by ConversationResult; nothing in this class
     * writes doctorLatest.
     */
    public final NoStickyLiveData<ConversationMsg> groupLatest = new NoStickyLiveData<>();
    public final NoStickyLiveData<ConversationMsg> customerLatest = new NoStickyLiveData<>();
    public final NoStickyLiveData<ConversationMsg> doctorLatest = new NoStickyLiveData<>();
    public final NoStickyLiveData<List<ConversationMsg>> conversationList = new NoStickyLiveData<>();

    /** Fetches the member's group conversations again each time the IM connection comes up. */
    public final void observeEvents(LifecycleOwner owner, boolean sticky) {
        // sticky is passed straight to the observe call, and MemberMsgObserver receives this view
        // model itself.
        AppSession.loginStatus.observe(owner, new MemberMsgObserver(this), sticky);
    }

    public final void fetchGroupConversation(String groupId) {
        // Same GROUP query as fetchCustomerConversation; only the live data that receives the
        // result differs.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new ConversationResult(groupLatest, groupId));
    }

    public final void fetchCustomerConversation(String groupId) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new ConversationResult(customerLatest, groupId));
    }

    /** Group conversations other than the health-team and customer-service groups. */
    public final void fetchConversationList() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // The user is read when the answer arrives, not when the fetch started; with no
                // user signed in nothing is filtered out.
                User user = AppSession.userData.getValue();
                List<ConversationMsg> list = new ArrayList<>();
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        String id = conversation.getTargetId();
                        // Example: with groupImId g1 and cstIMGroupId c1, conversations g1, p7 and
                        // c1 leave only p7 in the list.
                        if (user != null && (id.equals(user.getGroupImId()) || id.equals(user.getCstIMGroupId()))) continue;
                        list.add(ConversationMsg.Companion.fromConversation(conversation));
                    }
                }
                // Posted even when the list is empty, which includes a null answer from Rong.
                conversationList.postValue(list);
            }

            // Errors post nothing, so conversationList keeps its last value.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.GROUP);
    }

    /** Publishes the conversation and records its unread count for the tab badges. */
    static final class ConversationResult extends RongIMClient.ResultCallback<Conversation> {
        final NoStickyLiveData<ConversationMsg> target;
        /**
         * Used only to build the preference key; the conversation itself comes from the callback.
         */
        final String groupId;

        ConversationResult(NoStickyLiveData<ConversationMsg> target, String groupId) {
            this.target = target;
            this.groupId = groupId;
        }

        @Override
        public void onSuccess(Conversation conversation) {
            // A null answer stores no count and posts nothing.
            if (conversation == null) return;
            // Example: groupId g1 gives the key g1_key_group_unread_num_.
            String key = groupId + "_key_group_unread_num_";
            // The count is stored before the key is posted, so a badge that reads the key on
            // arrival finds the new count.
            SPUtils.getInstance("chat_sp_group").put(key, conversation.getUnreadMessageCount());
            target.postValue(ConversationMsg.Companion.fromConversation(conversation));
            MemberUnreadVm.groupUnreadKey.postValue(key);
        }

        /**
         * Errors are dropped; the target keeps its previous value.
         */
        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }
    }
}
