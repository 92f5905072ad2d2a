package app.article.binding;

import androidx.lifecycle.Observer;

import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.common.widget.FloatWindow;

import app.ui.state.LoadState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the state of articles to be displayed in SearchArticleActivity.
 */
public final class SearchStateObserver implements Observer {
    public final SearchArticleActivity activity;

    @Override
    public final void onChanged(Object o) {
        SearchArticleActivity activity = this.activity;
        LoadState state = (LoadState) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the state mapped to 2 refreshes the float window; null and other states are
        // ignored.
        if (state != null && SearchArticleActivity.SwitchMapHolder.$SwitchMap$app$ui$state$LoadState[state.ordinal()] == 2) {
            FloatWindow floatWindow = FloatWindow.c(activity);
            floatWindow.d();
            floatWindow.f(activity.articleList);
        }
    }

    public SearchStateObserver(SearchArticleActivity activity) {
        this.activity = activity;
    }
}
