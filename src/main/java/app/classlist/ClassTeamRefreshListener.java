/*
 * Reloads the team list on refresh, choosing the source by role. Doctors fetch through
 * GetProjectDoctorTeamDoctorCoroutine into the view model's userList. Others fetch through
 * getProjectTeamList into users.
 */
package app.classlist;

import app.vm.coroutine.AppSession;
import app.vm.coroutine.GetProjectDoctorTeamDoctorCoroutine;
import app.vm.coroutine.ProjectTeamListKt;
import com.garvefen.common.course.act.ClassTeamActivity;
import com.garvefen.common.vm.ProjectVM;

public final class ClassTeamRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    public final ClassTeamActivity activity;

    public ClassTeamRefreshListener(final ClassTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(final com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        final ClassTeamActivity classTeamActivity = this.activity;
        final int defaultValue = ClassTeamActivity.defaultValue;
        final AppSession instance = AppSession.INSTANCE;
        // isDoctor is read on every refresh, so a change in its value takes effect on the next
        // refresh.
        if (AppSession.isDoctor) {
            final ProjectVM projectVM = classTeamActivity.getProjectVM();
            // teamId is copied into a local before the lambda captures it, so the request uses the
            // value held when the refresh began.
            final long teamId = classTeamActivity.teamId;
            projectVM.getUserList().launchAndSmartPost((scope, cont) -> new GetProjectDoctorTeamDoctorCoroutine(teamId).invoke(cont));
            return;
        }
        final ProjectVM projectVM2 = classTeamActivity.getProjectVM();
        final long teamId2 = classTeamActivity.teamId;
        projectVM2.getUsers().launchAndSmartPost((scope, cont) -> ProjectTeamListKt.getProjectTeamList(teamId2, cont));
    }
}
