/*
 * When the report list reaches its end, requests the next page of service reports, or closes
 * load-more if the activity's loading flag is off.
 */
package app.healthrecord.report;

import com.garvefen.healthmgr.healthRecord.act.HealthReportsActivity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class ReportsLoadMoreListener implements OnLoadMoreListener {
    public final HealthReportsActivity activity;

    public ReportsLoadMoreListener(HealthReportsActivity healthReportsActivity) {
        this.activity = healthReportsActivity;
    }

    @Override
    public final void onLoadMore() {
        HealthReportsActivity activity = this.activity;
        int DEFAULT_VALUE = HealthReportsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.loading) {
            // The page number is advanced before the query. Page 1 becomes 2, and page 2 is then
            // requested with the current page size.
            activity.page++;
            activity.getViewModel().queryServiceReports(activity.page, activity.pageSize);
        } else {
            activity.getAdapter().getLoadMoreModule().loadMoreEnd(true);
        }
    }
}
