/*
 * Observer for the SetRemarksInfo event that ignores the posted value and reloads the view model's
 * conversation list.
 */
package app.vm.coroutine;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.FriendConversationListVM;

public final class RemarksObserver implements Observer {
    public final FriendConversationListVM viewModel;


    @Override
    public final void onChanged(Object it) {
        this.viewModel.loadConversations();
    }

    public RemarksObserver(FriendConversationListVM viewModel) {
        this.viewModel = viewModel;
    }
}
