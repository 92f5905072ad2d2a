/*
 * Single shared pull-to-refresh listener that answers every refresh gesture by asking
 * FriendListVM.INSTANCE to getFilterMembers; the RefreshLayout argument is not used, and this
 * class does not end the refresh itself.
 */
package app.friend.observer;

import com.garvefen.common.vm.FriendListVM;
import com.garvefen.healthmgr.account.fragment.FriendListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class FriendListRefreshListener implements OnRefreshListener {
    public static final FriendListRefreshListener instance = new FriendListRefreshListener();

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        int i = FriendListFragment.DEFAULT_VALUE;
        FriendListVM.INSTANCE.getFilterMembers();
    }
}
