/*
 * Requests the next page of the project list when the adapter's load-more module asks for it. It
 * reads and advances paging state held on the activity, and ProjectListObserver later sets
 * loadMoreEnabled from each page's size.
 */
package app.health.listener;

import com.garvefen.healthmgr.healthProject.act.ProjectListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectListLoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final ProjectListActivity activity;

    public ProjectListLoadMoreListener(ProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        ProjectListActivity activity = this.activity;
        int defaultFlag = ProjectListActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.loadMoreEnabled) {
            // The page number advances before the request, so the request asks for the new page.
            ++activity.pageNum;
            activity.getJkServiceViewModel().loadNetProjects(activity.pageNum, activity.pageSize);
        } else {
            // When no further pages are expected, the load-more footer is ended instead of sending
            // a request.
            activity.getAdapter().getLoadMoreModule().loadMoreEnd(true);
        }

    }
}
