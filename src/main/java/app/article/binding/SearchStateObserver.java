/*
 * On an Empty load state, shows the shared FloatWindow for SearchArticleActivity and gives it the
 * activity's articleList. Every other state, including null, does nothing.
 */
package app.article.binding;

import androidx.lifecycle.Observer;

import com.garvefen.common.article.act.SearchArticleActivity;
import com.garvefen.common.widget.FloatWindow;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the state of articles to be displayed in SearchArticleActivity.
 */
public final class SearchStateObserver implements Observer {
    public final SearchArticleActivity activity;

    @Override
    public final void onChanged(Object o) {
        SearchArticleActivity activity = this.activity;
        StateLiveData.State state = (StateLiveData.State) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state == StateLiveData.State.Empty) {
            FloatWindow floatWindow = FloatWindow.getInstance(activity);
            floatWindow.show();
            // The window gets the list built up in articleList, such as by
            // SearchArticleListObserver, not data carried by the state.
            floatWindow.setData(activity.articleList);
        }
    }

    public SearchStateObserver(SearchArticleActivity activity) {
        this.activity = activity;
    }
}
