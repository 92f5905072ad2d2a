/*
 * Shows the theme list on Success and hides it on Empty; any other state leaves rvThemeList
 * unchanged.
 */
package app.article.binding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.R;
import com.garvefen.common.article.act.SearchArticleActivity;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the state of view in SearchArticleActivity.
 */
public final class SearchStateViewObserver implements Observer {
    public final SearchArticleActivity activity;

    @Override
    public final void onChanged(Object o) {
        AppCompatActivity activity = this.activity;
        StateLiveData.State state = (StateLiveData.State) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null state skips all view changes; unlike the saved-articles screen, no no-data panel
        // is touched.
        if (state != null) {
            // Success maps to 1, Empty to 2 and anything else to -1. The branches below test 1
            // first and then 2, so -1 changes nothing.
            int caseIndex = state == StateLiveData.State.Success ? 1 : state == StateLiveData.State.Empty ? 2 : -1;
            if (caseIndex != 1) {
                if (caseIndex == 2) {
                    ViewExtKt.hide((RecyclerView) activity.findViewById(R.id.rvThemeList));
                }
            } else {
                ViewExtKt.show((RecyclerView) activity.findViewById(R.id.rvThemeList));
            }
        }
    }

    public SearchStateViewObserver(SearchArticleActivity activity) {
        this.activity = activity;
    }
}
