package app.chat.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.im.bean.ChatMsg;

import java.util.ArrayList;

/**
 * Puts each new message list of the chat VM into the adapter and scrolls to the latest message.
 * The first list allows the welcome cards, which also wait for the consult times.
 */
public final class ChatListObserver implements Observer<ArrayList<ChatMsg>> {
    public final ChatActivity activity;

    public ChatListObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<ChatMsg> list) {
        // A null list leaves the adapter's current rows in place.
        if (list == null) {
            return;
        }
        activity.getChatAdapter().setData(list);
        activity.getChatAdapter().notifyDataSetChanged();
        // canSendCards flips only once, so the welcome cards are tried on the first non-null list
        // alone.
        if (!activity.canSendCards) {
            activity.canSendCards = true;
            activity.sendWelcomeCards();
        }
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Posted 100 ms later, after the data-set change above has been handled.
        recyclerView.postDelayed(new ChatScrollToEndRunnable(activity), 100L);
    }
}
