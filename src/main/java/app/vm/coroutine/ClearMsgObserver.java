/*
 * Observer for the ClearMsg event that discards the posted value and reloads the view model's
 * conversation list.
 */
package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.FriendConversationListVM;

public final class ClearMsgObserver implements Observer {
    public final FriendConversationListVM viewModel;

    @Override
    public final void onChanged(Object it) {
        this.viewModel.loadConversations();
    }

    public ClearMsgObserver(FriendConversationListVM viewModel) {
        this.viewModel = viewModel;
    }
}
