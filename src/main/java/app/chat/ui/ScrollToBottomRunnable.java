/*
 * Runnable that smooth-scrolls the chat's RecyclerView to its last item. ChatResourceObserver
 * posts it 300 ms after a successful load.
 */
package app.chat.ui;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBottomRunnable implements Runnable {
    public final ChatActivity activity;

    public ScrollToBottomRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The RecyclerView is looked up when the runnable runs, not when it is posted.
        RecyclerView view = (RecyclerView) activity.findViewById(R$id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(view, "recyclerView");
        RecyclerViewExtKt.smoothScrollToEnd(view);
    }
}
