/*
 * Callbacks for the friend list's loading-state helper, with one class serving three cases chosen
 * by id. Each case reads the current value of FriendListVM.mLiveData, passes it to showMembers,
 * and then calls the refresh layout if the fragment still has a view. Case 1 differs only in
 * showing a failure toast first, and each case logs with its own prefix.
 */
package com.garvefen.common.frag;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.necer.utils.CalendarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R$id;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.vm.FriendListVM;

import j0.n;
import j0.t.b.a;
import j0.t.c.k;

import java.util.ArrayList;

public final class MemberLoadCallback extends k implements a {
    /**
     * Set to 0, 1 or 2 by FriendListFragment.observeData; any other value makes invoke throw.
     */
    public final int id;
    /**
     * Cast to FriendListFragment in every case, so it must be one.
     */
    public final Object owner;

    public MemberLoadCallback(int id, Object owner) {
        super(0);
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                FriendListFragment fragment = (FriendListFragment) this.owner;
                NoStickyLiveData mLiveData = FriendListVM.mLiveData;
                CalendarUtil.Y0(fragment, "获取过滤到的会员：" + mLiveData.getValue());
                ArrayList list = (ArrayList) mLiveData.getValue();
                // A null value is shown as an empty list instead of failing.
                fragment.showMembers(list == null ? new ArrayList<>() : list);
                View view = fragment.getView();
                // Skipped when getView() returns null, so a callback that arrives without a view
                // still updates nothing else here.
                if (view != null) ((SmartRefreshLayout) view.findViewById(R$id.memberRefresh)).k();
                break;
            }
            case 1: {
                // 加载失败
                ToastUtils.d("获取失败");
                FriendListFragment fragment = (FriendListFragment) this.owner;
                NoStickyLiveData mLiveData = FriendListVM.mLiveData;
                CalendarUtil.Y0(fragment, "获取过滤到的会员22222：" + mLiveData.getValue());
                ArrayList list = (ArrayList) mLiveData.getValue();
                fragment.showMembers(list == null ? new ArrayList<>() : list);
                View view2 = fragment.getView();
                if (view2 != null) ((SmartRefreshLayout) view2.findViewById(R$id.memberRefresh)).k();
                break;
            }
            case 2: {
                FriendListFragment fragment = (FriendListFragment) this.owner;
                NoStickyLiveData mLiveData = FriendListVM.mLiveData;
                CalendarUtil.Y0(fragment, "获取过滤到的会员111：" + mLiveData.getValue());
                ArrayList list = (ArrayList) mLiveData.getValue();
                fragment.showMembers(list == null ? new ArrayList<>() : list);
                View view3 = fragment.getView();
                if (view3 != null) ((SmartRefreshLayout) view3.findViewById(R$id.memberRefresh)).k();
                break;
            }
            default:
                // throw null raises a NullPointerException for an unknown id.
                throw null;
        }
        return n.a;
    }
}
