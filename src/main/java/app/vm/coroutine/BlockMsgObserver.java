/*
 * Observer for the BlockMsg event that ignores the posted value and reloads the view model's
 * conversation list each time it fires.
 */
package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.FriendConversationListVM;

public final class BlockMsgObserver implements Observer {
    public final FriendConversationListVM viewModel;

    @Override
    public final void onChanged(Object value) {
        this.viewModel.loadConversations();
    }

    public BlockMsgObserver(FriendConversationListVM viewModel) {
        this.viewModel = viewModel;
    }
}
