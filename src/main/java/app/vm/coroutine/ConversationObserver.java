package app.vm.coroutine;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.vm.FriendConversationListVM;

import java.util.ArrayList;
import java.util.Collection;

public final class ConversationObserver implements Observer {
    public final LifecycleOwner owner;

    public final FriendConversationListVM viewModel;

    /**
     * Registers the event observers only when the list is non-empty. Each non-empty update adds a
     * new set of observers, so one event can reload the list more than once.
     */
    @Override
    public final void onChanged(Object value) {
        Collection<?> collection = (Collection<?>)((Iterable<?>)((ArrayList<?>)value));
        boolean empty = true;
        if (collection != null && !collection.isEmpty())
            empty = false;
        if (!empty) {
            AppSession.loginStatus.observe(this.owner, (Observer)new UnreadCountObserver(this.viewModel), true);
            LiveEventBus.get("UpdateConversationFriend").observe(this.owner, (Observer)new UpdateFriendObserver(this.viewModel));
            // Sticky, so a message event sent before registration still triggers a reload.
            LiveEventBus.get("EventMsgComing").observeSticky(this.owner, (Observer)new NewMsgObserver(this.viewModel));
            LiveEventBus.get("SetRemarksInfo").observe(this.owner, (Observer)new RemarksObserver(this.viewModel));
            LiveEventBus.get("BlockMsg").observe(this.owner, (Observer)new BlockMsgObserver(this.viewModel));
            LiveEventBus.get("ClearMsg").observe(this.owner, (Observer)new ClearMsgObserver(this.viewModel));
        }
    }

    public ConversationObserver(LifecycleOwner owner, FriendConversationListVM viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }
}
