/*
 * Reacts to a user-list change on the group-message choose screen. It reads the shared
 * TermUserListVM.userList value, hands it to the activity for display and ends the member
 * pull-to-refresh.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.just.agentweb.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.course.act.ClassSendGroupMsgChooseActivity;
import com.garvefen.common.vm.TermUserListVM;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseUserListObserver implements Observer<ArrayList> {
    public final ClassSendGroupMsgChooseActivity activity;

    public ChooseUserListObserver(ClassSendGroupMsgChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ArrayList it) {
        NoStickyLiveData userList = TermUserListVM.userList;
        LogUtils.o1(activity, Intrinsics.stringPlus("\u83b7\u53d6\u8fc7\u6ee4\u5230\u7684\u4f1a\u54584444444\uff1a", userList.getData()));
        // The observed argument is ignored and the list is re-read from the shared live data. A
        // null value becomes an empty list, so this call never passes null to showMembers.
        ArrayList list = (ArrayList) userList.getData();
        activity.showMembers(list == null ? new ArrayList<>() : list);
        ((SmartRefreshLayout) activity.findViewById(R.id.memberRefresh)).finishRefresh();
    }
}
