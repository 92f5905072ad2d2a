/*
 * Reacts to a change of the selected project class by asking the activity's ProjectVM to load
 * files for the activity's current classId.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.course.act.ClassDataActivity;
import com.garvefen.common.vm.ProjectVM;

import app.vm.coroutine.LoadProjectClassesTask;
import kotlin.jvm.internal.Intrinsics;

public final class ClassDataProjectObserver2 implements Observer {
    public final ClassDataActivity activity;

    public ClassDataProjectObserver2(ClassDataActivity classDataActivity) {
        this.activity = classDataActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ClassDataActivity classDataActivity = this.activity;
        ProjectBean.ProjectClassBean bean = (ProjectBean.ProjectClassBean) obj;
        int defaultValue = ClassDataActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(classDataActivity, "this$0");
        ProjectVM projectVM = classDataActivity.getProjectVM();
        // classId is read when the value arrives, so the load uses whatever class the activity
        // holds at that moment.
        long classId = classDataActivity.classId;
        // Setting a new LoadProjectClassesTask on termFileListTwo starts the load, and each
        // emission posts a fresh task even when classId has not changed.
        projectVM.termFileListTwo.setValue(new LoadProjectClassesTask(classId, null));
    }
}
