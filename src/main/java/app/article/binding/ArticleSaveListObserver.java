package app.article.binding;

import androidx.lifecycle.Observer;

import com.garvefen.common.article.act.ArticleSaveActivity;
import com.garvefen.common.widget.FloatWindow;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the list of saved articles in ArticleSaveActivity.
 */
public final class ArticleSaveListObserver implements Observer {
    public final ArticleSaveActivity activity;

    @Override
    public final void onChanged(Object o) {
        ArticleSaveActivity activity = this.activity;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Add new articles to the existing list
        activity.articles.addAll(list);

        // Create and configure a FloatWindow with the updated list
        FloatWindow floatWindow = FloatWindow.getInstance(activity);
        // The float window always receives the whole accumulated list after each page.
        floatWindow.show();
        floatWindow.setData(activity.articles);
    }

    public ArticleSaveListObserver(ArticleSaveActivity activity) {
        this.activity = activity;
    }
}
