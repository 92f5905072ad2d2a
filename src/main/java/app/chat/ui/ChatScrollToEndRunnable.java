/*
 * Runnable that smoothly scrolls the chat RecyclerView of ChatActivity to its last item when run.
 * ChatBeginServiceObserver posts it with a 300 ms delay after changing the message list.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollToEndRunnable implements Runnable {
    public final ChatActivity activity;

    public ChatScrollToEndRunnable(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView)this.activity.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // The view is looked up on each run, so the scroll acts on the list as it is at that
        // moment.
        RecyclerViewExtKt.smoothScrollToEnd(recyclerView);
    }
}
