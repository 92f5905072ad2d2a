/*
 * Merges a freshly observed list of chat conversations into the message screen. A conversation
 * whose group name and portrait URL are both non-blank either updates the row in
 * activity.controlItems whose id equals its group id, or becomes a new row. Every other
 * conversation is added to activity.conversations. Matched rows are edited in place and refreshed
 * one at a time, while new rows are gathered and appended in one batch after the loop. Each call
 * ends with activity.requestProjectChat(), whatever the list held.
 */
package app.message.observer;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.bean.ConversationMsg;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import com.garvefen.healthmgr.sysMsg.bean.MessageControlBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConversationListObserver implements Observer {
    public final MessageActivity activity;

    public ConversationListObserver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MessageActivity activity = this.activity;
        List list = (List)obj;
        int state = MessageActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        List<MessageControlBean> newItems = new ArrayList<>();
        Intrinsics.checkNotNullExpressionValue(list, "list");

        // A conversation that lacks either the group name or the portrait skips the row matching
        // and reaches the add at the end of the loop body. For example, one with a name but a
        // blank portrait goes into conversations and gets no row.
        for (Object item : list) {
            ConversationMsg it = (ConversationMsg)item;
            String groupName = it.getGroupName();
            // 只有群名和头像都不为空的会话才直接显示在列表中
            if (groupName != null && !StringsKt.isBlank(groupName)) {
                String portraitUrl = it.getPortraitUrl();
                if (portraitUrl != null && !StringsKt.isBlank(portraitUrl)) {
                    // index stays -1 when no row id equals the group id. If ids repeat, the first
                    // matching row wins.
                    int index = -1;
                    int position = 0;
                    Iterator<MessageControlBean> iterator = activity.controlItems.iterator();

                    while(iterator.hasNext()) {
                        if (Intrinsics.areEqual(iterator.next().getId(), it.getGroup_id())) {
                            index = position;
                            break;
                        }

                        ++position;
                    }

                    if (index != -1) {
                        // The position found in controlItems is used to index the adapter's data,
                        // so both must hold the same rows in the same order. Null content and time
                        // are stored as empty strings.
                        activity.getAdapter().getData().get(index).setUnReadNum(it.getUnreadMessageCount());
                        String content = it.getContent();
                        activity.getAdapter().getData().get(index).setLastMsg(content == null ? "" : content);
                        String time = it.getTime();
                        activity.getAdapter().getData().get(index).setLastTime(time == null ? "" : time);
                        activity.getAdapter().getData().get(index).setPortraitUrl(it.getPortraitUrl());
                        activity.getAdapter().notifyItemChanged(index);
                    } else {
                        String content = it.getContent();
                        String time = it.getTime();
                        // The new row gets message type 2, image id 0 and the group id as its row
                        // id, so a later update for the same group finds it by id.
                        newItems.add(new MessageControlBean(0, it.getGroupName(), content == null ? "" : content, time == null ? "" : time, it.getUnreadMessageCount(), 2, it.getGroup_id(), it.getPortraitUrl()));
                    }
                    // continue keeps conversations that are shown as rows out of
                    // activity.conversations.
                    continue;
                }
            }
            activity.conversations.add(it);
        }

        // Batching means one setNewData refresh for any number of new rows, and none when every
        // shown conversation matched an existing row.
        if (newItems.size() > 0) {
            activity.controlItems.addAll(newItems);
            activity.getAdapter().setNewData(activity.controlItems);
        }

        activity.requestProjectChat();
    }
}
