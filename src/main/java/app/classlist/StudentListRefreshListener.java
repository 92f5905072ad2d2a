/*
 * Handles pull-to-refresh on the class student list by asking the shared TermUserListVM to reload
 * customers for the activity's termId. The refresh indicator is not stopped here;
 * StudentListRefreshObserver calls finishRefresh once the list is shown.
 */
package app.classlist;

import com.garvefen.common.course.act.ClassStudentsListActivity;
import com.garvefen.common.vm.TermUserListVM;

import kotlin.jvm.internal.Intrinsics;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class StudentListRefreshListener implements OnRefreshListener {
    public final ClassStudentsListActivity activity;

    public StudentListRefreshListener(ClassStudentsListActivity classStudentsListActivity) {
        this.activity = classStudentsListActivity;
    }

    @Override // refresh.listener.RefreshListener
    public final void onRefresh(RefreshLayout refreshView) {
        ClassStudentsListActivity classStudentsListActivity = this.activity;
        int defaultValue = ClassStudentsListActivity.defaultValue;
        Intrinsics.checkNotNullParameter(classStudentsListActivity, "this$0");
        Intrinsics.checkNotNullParameter(refreshView, "it");
        // termId is read when the gesture fires, so it must be set before the user can pull to
        // refresh.
        TermUserListVM.INSTANCE.getProjectDoctorTermCustomer(classStudentsListActivity.termId);
    }
}
