/*
 * Holds a mode and an owning fragment. When invoked, it reads the view model's filterMembers
 * value, logs it and hands it to the fragment's showFriendList. The mode selects the branch, and
 * the three branches differ only in their log text and in the toast shown by mode 1.
 */
package com.garvefen.healthmgr.account.fragment;

import com.garvefen.common.androidktx.core.LogExtKt;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.vm.FriendListVM;
import com.garvefen.healthmgr.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FriendListLoader extends Lambda implements Function0 {

    /**
     * Only 0, 1 and 2 are handled; any other value reaches throw null, which raises a
     * NullPointerException when invoked.
     */
    public final int mode;
    /**
     * Typed as Object but cast to FriendListFragment in every branch, so any other owner fails
     * with a ClassCastException.
     */
    public final Object owner;

    @Override
    public final Object invoke() {
        int i = mode;
        // All branches fall back to an empty list when the view model holds no value, so the list
        // view is bound even on failure, as long as the fragment's view is there.
        if (i != 0) {
            if (i == 1) {
                ToastUtils utils = new ToastUtils();
                // Gravity 17 is Gravity.CENTER, with no offset.
                utils.setGravity(17, 0, 0);
                utils.show("获取失败");
                Objects.requireNonNull(FriendListVM.INSTANCE);
                LogExtKt.logd((FriendListFragment) owner, "获取过滤到的会员22222：" + FriendListVM.filterMembers.getValue());
                // The value is cast to ArrayList unchecked, so a list of another class would fail
                // here.
                ArrayList members = (ArrayList) FriendListVM.filterMembers.getValue();
                // showFriendList and the findViewById call both need the view, so a state that
                // arrives with no view gets only the toast and the log.
                if (((FriendListFragment)owner).getView() != null) {
                    ((FriendListFragment)owner).showFriendList(members == null ? new ArrayList<>() : members);
                    ((SmartRefreshLayout) ((FriendListFragment)owner).getView().findViewById(R.id.memberRefresh)).finishRefresh();
                }
                return Unit.INSTANCE;
            }
            if (i != 2) {
                throw null;
            }
            Objects.requireNonNull(FriendListVM.INSTANCE);
            LogExtKt.logd((FriendListFragment) owner, "获取过滤到的会员111：" + FriendListVM.filterMembers.getValue());
            ArrayList members = (ArrayList) FriendListVM.filterMembers.getValue();
            if (((FriendListFragment)owner).getView() != null) {
                ((FriendListFragment)owner).showFriendList(members == null ? new ArrayList<>() : members);
                ((SmartRefreshLayout) ((FriendListFragment)owner).getView().findViewById(R.id.memberRefresh)).finishRefresh();
            }
            return Unit.INSTANCE;
        }
        Objects.requireNonNull(FriendListVM.INSTANCE);
        LogExtKt.logd((FriendListFragment) owner, "获取过滤到的会员：" + FriendListVM.filterMembers.getValue());
        ArrayList members = (ArrayList) FriendListVM.filterMembers.getValue();
        if (((FriendListFragment)owner).getView() != null) {
            ((FriendListFragment)owner).showFriendList(members == null ? new ArrayList<>() : members);
            ((SmartRefreshLayout) ((FriendListFragment)owner).getView().findViewById(R.id.memberRefresh)).finishRefresh();
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches invoke taking no arguments; the first argument becomes mode.
     */
    public FriendListLoader(int goto_Order_list, Object obj) {
        super(0);
        mode = goto_Order_list;
        owner = obj;
    }
}
