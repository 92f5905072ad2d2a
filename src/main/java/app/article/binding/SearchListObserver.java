/*
 * Passes each emitted article list straight to SearchArticleActivity.showArticles after checking
 * that the list is non-null.
 */
package app.article.binding;

import androidx.lifecycle.Observer;

import com.garvefen.common.article.act.SearchArticleActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the list of articles to be displayed in SearchArticleActivity.
 */
public final class SearchListObserver implements Observer {
    public final SearchArticleActivity activity;

    @Override
    public final void onChanged(Object o) {
        SearchArticleActivity activity = this.activity;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(activity,"this$0");
        // A null emission throws here, before showArticles is reached.
        Intrinsics.checkNotNullExpressionValue(list,"it");
        activity.showArticles(list);
    }
    public SearchListObserver(SearchArticleActivity activity) {
        this.activity = activity;
    }
}
