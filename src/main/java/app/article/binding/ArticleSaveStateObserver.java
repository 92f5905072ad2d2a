/*
 * Reacts to the saved-article load state. Only an Empty state shows the shared FloatWindow
 * instance and gives it the activity's articles list; every other state is ignored.
 */
package app.article.binding;

import androidx.lifecycle.Observer;

import com.garvefen.common.article.act.ArticleSaveActivity;
import com.garvefen.common.widget.FloatWindow;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the load state of saved articles in ArticleSaveActivity.
 */
public final class ArticleSaveStateObserver implements Observer {
    public final ArticleSaveActivity activity;

    @Override
    public final void onChanged(Object o) {
        ArticleSaveActivity activity = this.activity;
        StateLiveData.State state = (StateLiveData.State) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A null state, or any non-Empty state, falls through without touching the window.
        if (state == StateLiveData.State.Empty) {
            FloatWindow floatWindow = FloatWindow.getInstance(activity);
            floatWindow.show();
            // The window gets the activity's own list, not data carried by the state.
            floatWindow.setData(activity.articles);
        }
    }

    public ArticleSaveStateObserver(ArticleSaveActivity activity) {
        this.activity = activity;
    }
}
