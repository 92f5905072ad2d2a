/*
 * Load-more callback for the saved-articles list. While the activity's hasLoaded flag is set, it
 * advances the shared page counter and asks the view model for that page. Otherwise it tells the
 * adapter there is nothing more to load.
 */
package app.activity.web;

import com.garvefen.healthmgr.act.ArticleSaveActivityV2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 加载更多
 */
public final class ArticleLoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final ArticleSaveActivityV2 activity;

    public ArticleLoadMoreListener(ArticleSaveActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        ArticleSaveActivityV2 this_ = this.activity;
        int DEFAULT_VALUE = ArticleSaveActivityV2.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // hasLoaded is set by CollectListObserver when the last page held at least pageSize
        // records, so a short page stops paging here.
        if (this_.hasLoaded) {
            // Incremented before the request so page 1 becomes 2 and the next page is fetched; its
            // records come back through CollectListObserver.
            this_.page++;
            this_.getJkServiceViewModel().loadCollectArticles(this_.page, this_.pageSize);
            return;
        }
        this_.getAdapter().getLoadMoreModule().loadMoreEnd(true);
    }
}
