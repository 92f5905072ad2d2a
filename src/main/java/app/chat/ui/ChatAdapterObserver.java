/*
 * Reacts to every change of the observed LiveData, whatever value it carries, by having the chat
 * list's adapter redraw all rows.
 */
package app.chat.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R$id;
import com.garvefen.common.act.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatAdapterObserver implements Observer {
    public final ChatActivity activity;

    public ChatAdapterObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R$id.recyclerView)).getAdapter();
        // The RecyclerView may have no adapter attached yet, and then the change is ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
