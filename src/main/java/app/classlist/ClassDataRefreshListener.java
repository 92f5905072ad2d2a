/*
 * Pull-to-refresh handler for the class data screen that chooses one of four ProjectVM file-list
 * requests from two flags: AppSession.isDoctor and the activity's isProject. Each request is built
 * from the activity's projectId, and termId is added only in the doctor, non-project case.
 */
package app.classlist;

import com.garvefen.common.course.act.ClassDataActivity;
import com.garvefen.common.vm.ProjectVM;

import app.vm.coroutine.AppSession;
import app.vm.coroutine.ProjectTermFileListCoroutine;
import app.vm.coroutine.ProjectTermFileListTask;
import app.vm.coroutine.ProjectTermFileListThreeTask;
import app.vm.coroutine.ProjectTermFileListTwoTask;

import s.y.a.a.c.i;
import s.y.a.a.g.c;

public final class ClassDataRefreshListener implements c {
    public final ClassDataActivity activity;

    public ClassDataRefreshListener(ClassDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void p(i it) {
        // Example: a doctor viewing a term (isProject false) triggers termFileListThreeRequest
        // with both projectId and termId, while a non-doctor on a project triggers
        // termFileListRequest.
        if (AppSession.isDoctor) {
            if (activity.isProject) {
                ProjectVM vm = activity.getProjectVM();
                long projectId = activity.projectId;
                vm.termFileListTwoRequest.request(new ProjectTermFileListTwoTask(projectId, null));
            } else {
                ProjectVM vm = activity.getProjectVM();
                long projectId = activity.projectId;
                long termId = activity.termId;
                vm.termFileListThreeRequest.request(new ProjectTermFileListThreeTask(projectId, termId, null));
            }
        } else if (activity.isProject) {
            ProjectVM vm = activity.getProjectVM();
            long projectId = activity.projectId;
            vm.termFileListRequest.request(new ProjectTermFileListTask(projectId, null));
        } else {
            ProjectVM vm = activity.getProjectVM();
            long projectId = activity.projectId;
            vm.fileListRequest.request(new ProjectTermFileListCoroutine(projectId, null));
        }
    }
}
