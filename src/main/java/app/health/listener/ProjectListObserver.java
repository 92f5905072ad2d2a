/*
 * Applies a loaded page of projects to the list screen. On a Resource whose status is the first
 * enum constant, it clears the records if a refresh is pending, appends the new page and decides
 * from the page size whether more pages exist. It then switches between the empty view and the
 * list and pushes the records to the adapter. It shares records, refreshing, loadMoreEnabled and
 * pageSize with ProjectListLoadMoreListener through the activity.
 */
package app.health.listener;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.act.ProjectListActivity;
import com.garvefen.healthmgr.healthProject.bean.NetProjectListBean;

import app.ui.view.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectListObserver implements Observer {
    public final ProjectListActivity activity;

    public ProjectListObserver(ProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        ProjectListActivity activity = this.activity;
        Resource res = (Resource) it;
        int defaultFlag = ProjectListActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (res.getStatus().ordinal() == 0) {
            NetProjectListBean netProjectListBean = (NetProjectListBean) res.getData();
            if (netProjectListBean != null) {
                // Clearing must come before the append; otherwise a refresh would show earlier
                // pages above the new first page.
                if (activity.refreshing) {
                    activity.records.clear();
                    activity.refreshing = false;
                }

                // A full page means more data may follow. With pageSize 10, a page of 10 records
                // keeps load-more on, and a page of 7 turns it off.
                activity.loadMoreEnabled = netProjectListBean.getRecords().size() >= activity.pageSize;
                activity.records.addAll(netProjectListBean.getRecords());
            }

            // This runs even when data is null, so the empty view reflects whatever records were
            // kept.
            if (activity.records.size() == 0) {
                RelativeLayout noDataLayout = (RelativeLayout) activity.findViewById(R.id.rlNoData);
                Intrinsics.checkNotNullExpressionValue(noDataLayout, "rlNoData");
                ViewExtKt.show((RelativeLayout) noDataLayout);
                RecyclerView dataView = (RecyclerView) activity.findViewById(R.id.rvData);
                Intrinsics.checkNotNullExpressionValue(dataView, "rvData");
                ViewExtKt.hide((RecyclerView) dataView);
            } else {
                RelativeLayout noDataLayout = (RelativeLayout) activity.findViewById(R.id.rlNoData);
                Intrinsics.checkNotNullExpressionValue(noDataLayout, "rlNoData");
                ViewExtKt.hide((RelativeLayout) noDataLayout);
                RecyclerView dataView = (RecyclerView) activity.findViewById(R.id.rvData);
                Intrinsics.checkNotNullExpressionValue(dataView, "rvData");
                ViewExtKt.show((RecyclerView) dataView);
            }

            activity.getAdapter().setList(activity.records);
            // Ending load-more here stops further page requests through
            // ProjectListLoadMoreListener.
            if (!activity.loadMoreEnabled) {
                activity.getAdapter().getLoadMoreModule().loadMoreEnd(true);
            }
        }

    }
}
