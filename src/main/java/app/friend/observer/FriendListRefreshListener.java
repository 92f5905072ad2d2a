package app.friend.observer;

import com.garvefen.common.vm.FriendListVM;
import com.garvefen.healthmgr.account.fragment.FriendListFragment;

import s.y.a.a.c.i;

/**
 * Pull-to-refresh handler that asks the shared view model to fetch filtered members again.
 */
public final class FriendListRefreshListener implements s.y.a.a.g.c {
    public static final FriendListRefreshListener instance = new FriendListRefreshListener();

    @Override
    public final void p(i refreshLayout) {
        int i = FriendListFragment.DEFAULT_VALUE;
        FriendListVM.instance.getFilterMembers();
    }
}
