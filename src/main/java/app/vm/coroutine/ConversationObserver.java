/*
 * Watches the conversation list and, the first time it arrives non-empty, subscribes the view
 * model to login status and to five bus events, each of which reloads the conversation list. All
 * subscriptions are bound to the given lifecycle owner.
 */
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
     * Set once the subscriptions exist and never cleared, so later updates cannot subscribe a
     * second time.
     */
    private boolean registered;

    /**
     * Registers the event observers only when the list is non-empty. They are registered once, on
     * the first non-empty update.
     */
    @Override
    public final void onChanged(Object value) {
        // A null value counts as empty, so nothing is subscribed until real entries arrive.
        Collection<?> collection = (Collection<?>)((Iterable<?>)((ArrayList<?>)value));
        boolean empty = true;
        if (collection != null && !collection.isEmpty())
            empty = false;
        if (!empty && !this.registered) {
            this.registered = true;
            AppSession.loginStatus.observe(this.owner, (Observer)new UnreadCountObserver(this.viewModel), true);
            LiveEventBus.get("UpdateConversationFriend").observe(this.owner, (Observer)new UpdateFriendObserver(this.viewModel));
            // Sticky, so a message event posted before this subscription is still delivered once.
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
