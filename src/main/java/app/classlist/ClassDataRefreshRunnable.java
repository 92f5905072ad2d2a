/*
 * Runnable that starts the srl_refresh layout's automatic refresh, which shows the refresh header
 * and fires the layout's refresh listener as if the user had pulled down.
 */
package app.classlist;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R;
import com.garvefen.common.course.act.ClassDataActivity;

public final class ClassDataRefreshRunnable implements Runnable {
    public final ClassDataActivity activity;

    public ClassDataRefreshRunnable(ClassDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ((SmartRefreshLayout) this.activity.findViewById(R.id.srl_refresh)).autoRefresh();
    }
}
