package com.garvefen.common.vm;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.LogUtils;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.LogExtKt;
import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.garvefen.common.bean.FriendConversationWrapper;
import com.garvefen.common.bean.User;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.view.SpHelper;
import app.vm.coroutine.BoolResultCallback;
import app.vm.coroutine.ConversationTimeComparator;

public final class FriendConversationListVM extends ViewModel {
    public final StateLiveData<ArrayList<FriendConversationWrapper>> conversations = new StateLiveData<>();

    public FriendConversationListVM() {
        conversations.setValue(new ArrayList<>());
    }

    public static final class ConversationCallback extends RongIMClient.ResultCallback<List<? extends Conversation>> {
        public StateLiveData<ArrayList<FriendConversationWrapper>> conversationData;

        public ConversationCallback(StateLiveData<ArrayList<FriendConversationWrapper>> actionType) {
            Intrinsics.checkNotNullParameter(actionType, "conversationData");
            this.conversationData = actionType;
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            LogExtKt.logd(this, Intrinsics.stringPlus("MemberVM 获取历史会话失败：", errorCode == null ? null : CommonExtKt.toJson(errorCode)));
        }

        @Override
        public void onSuccess(List<? extends Conversation> list) {
            boolean isFriend;
            boolean found;
            List<? extends Conversation> conversationList = list;
            List<FriendConversationWrapper> current = this.conversationData.getValue();
            Objects.requireNonNull(FriendListVM.INSTANCE);
            int unreadTotal = 0;
            // With no member list or no conversations, nothing is merged, but the current list is
            // still sorted, posted and the count reset to 0.
            if (FriendListVM.allMembers.getValue() != null && conversationList != null) {
                for (Conversation conversation : conversationList) {
                    Objects.requireNonNull(FriendListVM.INSTANCE);
                    ArrayList<User> members = FriendListVM.allMembers.getValue();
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
                            Intrinsics.checkNotNull(current);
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
                        Intrinsics.checkNotNullExpressionValue(targetId, "it.targetId");
                        boolean isCustomer = StringsKt.contains(targetId, "CST_", false);
                        String targetId2 = conversation.getTargetId();
                        Intrinsics.checkNotNullExpressionValue(targetId2, "it.targetId");
                        boolean isProject = StringsKt.contains(targetId2, "PROJECT_", false);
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
                CollectionsKt.sortWith(arrayList2, new ConversationTimeComparator());
            }
            // Unlike the merge path, this asserts the list is non-null even when no conversation
            // was merged.
            Intrinsics.checkNotNull(arrayList2);
            this.conversationData.postValue(arrayList2);
            this.conversationData.getState().postValue(StateLiveData.State.Success);
            LogUtils.d("接收到信息了----查询数据------------");
            SharedPreferences preferences = SpHelper.getSharedPreferences(this, "chat_sp_group");
            Intrinsics.checkNotNullExpressionValue(preferences, "sp(SpkeyConstant.CHAT_SP_GROUP)");
            // The stored count overwrites the previous value rather than adding to it.
            SpHelper.putInt(preferences, "unread_number_push_friend", unreadTotal);
            Objects.requireNonNull(FriendListVM.INSTANCE);
            FriendListVM.count.postValue(unreadTotal);
        }
    }

    public final void loadConversations() {
        RongIMClient.getInstance().getConversationList(new ConversationCallback(this.conversations), Conversation.ConversationType.PRIVATE);
    }
}
