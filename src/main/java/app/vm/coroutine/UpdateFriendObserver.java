/*
 * Observer for the UpdateConversationFriend event that ignores the posted value and reloads the
 * view model's conversation list.
 */
package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.FriendConversationListVM;

public final class UpdateFriendObserver implements Observer {
    public final FriendConversationListVM viewModel;

    @Override
    public final void onChanged(Object value) {
        this.viewModel.loadConversations();
    }

    public UpdateFriendObserver(FriendConversationListVM viewModel) {
        this.viewModel = viewModel;
    }
}
