/*
 * Handles the list's load-more request. It either moves the shared query to the next page and asks
 * the view model for it, or tells the adapter that no more data exists. The decision rests on
 * checkItems, isSelectMode and hasLoaded, which ArchivesObserver updates as results arrive.
 */
package app.healthrecord.report;

import com.garvefen.healthmgr.healthRecord.act.HealthArchivesActivity;
import com.garvefen.healthmgr.healthRecord.bean.QueryParamsBean;

import kotlin.jvm.internal.Intrinsics;

// 列表加载更多监听
public final class ArchivesLoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {

    public final HealthArchivesActivity activity;

    public ArchivesLoadMoreListener(HealthArchivesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        HealthArchivesActivity activity = this.activity;
        int defaultIndex = HealthArchivesActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Another page is requested only when at least 50 rows are already shown, isSelectMode is
        // false and the last page came back full. For example, with 40 rows loading ends at once.
        if (activity.checkItems.size() >= 50 && !activity.isSelectMode && activity.hasLoaded) {
            // Clearing initialized makes ArchivesObserver append to checkItems instead of clearing
            // them, and lets it roll the page back if this request fails.
            activity.initialized = false;
            QueryParamsBean queryParams = activity.getQueryParams();
            queryParams.setPage(queryParams.getPage() + 1);
            // The page raised here, for example from 1 to 2, is lowered again by ArchivesObserver
            // on failure or on an empty page.
            activity.getViewModel().queryArchives(activity.getQueryParams());
        } else {
            activity.getAdapter().getLoadMoreModule().loadMoreEnd(true);
        }

    }

}
