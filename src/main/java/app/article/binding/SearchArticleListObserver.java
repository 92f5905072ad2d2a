/*
 * Appends each emitted article list to SearchArticleActivity's articleList and shows the shared
 * FloatWindow. The window is given the accumulated list, not only the latest batch.
 */
package app.article.binding;

import androidx.lifecycle.Observer;

import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.common.widget.FloatWindow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the list of articles to be displayed in SearchArticleActivity.
 */
public final class SearchArticleListObserver implements Observer {
    public final SearchArticleActivity activity;

    @Override
    public final void onChanged(Object o) {
        SearchArticleActivity activity = this.activity;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Entries build up across emissions; nothing in this observer clears articleList.
        activity.articleList.addAll(list);
        FloatWindow floatWindow = FloatWindow.getInstance(activity);
        floatWindow.show();
        floatWindow.setData(activity.articleList);
    }

    public SearchArticleListObserver(SearchArticleActivity activity) {
        this.activity = activity;
    }
}
