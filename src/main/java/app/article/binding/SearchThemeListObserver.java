/*
 * Lays out the emitted theme list in rvThemeList as wrapping rows using a FlexboxLayoutManager. It
 * binds each item with SubjectTagBinder on the item_flex_theme layout and routes item taps to
 * SubjectSearchLauncher. A new layout manager and a new click handler are set on every emission.
 */
package app.article.binding;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvefen.common.R;
import com.garvefen.common.article.act.SearchArticleActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the list of themes to be displayed in SearchArticleActivity.
 */
public final class SearchThemeListObserver implements Observer {
    public final SearchArticleActivity activity;

    @Override
    public final void onChanged(Object o) {
        SearchArticleActivity activity = this.activity;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(activity);
        // ROW with WRAP places items left to right and starts a new line when the width runs out.
        // STRETCH stretches items to fill the cross size of their line.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        ((RecyclerView) activity.findViewById(R.id.rvThemeList)).setLayoutManager(flexboxLayoutManager);
        RecyclerView rvThemeList = (RecyclerView)activity.findViewById(R.id.rvThemeList);
        Intrinsics.checkNotNullExpressionValue(rvThemeList, "rvThemeList");
        // A null list throws here, after the layout manager has already been replaced.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        RecyclerViewExtKt.bindData(rvThemeList, list, R.layout.item_flex_theme, SubjectTagBinder.INSTANCE);
        // The click listener is set again on each emission, together with the new binding.
        RecyclerViewExtKt.itemClick(rvThemeList, new SubjectSearchLauncher(activity));
    }

    public SearchThemeListObserver(SearchArticleActivity activity) {
        this.activity = activity;
    }
}
