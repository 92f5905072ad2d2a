package app.article.binding;

import androidx.lifecycle.Observer;

import com.garvefen.common.article.act.ArticleSaveActivity;
import com.garvefen.common.widget.FloatWindow;

import app.ui.state.LoadState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the load state of saved articles in ArticleSaveActivity.
 */
public final class ArticleSaveStateObserver implements Observer {
    public final ArticleSaveActivity activity;

    @Override
    public final void onChanged(Object o) {
        ArticleSaveActivity activity = this.activity;
        LoadState state = (LoadState) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The switch-map value 2 selects one LoadState; other states and null do nothing here.
        if (state != null && ArticleSaveActivity.SwitchMapHolder.$SwitchMap$app$ui$state$LoadState[state.ordinal()] == 2) {
            // The float window is refreshed with the full accumulated list, not just the latest
            // page.
            FloatWindow floatWindow = FloatWindow.c(activity);
            floatWindow.d();
            floatWindow.f(activity.articles);
        }
    }

    public ArticleSaveStateObserver(ArticleSaveActivity activity) {
        this.activity = activity;
    }
}
