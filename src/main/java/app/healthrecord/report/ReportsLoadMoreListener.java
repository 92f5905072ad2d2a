package app.healthrecord.report;

import com.garvefen.healthmgr.healthRecord.act.HealthReportsActivity;

import n1.t.b.Intrinsics;
import s.a.a.a.a.o.OnLoadMoreListener;

/**
 * Pages the report list. The page number only advances while the activity says more data exists.
 */
public final class ReportsLoadMoreListener implements OnLoadMoreListener {
    public final HealthReportsActivity activity;

    public ReportsLoadMoreListener(HealthReportsActivity healthReportsActivity) {
        this.activity = healthReportsActivity;
    }

    @Override
    public final void onLoadMore() {
        HealthReportsActivity activity = this.activity;
        int DEFAULT_VALUE = HealthReportsActivity.DEFAULT_VALUE;
        Intrinsics.e(activity, "this$0");
        if (activity.hasMore) {
            // The page is incremented before the request, so the request asks for the next page.
            activity.mPage++;
            activity.getViewModel().loadReports(activity.mPage, activity.mPageSize);
        } else {
            // With no further pages the adapter's load-more is ended, and the boolean flag is
            // passed as true.
            activity.getAdapter().l().g(true);
        }
    }
}
