/*
 * Shows or hides the banner in NewArticleFragment's top view from a StateLiveData state. Empty
 * hides it, Success shows it, and null, Error or any other state leaves it unchanged.
 */
package app.article.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;
import com.youth.banner.Banner;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class BannerVisibilityObserver implements Observer {
   public final NewArticleFragment fragment;

   public BannerVisibilityObserver(NewArticleFragment fragment) {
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
         // The mapping is Empty 1, Success 2, Error 3 and anything else -1, so Error keeps
         // whatever visibility the banner already had.
         index = state == StateLiveData.State.Empty ? 1 : state == StateLiveData.State.Success ? 2 : state == StateLiveData.State.Error ? 3 : -1;
      }

      // For example, an Empty state gives index 1 and takes the else branch below, which hides the
      // banner.
      if (index != 1) {
         if (index == 2) {
            View topView = fragment.topView;
            // Both branches need topView already set. When it is null, Kotlin's
            // uninitialized-property error for mTopView is raised instead of the step being
            // skipped.
            if (topView != null) {
               Banner banner = (Banner)topView.findViewById(R$id.banner);
               Intrinsics.checkNotNullExpressionValue(banner, "mTopView.banner");
               ViewExtKt.show(banner);
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("mTopView");
               throw null;
            }
         }
      } else {
         // A state that arrives before the top view exists throws here, just as in the show
         // branch.
         View topView = fragment.topView;
         if (topView != null) {
            Banner banner = (Banner)topView.findViewById(R$id.banner);
            Intrinsics.checkNotNullExpressionValue(banner, "mTopView.banner");
            ViewExtKt.hide(banner);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTopView");
            throw null;
         }
      }

   }
}
