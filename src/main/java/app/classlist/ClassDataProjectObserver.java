/*
 * Whenever the observed integer changes, re-requests the project term file list through the
 * activity's ProjectVM for its current projectId. The emitted value itself is not used.
 */
package app.classlist;

import androidx.lifecycle.Observer;

import com.garvefen.common.course.act.ClassDataActivity;
import com.garvefen.common.vm.ProjectVM;

import app.vm.coroutine.ProjectTermFileListTask;

public final class ClassDataProjectObserver implements Observer<Integer> {
    public final ClassDataActivity activity;

    public ClassDataProjectObserver(ClassDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer it) {
        ProjectVM vm = activity.getProjectVM();
        long projectId = activity.projectId;
        vm.termFileListRequest.request(new ProjectTermFileListTask(projectId, null));
    }
}
