/*
 * Maps each LoadState change for the conversation list onto the fragment's StateLayout and empty
 * view. The state's ordinal is translated through the fragment's switch map into a case number:
 * case 1 touches the layout only on the first load and clears firstLoad, case 2 sets the Error
 * state, and every other value, including a null state, refreshes the empty view from
 * FriendListVM.conversationList and sets Content.
 */
package app.friend.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lxj.statelayout.StateLayout;
import com.garvefen.common.vm.FriendListVM;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.account.fragment.FriendConversationListFragment;

import java.util.Collection;

import app.ui.state.LoadState;
import app.ui.view.ViewExtKt;

public final class ConversationStateObserver implements Observer {
    public final FriendConversationListFragment fragment;

    public ConversationStateObserver(FriendConversationListFragment friendConversationListFragment) {
        this.fragment = friendConversationListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int index;
        FriendConversationListFragment friendConversationListFragment = this.fragment;
        LoadState loadState = (LoadState) obj;
        int i = FriendConversationListFragment.DEFAULT_INDEX;
        if (loadState == null) {
            // -1 matches no case, so a null state takes the default branch that shows content.
            index = -1;
        } else {
            index = FriendConversationListFragment.WhenMappings.$EnumSwitchMapping$0[loadState.ordinal()];
        }
        if (index == 1) {
            if (friendConversationListFragment.firstLoad) {
                StateLayout.c(friendConversationListFragment.getStateLayout(), false, 1);
            }
            // Cleared after the check, so StateLayout.c runs only while firstLoad is still true,
            // which this line ends.
            friendConversationListFragment.firstLoad = false;
        } else if (index != 2) {
            Collection collection = FriendListVM.conversationList.getValue();
            View view = null;
            if (collection == null || collection.isEmpty()) {
                View view2 = friendConversationListFragment.getView();
                View findViewById = view2 == null ? null : view2.findViewById(R$id.ll_empty);
                ViewExtKt.show(findViewById);
            } else {
                View view3 = friendConversationListFragment.getView();
                if (view3 != null) {
                    view = view3.findViewById(R$id.ll_empty);
                }
                ViewExtKt.hide(view);
            }
            friendConversationListFragment.getStateLayout().e(s.t.b.a.Content);
        } else {
            friendConversationListFragment.getStateLayout().e(s.t.b.a.Error);
        }
    }
}
