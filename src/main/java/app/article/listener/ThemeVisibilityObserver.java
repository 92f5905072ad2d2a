/*
 * Shows or hides the theme area of NewArticleFragment's top view, which is the theme_layout
 * container together with the tvThemeTag label, from a StateLiveData state. Empty hides both and
 * Success shows both; Error, null or any other state leaves them unchanged. Each branch changes
 * the container first and then the label.
 */
package app.article.listener;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.ShapeLinearLayout;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeVisibilityObserver implements Observer {
   public final NewArticleFragment fragment;

   public ThemeVisibilityObserver(NewArticleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleFragment fragment = this.fragment;
      StateLiveData.State state = (StateLiveData.State)value;
      int initialIndex = NewArticleFragment.INITIAL_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      int index;
      if (state == null) {
         index = -1;
      } else {
         // Uses the same mapping as BannerVisibilityObserver: Empty 1, Success 2, Error 3 and
         // anything else -1. For example, Success gives 2 and reaches the show branch.
         index = state == StateLiveData.State.Empty ? 1 : state == StateLiveData.State.Success ? 2 : state == StateLiveData.State.Error ? 3 : -1;
      }

      if (index != 1) {
         if (index == 2) {
            View topView = fragment.topView;
            // topView is checked before each lookup. When it is unset, Kotlin's
            // uninitialized-property error for mTopView is raised instead of the step being
            // skipped.
            if (topView != null) {
               ShapeLinearLayout themeLayout = (ShapeLinearLayout)topView.findViewById(R$id.theme_layout);
               Intrinsics.checkNotNullExpressionValue(themeLayout, "mTopView.theme_layout");
               ViewExtKt.show(themeLayout);
               // topView is read again between the two views. If the second read finds null, it
               // throws after the container has already been shown.
               topView = fragment.topView;
               if (topView != null) {
                  TextView themeTag = (TextView)topView.findViewById(R$id.tvThemeTag);
                  Intrinsics.checkNotNullExpressionValue(themeTag, "mTopView.tvThemeTag");
                  ViewExtKt.show(themeTag);
                  // This return skips the throw below, which is reached only when the second read
                  // finds no topView.
                  return;
               }

               Intrinsics.throwUninitializedPropertyAccessException("mTopView");
               throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("mTopView");
            throw null;
         }
      } else {
         View topView = fragment.topView;
         if (topView != null) {
            ShapeLinearLayout themeLayout = (ShapeLinearLayout)topView.findViewById(R$id.theme_layout);
            Intrinsics.checkNotNullExpressionValue(themeLayout, "mTopView.theme_layout");
            ViewExtKt.hide(themeLayout);
            // On the hide path the second read works the same way; a null here leaves the
            // container hidden but the label untouched.
            topView = fragment.topView;
            if (topView != null) {
               TextView themeTag = (TextView)topView.findViewById(R$id.tvThemeTag);
               Intrinsics.checkNotNullExpressionValue(themeTag, "mTopView.tvThemeTag");
               ViewExtKt.hide(themeTag);
               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("mTopView");
            throw null;
         }

         Intrinsics.throwUninitializedPropertyAccessException("mTopView");
         throw null;
      }

   }
}
