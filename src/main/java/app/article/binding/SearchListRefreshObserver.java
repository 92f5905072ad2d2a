/*
 * Mirrors SearchListObserver: each emitted list is null-checked and passed to
 * SearchArticleActivity.showArticles. Whichever LiveData it is attached to therefore drives the
 * same display path.
 */
package app.article.binding;

import androidx.lifecycle.Observer;

import com.garvefen.common.article.act.SearchArticleActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Second observer that shows a list of articles in SearchArticleActivity.
 */
public final class SearchListRefreshObserver implements Observer {
    public final SearchArticleActivity activity;

    @Override
    public final void onChanged(Object o) {
        SearchArticleActivity activity = this.activity;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null list fails this check, and showArticles is not called.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        activity.showArticles(list);
    }

    public SearchListRefreshObserver(SearchArticleActivity activity) {
        this.activity = activity;
    }
}
