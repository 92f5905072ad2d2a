package app.classlist;

import com.garvefen.common.course.act.ClassStudentsListActivity;
import com.garvefen.common.vm.TermUserListVM;

import kotlin.jvm.internal.Intrinsics;
import refresh.api.RefreshView;
import refresh.listener.RefreshListener;

/**
 * Reloads the students of this screen's term whenever the user pulls to refresh.
 */
public final class StudentListRefreshListener implements RefreshListener {
    public final ClassStudentsListActivity activity;

    public StudentListRefreshListener(ClassStudentsListActivity classStudentsListActivity) {
        this.activity = classStudentsListActivity;
    }

    @Override // refresh.listener.RefreshListener
    public final void onRefresh(RefreshView refreshView) {
        ClassStudentsListActivity classStudentsListActivity = this.activity;
        int defaultValue = ClassStudentsListActivity.defaultValue;
        Intrinsics.e(classStudentsListActivity, "this$0");
        Intrinsics.e(refreshView, "it");
        // The term id is read at refresh time, so any later change to it is used.
        TermUserListVM.INSTANCE.loadTermUsers(classStudentsListActivity.termId);
    }
}
