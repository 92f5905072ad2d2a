/*
 * Refreshes the message screen's row of message type 0 from a loaded page of in-site messages. On
 * a successful result with at least one record, each type-0 row in controlItems is replaced by a
 * new bean. The bean is built from the first record's text and send time, plus an unread count
 * kept in shared preferences for the current user. Error and other statuses change nothing.
 */
package app.message.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.User;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.sysMsg.act.MessageActivity;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;
import com.garvefen.healthmgr.sysMsg.bean.MessageControlBean;

import java.util.Iterator;
import java.util.List;

import app.ui.view.SpHelper;
import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.TimeUtils;
import kotlin.collections.CollectionsKt;

public final class OfficialMessageObserver implements Observer {
    public final MessageActivity activity;

    public OfficialMessageObserver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        MessageActivity activity = this.activity;
        Resource resource = (Resource)obj;
        int state = MessageActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only SUCCESS does any work. The ERROR and default labels are empty, so the fall-through
        // from SUCCESS has no effect.
        switch(resource.getStatus()) {
            case SUCCESS:
                InnerMessageListBean data = (InnerMessageListBean)resource.getData();
                // An empty record list leaves the row untouched, because record 0 is read below.
                if (data != null && !data.getRecords().isEmpty()) {
                    int index = 0;
                    Iterator iterator = activity.controlItems.iterator();

                    while(iterator.hasNext()) {
                        Object item = iterator.next();
                        int next = index + 1;

                        // This throws if the running index has wrapped negative past
                        // Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        if (((MessageControlBean)item).getMsgType() == 0) {
                            List<MessageControlBean> items = activity.controlItems;
                            String content = ((InnerMessageListBean.Record)data.getRecords().get(0)).getText();
                            if (content == null) {
                                content = "";
                            }
                            // sendTime holds epoch milliseconds as a string and is formatted with
                            // the pattern yyyy-MM-dd HH:mm. Long.parseLong throws
                            // NumberFormatException on a non-numeric value.
                            String time = TimeUtils.millis2String(Long.parseLong(((InnerMessageListBean.Record)data.getRecords().get(0)).getSendTime()), "yyyy-MM-dd HH:mm");
                            Intrinsics.checkNotNullExpressionValue(time, "millis2String(\n         \u2026                        )");
                            User user = AppSession.userData.getValue();
                            // With no user, or a user without a nowId, the id falls back to 0, so
                            // the key read below becomes 0_official_message_num.
                            long userId = user != null && user.getNowId() != null ? ((Number)user.getNowId()).longValue() : 0L;
                            // The count defaults to 0 when the key is missing. For example, user
                            // id 42 reads key 42_official_message_num from the chat_sp_group
                            // preferences.
                            int unread = SpHelper.getSharedPreferences(activity, "chat_sp_group").getInt(userId + "_official_message_num", 0);

                            // set replaces the row at the same position without changing the list
                            // size. Message type 0 lets the next successful result find the row
                            // again.
                            items.set(index, new MessageControlBean(2131231172, "站内信", content, time, unread, 0, "-1", ""));
                            activity.getAdapter().notifyItemChanged(index);
                        }
                        index = next;
                    }
                }
            case ERROR:
            default:
        }
    }
}
