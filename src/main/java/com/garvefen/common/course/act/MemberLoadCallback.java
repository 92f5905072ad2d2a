/*
 * Runs the follow-up for one outcome of the term-user load in ClassStudentsListActivity, chosen by
 * mode. initData there creates three instances with modes 0, 1 and 2 and passes them to
 * observeState. Every mode logs the current term-user value, shows it through showMembers with an
 * empty list in place of null, and finishes the pull-to-refresh; mode 1 first shows a failure
 * toast.
 */
package com.garvefen.common.course.act;

import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.androidktx.core.LogExtKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.User;
import com.garvefen.common.vm.TermUserListVM;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberLoadCallback extends Lambda implements Function0 {
    /**
     * Typed as Object but cast to ClassStudentsListActivity in every mode, so any other owner
     * fails with ClassCastException when invoked.
     */
    public final Object owner;
    /**
     * Set once in the constructor; only 0, 1 and 2 are handled.
     */
    public final int mode;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Reads the shared value at call time, not a value captured earlier, so the latest
                // list is shown.
                NoStickyLiveData termUsers = TermUserListVM.INSTANCE.getTermUsers();
                LogExtKt.logd((ClassStudentsListActivity) this.owner, Intrinsics.stringPlus("获取过滤到的会员：", termUsers.getValue()));
                ClassStudentsListActivity target = (ClassStudentsListActivity) this.owner;
                ArrayList members = (ArrayList<User>) termUsers.getValue();
                // A null value renders as an empty list rather than failing in showMembers.
                if (members == null) {
                    members = new ArrayList<>();
                }

                target.showMembers(members);
                ((SmartRefreshLayout) (((ClassStudentsListActivity) this.owner).findViewById(R.id.memberRefresh))).finishRefresh();
                return Unit.INSTANCE;
            }
            case 1: {
                // Failure mode: the toast comes first, then the same redraw as mode 0, so whatever
                // list the data still holds stays on screen.
                ToastUtils toast = new ToastUtils();
                toast.setGravity(17, 0, 0);
                toast.show("获取失败");

                NoStickyLiveData termUsers = TermUserListVM.INSTANCE.getTermUsers();
                LogExtKt.logd((ClassStudentsListActivity) this.owner, Intrinsics.stringPlus("获取过滤到的会员22222：", termUsers.getValue()));
                ClassStudentsListActivity target = (ClassStudentsListActivity) this.owner;
                ArrayList members = (ArrayList<User>) termUsers.getValue();
                if (members == null) {
                    members = new ArrayList<>();
                }

                target.showMembers(members);
                ((SmartRefreshLayout) (((ClassStudentsListActivity) this.owner).findViewById(R.id.memberRefresh))).finishRefresh();
                return Unit.INSTANCE;
            }
            case 2: {
                NoStickyLiveData termUsers = TermUserListVM.INSTANCE.getTermUsers();
                LogExtKt.logd((ClassStudentsListActivity) this.owner, Intrinsics.stringPlus("获取过滤到的会员111：", termUsers.getValue()));
                ClassStudentsListActivity target = (ClassStudentsListActivity) this.owner;
                ArrayList members = (ArrayList<User>) termUsers.getValue();
                if (members == null) {
                    members = new ArrayList<>();
                }

                target.showMembers(members);
                ((SmartRefreshLayout) (((ClassStudentsListActivity) this.owner).findViewById(R.id.memberRefresh))).finishRefresh();
                return Unit.INSTANCE;
            }
            default:
                // Any mode outside 0 to 2 throws NullPointerException.
                throw null;
        }
    }

    public MemberLoadCallback(int mode, Object owner) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.mode = mode;
        this.owner = owner;
    }
}
