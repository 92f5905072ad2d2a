/*
 * Treats any emission as a signal to reload the student list. It calls
 * TermUserListVM.getProjectDoctorTermCustomer with the activity's current termId, the same call
 * the pull-to-refresh listener makes.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassStudentsListActivity;
import com.garvefen.common.vm.TermUserListVM;

import kotlin.jvm.internal.Intrinsics;

public final class StudentListReloadObserver implements Observer {
    public final ClassStudentsListActivity activity;

    public StudentListReloadObserver(ClassStudentsListActivity classStudentsListActivity) {
        this.activity = classStudentsListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassStudentsListActivity classStudentsListActivity = this.activity;
        int defaultValue = ClassStudentsListActivity.defaultValue;
        Intrinsics.checkNotNullParameter(classStudentsListActivity, "this$0");
        // The emitted value is never read, so an emission of null still triggers a reload.
        TermUserListVM.INSTANCE.getProjectDoctorTermCustomer(classStudentsListActivity.termId);
    }
}
