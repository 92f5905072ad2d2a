/*
 * Applies one incoming conversation update to the message screen's row of message type 1. Every
 * row in controlItems with type 1 takes the conversation's content, time and unread count, with
 * null text stored as an empty string. If no such row exists, a new type-1 row is appended with a
 * fixed image id and title, and controlItems is handed back to the adapter.
 */
package app.message.observer;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.bean.ConversationMsg;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import com.garvefen.healthmgr.sysMsg.bean.MessageControlBean;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ConversationMessageObserver implements Observer {
    public final MessageActivity activity;

    public ConversationMessageObserver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MessageActivity activity = this.activity;
        ConversationMsg it = (ConversationMsg)obj;
        int state = MessageActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // index counts the rows as they are visited. changedIndex holds the position of the last
        // type-1 row updated, or -1 when none was found.
        int index = 0;
        int changedIndex = -1;
        Iterator iterator = activity.controlItems.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;

            // index can only turn negative by wrapping past Integer.MAX_VALUE, and in that case
            // this throws rather than reading a bad position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            if (((MessageControlBean)item).getMsgType() == 1) {
                MessageControlBean msgBean = activity.controlItems.get(index);
                String content = it.getContent();
                if (content == null) {
                    content = "";
                }

                msgBean.setLastMsg(content);
                MessageControlBean timeBean = activity.controlItems.get(index);
                String time = it.getTime();
                if (time == null) {
                    time = "";
                }

                timeBean.setLastTime(time);
                activity.controlItems.get(index).setUnReadNum(it.getUnreadMessageCount());
                changedIndex = index;
            }
            index = next;
        }

        // A match means the row already existed, so a change notification for its position is
        // enough. Otherwise the list grew, and the whole data set is passed to the adapter again.
        if (changedIndex > -1) {
            activity.getAdapter().notifyItemChanged(changedIndex);
        } else {
            String content = it.getContent();
            String time = it.getTime();
            activity.controlItems.add(new MessageControlBean(2131231187, "客服消息", content == null ? "" : content, time == null ? "" : time, it.getUnreadMessageCount(), 1, it.getGroup_id(), ""));
            activity.getAdapter().setNewData(activity.controlItems);
        }

    }

}
