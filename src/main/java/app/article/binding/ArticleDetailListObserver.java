/*
 * Appends each emitted batch of audio articles to ArticleDetailActivity's articles list, which
 * ArticleDetailObserver clears and seeds with the current article before requesting the audio
 * list.
 */
package app.article.binding;

import androidx.lifecycle.Observer;

import com.garvefen.common.article.act.ArticleDetailActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the list of articles to be audio-broadcasted in ArticleDetailActivity.
 */
public final class ArticleDetailListObserver implements Observer {
    public final ArticleDetailActivity activity;

    @Override
    public final void onChanged(Object o) {
        ArticleDetailActivity activity = this.activity;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Appends rather than replaces, so earlier entries stay until the detail observer clears
        // the list.
        activity.articles.addAll(list);
        if (list != null) {
            list.isEmpty();
        }
    }

    public ArticleDetailListObserver(ArticleDetailActivity activity) {
        this.activity = activity;
    }
}
