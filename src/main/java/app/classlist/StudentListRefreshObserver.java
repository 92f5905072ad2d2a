/*
 * On each emission, reads the list to display from TermUserListVM.getTermUsers() rather than from
 * the emitted value. It logs that list, shows it in the activity and then ends the memberRefresh
 * pull-to-refresh.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.core.LogExtKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.course.act.ClassStudentsListActivity;
import com.garvefen.common.vm.TermUserListVM;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class StudentListRefreshObserver implements Observer {
    public final ClassStudentsListActivity activity;

    public StudentListRefreshObserver(ClassStudentsListActivity classStudentsListActivity) {
        this.activity = classStudentsListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassStudentsListActivity classStudentsListActivity = this.activity;
        ArrayList list = (ArrayList) obj;
        int defaultValue = ClassStudentsListActivity.defaultValue;
        Intrinsics.checkNotNullParameter(classStudentsListActivity, "this$0");
        Objects.requireNonNull(TermUserListVM.INSTANCE);
        NoStickyLiveData noStickyLiveData = TermUserListVM.INSTANCE.getTermUsers();
        LogExtKt.logd(classStudentsListActivity, Intrinsics.stringPlus("获取过滤到的会员4444444：", noStickyLiveData.getValue()));
        ArrayList members = (ArrayList) noStickyLiveData.getValue();
        // A null value from the VM becomes an empty list, so showMembers always gets a list and an
        // emission before any data arrives clears the display.
        if (members == null) {
            members = new ArrayList();
        }
        // finishRefresh is called after showMembers, so the refresh indicator stops only once the
        // list is updated, including when the list is empty.
        classStudentsListActivity.showMembers(members);
        ((SmartRefreshLayout) classStudentsListActivity.findViewById(R.id.memberRefresh)).finishRefresh();
    }
}
