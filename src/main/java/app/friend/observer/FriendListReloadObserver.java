/*
 * Stateless observer shared through its static instance; any change, whatever its value, calls
 * FriendListVM.INSTANCE.getFilterMembers.
 */
package app.friend.observer;

import androidx.lifecycle.Observer;

import com.garvefen.common.vm.FriendListVM;
import com.garvefen.healthmgr.account.fragment.FriendListFragment;

public final class FriendListReloadObserver implements Observer {
    public static final FriendListReloadObserver instance = new FriendListReloadObserver();

    @Override
    public final void onChanged(Object obj) {
        int i = FriendListFragment.DEFAULT_VALUE;
        FriendListVM.INSTANCE.getFilterMembers();
    }
}
