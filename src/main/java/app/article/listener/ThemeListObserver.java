/*
 * Binds the theme list posted to NewArticleFragment's rvTheme row in the top view. The
 * RecyclerView is laid out horizontally and bound to the list with an item layout and
 * SubjectCardConverter. Item clicks are routed to a SubjectSearchAction for the fragment.
 */
package app.article.listener;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeListObserver implements Observer {
   public final NewArticleFragment fragment;

   public ThemeListObserver(NewArticleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleFragment fragment = this.fragment;
      List themes = (List)value;
      int initialIndex = NewArticleFragment.INITIAL_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      View topView = fragment.topView;
      // topView must be set first; otherwise Kotlin's uninitialized-property error for mTopView is
      // raised.
      if (topView != null) {
         RecyclerView themeList = (RecyclerView)topView.findViewById(R$id.rvTheme);
         Intrinsics.checkNotNullExpressionValue(themeList, "mTopView.rvTheme");
         // The layout, binding and click handler are all set again on every emission.
         RecyclerViewExtKt.horizontal(themeList, 0, false);
         // A null list throws here, after the horizontal layout has already been applied.
         Intrinsics.checkNotNullExpressionValue(themes, "it");
         RecyclerViewExtKt.bindData(themeList, themes, 2131558868, SubjectCardConverter.INSTANCE);
         RecyclerViewExtKt.itemClick(themeList, new SubjectSearchAction(fragment));
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mTopView");
         throw null;
      }
   }
}
