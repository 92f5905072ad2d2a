/*
 * Reacts to an evaluation result delivered through LiveData on the appointment detail page. When
 * the delivered Resource passes the status check and carries a TaskEvaluate, the observer walks
 * the fragment's nodeList and writes the evaluation into matching sub tasks in place. It then
 * redraws the bottom list once, but only if at least one sub task changed.
 */
package app.homeservice.ui;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.TaskEvaluate;
import com.garvefen.healthmgr.homeservice.bean.TaskOrderNodeListBean;
import com.garvefen.healthmgr.homeservice.fragment.AppointDetailNewFragment;

import java.util.Iterator;
import java.util.List;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AppointDetailObserver9 implements Observer {
    public final AppointDetailNewFragment fragment;

    public AppointDetailObserver9(AppointDetailNewFragment appointDetailNewFragment) {
        this.fragment = appointDetailNewFragment;
    }

    // Attaches the loaded evaluation to every sub task that shows the customer evaluation.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AppointDetailNewFragment appointDetailNewFragment = this.fragment;
        Resource resource = (Resource) obj;
        int noId = AppointDetailNewFragment.NO_ID;
        // Continues only when UiHelper.getAppointStatusOrdinal returns 0; any other result leaves
        // nodeList untouched, and a null payload is skipped on the next check.
        if (UiHelper.getAppointStatusOrdinal(appointDetailNewFragment, "this$0", resource) == 0) {
            TaskEvaluate taskEvaluate = (TaskEvaluate) resource.getData();
            if (taskEvaluate != null) {
                Iterator<TaskOrderNodeListBean> iterator = appointDetailNewFragment.nodeList.iterator();
                // Records whether any sub task matched, so the adapter is notified once after the
                // whole walk instead of once per match.
                boolean updated = false;
                while (iterator.hasNext()) {
                    List<TaskOrderNodeListBean.SubTasks> subTasks = iterator.next().getSubTasks();
                    if (subTasks != null) {
                        for (TaskOrderNodeListBean.SubTasks subTask : subTasks) {
                            // Both conditions must hold: a sub task with result display flag 1 but
                            // a different extendFunc is skipped. Nodes whose sub task list is null
                            // are passed over above.
                            if (subTask.getTaskResultShow() == 1 && Intrinsics.areEqual(subTask.getExtendFunc(), "customer_evaluate")) {
                                subTask.setTaskEvaluate(taskEvaluate);
                                updated = true;
                            }
                        }
                    }
                }
                if (updated) {
                    View view = appointDetailNewFragment.getView();
                    // The sub tasks are changed in place, so the adapter behind rv_six_bottom
                    // already holds the new data and only needs a full notify to redraw.
                    RecyclerView.Adapter adapter = ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_six_bottom))).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
