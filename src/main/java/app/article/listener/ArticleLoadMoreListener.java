/*
 * Called by the adapter's load-more module when the list nears its end. While the fragment's
 * isLoading flag is set and hasMore is false, it advances pageNum and asks the view model for that
 * page of the channel; the result comes back through ArticleListObserver. When isLoading is false,
 * it marks the list as ended instead.
 */
package app.article.listener;

import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import app.vm.coroutine.AppSession;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleLoadMoreListener implements com.chad.library.adapter.base.listener.OnLoadMoreListener {

    public final NewArticleListFragment fragment;

    public ArticleLoadMoreListener(NewArticleListFragment articleListFragment) {
        this.fragment = articleListFragment;
    }


    @Override
    public final void onLoadMore() {
        NewArticleListFragment articleListFragment = this.fragment;
        int i = NewArticleListFragment.defaultValue;
        Intrinsics.checkNotNullParameter(articleListFragment, "this$0");
        if (articleListFragment.isLoading) {

            if (!articleListFragment.hasMore) {
                // The page number goes up before the request, so after page 1 the next trigger
                // asks for page 2.
                articleListFragment.pageNum++;

                Long customer_id;
                // The channel id is parsed from the view model's url, so a non-numeric url throws
                // NumberFormatException; the customer id is 0 when no user is logged in or the
                // user has none.
                articleListFragment.getArticleVm().getArticlesByChannel(
                        Long.parseLong(articleListFragment.getArticleVm().getUrl()),
                        (AppSession.userData.getValue() == null || (customer_id = ((User) AppSession.userData.getValue()).getCustomer_id()) == null) ? 0l : customer_id.longValue(),
                        articleListFragment.pageNum,
                        articleListFragment.pageSize
                );
            }
        } else {
            articleListFragment.getAdapter().getLoadMoreModule().loadMoreEnd(false);
        }
    }
}
