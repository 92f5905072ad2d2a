/*
 * Receives each page of articles from LiveData, appends it to the fragment's accumulated articles
 * list, redraws the adapter and sets the load-more state along with the isLoading flag. An empty
 * or null page, or one shorter than pageSize, ends paging. A full page leaves isLoading true so
 * that ArticleLoadMoreListener will ask for the next page.
 */
package app.article.listener;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleListObserver implements Observer {

    public final NewArticleListFragment fragment;

    public ArticleListObserver(NewArticleListFragment articleListFragment) {
        this.fragment = articleListFragment;
    }


    @Override
    public final void onChanged(Object o) {
        NewArticleListFragment articleListFragment = this.fragment;
        final List it = (List) o;
        int i = NewArticleListFragment.defaultValue;
        Intrinsics.checkNotNullParameter(articleListFragment, "this$0");
        // The current load-more spinner is finished first, whether or not more pages follow.
        articleListFragment.getAdapter().getLoadMoreModule().loadMoreComplete();
        boolean z = it == null || it.isEmpty();
        if (z) {
            articleListFragment.isLoading = false;
            articleListFragment.getAdapter().getLoadMoreModule().loadMoreEnd(false);
            return;
        }
        articleListFragment.articles.addAll(it);
        // With pageSize 10, a page of 10 items keeps paging on and a page of 7 ends it.
        if (it.size() >= articleListFragment.pageSize) {
            articleListFragment.isLoading = true;
            articleListFragment.getAdapter().setList(articleListFragment.articles);
        } else {
            articleListFragment.isLoading = false;
            articleListFragment.getAdapter().setList(articleListFragment.articles);
            articleListFragment.getAdapter().getLoadMoreModule().loadMoreEnd(false);
        }
    }
}
