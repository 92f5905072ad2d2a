/*
 * Observer on the login status value that ignores what changed and reloads the view model's
 * conversation list each time it fires.
 */
package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.FriendConversationListVM;

public final class UnreadCountObserver implements Observer {
    public final FriendConversationListVM viewModel;


    @Override
    public final void onChanged(Object value) {
        this.viewModel.loadConversations();
    }

    public UnreadCountObserver(FriendConversationListVM viewModel) {
        this.viewModel = viewModel;
    }
}
