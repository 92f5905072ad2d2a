/*
 * Handles a conversation update that moves a group from the pending conversations list onto the
 * row list. It searches for the group id among the row ids in controlItems and among the entries
 * of activity.conversations, removes the first pending match, and then calls
 * activity.requestProjectChat(). A matching row takes the conversation's unread count, content,
 * time and portrait. With no match, a new type-2 row is appended and announced as inserted at the
 * end of the adapter's data.
 */
package app.message.observer;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.bean.ConversationMsg;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import com.garvefen.healthmgr.sysMsg.bean.MessageControlBean;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationRemoveObserver implements Observer {
    public final MessageActivity activity;

    public ConversationRemoveObserver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MessageActivity activity = this.activity;
        ConversationMsg it = (ConversationMsg)obj;
        int state = MessageActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Iterator<MessageControlBean> itemIterator = activity.controlItems.iterator();
        int conversationPos = 0;
        int pos = 0;

        // pos ends at the first row whose id equals the group id, or -1 once the iterator runs
        // out. For example, ids [a, b, c] with group id c give 2, and group id d gives -1.
        while(true) {
            if (!itemIterator.hasNext()) {
                pos = -1;
                break;
            }
            if (Intrinsics.areEqual(itemIterator.next().getId(), it.getGroup_id())) {
                break;
            }
            ++pos;
        }

        Iterator<ConversationMsg> conversationIterator = activity.conversations.iterator();

        // conversationPos is found the same way, but over activity.conversations and comparing
        // group ids.
        while(true) {
            if (!conversationIterator.hasNext()) {
                conversationPos = -1;
                break;
            }
            if (Intrinsics.areEqual(conversationIterator.next().getGroup_id(), it.getGroup_id())) {
                break;
            }
            ++conversationPos;
        }

        // Removal by position takes out only the first match. Any later entry with the same group
        // id stays in the list.
        if (conversationPos != -1) {
            activity.conversations.remove(conversationPos);
        }

        // This runs before the row update, whether or not an entry was removed.
        activity.requestProjectChat();
        if (pos != -1) {
            // pos was counted over controlItems but indexes the adapter's data, so both must list
            // the same rows in order.
            activity.getAdapter().getData().get(pos).setUnReadNum(it.getUnreadMessageCount());
            String content = it.getContent();
            activity.getAdapter().getData().get(pos).setLastMsg(content == null ? "" : content);
            String time = it.getTime();
            activity.getAdapter().getData().get(pos).setLastTime(time == null ? "" : time);
            activity.getAdapter().getData().get(pos).setPortraitUrl(it.getPortraitUrl());
            activity.getAdapter().notifyItemChanged(pos);
        } else {
            String content = it.getContent();
            String time = it.getTime();
            activity.controlItems.add(new MessageControlBean(0, it.getGroupName(), content == null ? "" : content, time == null ? "" : time, it.getUnreadMessageCount(), 2, it.getGroup_id(), it.getPortraitUrl()));
            // size minus one names the row just added only when the adapter's data is the
            // controlItems list itself.
            activity.getAdapter().notifyItemInserted(activity.getAdapter().getData().size() - 1);
        }
    }
}
