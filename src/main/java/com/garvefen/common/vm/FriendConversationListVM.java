package com.garvefen.common.vm;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.just.agentweb.LogUtils;
import com.garvefen.common.bean.FriendConversationWrapper;
import com.garvefen.common.bean.User;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import n1.t.b.Intrinsics;
import n1.y.e;

import app.display.g;
import app.ui.view.SpHelper;
import shared.common.core.util.state.ActionType;
import app.vm.coroutine.BoolResultCallback;
import app.vm.coroutine.ConversationTimeComparator;

public final class FriendConversationListVM extends ViewModel {
    public final ActionType<ArrayList<FriendConversationWrapper>> conversations = new ActionType<>();

    public FriendConversationListVM() {
        conversations.setData(new ArrayList<>());
    }

    public static final class ConversationCallback extends RongIMClient.ResultCallback<List<? extends Conversation>> {
        public ActionType<ArrayList<FriendConversationWrapper>> conversationData;

        public ConversationCallback(ActionType<ArrayList<FriendConversationWrapper>> actionType) {
            Intrinsics.e(actionType, "conversationData");
            this.conversationData = actionType;
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            LogUtils.o1(this, Intrinsics.k("MemberVM 获取历史会话失败：", errorCode == null ? null : LogUtils.o2(errorCode)));
        }

        @Override
        public void onSuccess(List<? extends Conversation> list) {
            boolean isFriend;
            boolean found;
            List<? extends Conversation> conversationList = list;
            List<FriendConversationWrapper> current = this.conversationData.getData();
            Objects.requireNonNull(FriendListVM.instance);
            int unreadTotal = 0;
            // With no member list or no conversations, nothing is merged, but the current list is
            // still sorted, posted and the count reset to 0.
            if (FriendListVM.allMembers.getData() != null && conversationList != null) {
                for (Conversation conversation : conversationList) {
                    Objects.requireNonNull(FriendListVM.instance);
                    ArrayList<User> members = FriendListVM.allMembers.getData();
                    if (members == null) {
                        isFriend = false;
                    } else {
                        found = false;
                        if (!members.isEmpty()) {
                            Iterator<User> it = members.iterator();
                            while (it.hasNext()) {
                                // Friend ids are compared as strings, so a numeric id of 42
                                // matches target id "42" only, not "042".
                                if (TextUtils.equals(String.valueOf(it.next().getFriend_id()), conversation.getTargetId())) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        isFriend = found;
                    }
                    if (isFriend) {
                        FriendConversationWrapper wrapper = FriendConversationWrapper.Companion.fromConversation(conversation);
                        if (wrapper != null) {
                            wrapper.setUnread(conversation.getUnreadMessageCount());
                            // Only friend conversations count toward the total; two friends with 3
                            // and 2 unread give 5.
                            unreadTotal += wrapper.getUnread();
                            // Non-null is asserted here; a null current list would throw when a
                            // friend is found.
                            Intrinsics.c(current);
                            ArrayList arrayList = (ArrayList) current;
                            if (arrayList.isEmpty()) {
                                arrayList.add(wrapper);
                            } else {
                                // Replace the last entry of the same customer, otherwise append
                                int index = -1;
                                ListIterator listIterator = arrayList.listIterator(arrayList.size());
                                while (listIterator.hasPrevious()) {
                                    if (TextUtils.equals(((FriendConversationWrapper) listIterator.previous()).getCustomer_id(), wrapper.getCustomer_id())) {
                                        // After previous(), nextIndex() is the index of the
                                        // element just returned.
                                        index = listIterator.nextIndex();
                                        break;
                                    }
                                }
                                if (index != -1) {
                                    arrayList.set(index, wrapper);
                                } else {
                                    arrayList.add(wrapper);
                                }
                            }
                        }
                    } else if (conversation.getUnreadMessageCount() > 0) {
                        String targetId = conversation.getTargetId();
                        Intrinsics.d(targetId, "it.targetId");
                        boolean isCustomer = e.b(targetId, "CST_", false, 2);
                        String targetId2 = conversation.getTargetId();
                        Intrinsics.d(targetId2, "it.targetId");
                        boolean isProject = e.b(targetId2, "PROJECT_", false, 2);
                        if (!isCustomer) {
                            if (!isProject) {
                                RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, conversation.getTargetId(), new BoolResultCallback());
                            }
                        }
                    }
                }
            }
            ArrayList arrayList2 = (ArrayList) current;
            // Sorting only when there are two or more items; the comparator orders by conversation
            // time.
            if (arrayList2 != null && arrayList2.size() > 1) {
                LogUtils.T1(arrayList2, new ConversationTimeComparator());
            }
            // Unlike the merge path, this asserts the list is non-null even when no conversation
            // was merged.
            Intrinsics.c(arrayList2);
            this.conversationData.postData(arrayList2);
            this.conversationData.state.postValue(ActionType.LoadState.Success);
            g.a("接收到信息了----查询数据------------");
            SharedPreferences preferences = SpHelper.getPreferences(this, "chat_sp_group");
            Intrinsics.d(preferences, "sp(SpkeyConstant.CHAT_SP_GROUP)");
            // The stored count overwrites the previous value rather than adding to it.
            SpHelper.putInt(preferences, "unread_number_push_friend", unreadTotal);
            Objects.requireNonNull(FriendListVM.instance);
            FriendListVM.count.update(unreadTotal);
        }
    }

    public final void loadConversations() {
        RongIMClient.getInstance().getConversationList(new ConversationCallback(this.conversations), Conversation.ConversationType.PRIVATE);
    }
}
