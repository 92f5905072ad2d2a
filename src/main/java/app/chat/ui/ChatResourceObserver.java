/*
 * Handles the result of a chat request delivered as a Resource, using the status ordinal that
 * UiHelper.getChatStatusOrdinal works out for it. Status 0 shows the bottom input bar, reloads the
 * messages with the activity's isSendingEnabled flag, updates the remaining-count label and
 * schedules a scroll to the newest message. Status 1 reacts to two specific error codes, and every
 * other status is ignored.
 */
package app.chat.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.im.bean.ChatTimeBean;
import com.garvefen.common.network.model.Resource;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatResourceObserver implements Observer {
    public final ChatActivity activity;

    public ChatResourceObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatActivity activity = this.activity;
        Resource resource = (Resource) obj;
        int status = UiHelper.getChatStatusOrdinal(activity, "this$0", resource);
        if (status != 0) {
            if (status == 1) {
                // Error code -11 reloads the messages just as success does, and -13 calls
                // showServiceExhausted. Any other error code does nothing.
                if (resource.getErrorCode() == -11) {
                    activity.getChatVM().loadMessages(activity.isSendingEnabled);
                } else if (resource.getErrorCode() == -13) {
                    activity.showServiceExhausted();
                }
            }
        } else {
            LinearLayout layout = (LinearLayout) activity.findViewById(R$id.llBottom);
            Intrinsics.checkNotNullExpressionValue(layout, "llBottom");
            ViewExtKt.show(layout);
            activity.getChatVM().loadMessages(activity.isSendingEnabled);
            ChatTimeBean chatTime = activity.chatTime;
            if (chatTime != null) {
                Intrinsics.checkNotNull(chatTime);
                // The label shows one less than the stored count without changing chatTime, so
                // times 3 displays 2. A count of 0 or a null chatTime leaves the label as it was.
                if (chatTime.getTimes() > 0) {
                    ChatTimeBean chatTime1 = activity.chatTime;
                    Intrinsics.checkNotNull(chatTime1);
                    String text = Intrinsics.stringPlus("\u5269\u4f59\u6b21\u6570\uff1a", chatTime1.getTimes() - 1);
                    ((TextView) activity.findViewById(R$id.tvProChatTime)).setText(text);
                }
            }
            View view = (RecyclerView) activity.findViewById(R$id.recyclerView);
            Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
            // The scroll runs 300 ms later through ScrollToBottomRunnable, after this callback has
            // returned, not right away.
            view.postDelayed(new ScrollToBottomRunnable(activity), 300L);
        }
    }
}
