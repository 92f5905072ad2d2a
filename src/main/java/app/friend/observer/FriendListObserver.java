/*
 * Shows the filtered friend list whenever the observed data changes, then finishes the
 * memberRefresh layout's refresh. The passed value is cast, but the list actually shown is read
 * from FriendListVM.filterMembers.
 */
package app.friend.observer;

import com.garvefen.common.androidktx.core.LogExtKt;
import android.view.View;

import androidx.lifecycle.Observer;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.vm.FriendListVM;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.account.fragment.FriendListFragment;

import java.util.ArrayList;

public final class FriendListObserver implements Observer {
    public final FriendListFragment fragment;

    public FriendListObserver(FriendListFragment friendListFragment) {
        this.fragment = friendListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FriendListFragment friendListFragment = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        int i = FriendListFragment.DEFAULT_VALUE;
        NoStickyLiveData noStickyLiveData = FriendListVM.filterMembers;
        // Logs the current filterMembers value before it is read again below.
        LogExtKt.logd(friendListFragment, "获取过滤到的会员4444444：" + noStickyLiveData.getValue());
        ArrayList members = (ArrayList) noStickyLiveData.getValue();
        // A missing value becomes an empty list, so showFriendList always gets a non-null list.
        if (members == null) {
            members = new ArrayList<>();
        }
        friendListFragment.showFriendList(members);
        View view = friendListFragment.getView();
        ((SmartRefreshLayout) (view == null ? null : view.findViewById(R$id.memberRefresh))).finishRefresh();
    }
}
