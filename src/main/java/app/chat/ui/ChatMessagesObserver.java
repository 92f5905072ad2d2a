/*
 * Refreshes the chat screen's doctor list from each resource update: when UiHelper reports status
 * ordinal 0, the resource's data is cast to a List and handed to ChatActivity.showDoctors, and any
 * other status changes nothing.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;

import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.network.model.Resource;
import app.support.UiHelper;

import java.util.List;

public final class ChatMessagesObserver implements Observer {
    /**
     * Chat screen whose doctor list is refreshed; set once in the constructor and read on every
     * update.
     */
    public final ChatActivity activity;

    public ChatMessagesObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Object o) {
        ChatActivity chatActivity = this.activity;
        Resource resource = (Resource) o;
        int defaultValue = ChatActivity.DEFAULT_VALUE;
        if (UiHelper.getChatStatusOrdinal(chatActivity, "this$0", resource) == 0) {
            ChatActivity.showDoctors(this.activity, (List) resource.getData(), null, 2);
        }
    }
}
