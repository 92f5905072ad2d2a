/*
 * Runnable that triggers autoRefresh on the activity's srl_refresh layout. This starts a refresh
 * as if the user had pulled, which calls the layout's refresh listener.
 */
package app.classlist;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.course.act.ClassTeamActivity;

public final class ClassTeamFinishRefreshTask implements Runnable {
    public final ClassTeamActivity activity;

    public ClassTeamFinishRefreshTask(final ClassTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final ClassTeamActivity classTeamActivity = this.activity;
        final int defaultValue = ClassTeamActivity.defaultValue;
        ((SmartRefreshLayout)classTeamActivity.findViewById(com.garvefen.common.R.id.srl_refresh)).autoRefresh();
    }
}
