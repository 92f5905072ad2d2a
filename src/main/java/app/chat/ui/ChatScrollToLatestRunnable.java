/*
 * Runnable that smoothly scrolls the chat RecyclerView of ChatActivity to its end when run, doing
 * the same work as ChatScrollToEndRunnable.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollToLatestRunnable implements Runnable {
    public final ChatActivity activity;

    public ChatScrollToLatestRunnable(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final void run() {
        // The view is looked up when the runnable runs, not when it is created.
        RecyclerView recyclerView = (RecyclerView)this.activity.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        RecyclerViewExtKt.smoothScrollToEnd(recyclerView);
    }
}
