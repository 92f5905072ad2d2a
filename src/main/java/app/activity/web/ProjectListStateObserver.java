/*
 * Shows or hides the project list's no-data layout as the load state changes. The state's ordinal
 * is translated through the activity's WhenMappings table. The case numbers are therefore that
 * table's values, not enum ordinals.
 */
package app.activity.web;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ProjectListActivity;

import kotlin.jvm.internal.Intrinsics;
import s.app.common.ui.state.load.LoadState;
import app.ui.view.ViewExtKt;

/**
 * 项目列表页面监听数据加载情况
 */
public final class ProjectListStateObserver implements Observer {
    public final ProjectListActivity activity;

    public ProjectListStateObserver(ProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        LoadState loadState = (LoadState) object;
        ProjectListActivity this_ = this.activity;
        int DEFAULT_INDEX = ProjectListActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        int state;
        if (loadState == null) {
            // A null state maps to -1, which matches no case and leaves the layout unchanged.
            state = -1;
        } else {
            state = ProjectListActivity.WhenMappings.$SwitchMap$s$app$common$ui$state$load$LoadState[loadState.ordinal()];
        }
        switch (state) {
            // Mapped value 1 hides the no-data layout and 2 shows it. Any other value, including
            // states without a mapping, changes nothing.
            case 1:
                RelativeLayout view2 = this_.findViewById(R.id.rl_no_data);
                Intrinsics.checkNotNullExpressionValue(view2, "rl_no_data");
                ViewExtKt.hide(view2);
                break;
            case 2:
                RelativeLayout noDataView = this_.findViewById(R.id.rl_no_data);
                Intrinsics.checkNotNullExpressionValue(noDataView, "rl_no_data");
                ViewExtKt.show(noDataView);
        }

    }
}
