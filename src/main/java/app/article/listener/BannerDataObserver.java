/*
 * Fills the banner in NewArticleFragment's top view when a non-empty image list arrives. The
 * banner is tied to the fragment's lifecycle and given an ImageAdapter over the list, a loop time
 * and a circle indicator, and then it is started. An empty list leaves the banner as it is.
 */
package app.article.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garvefen.common.App;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerDataObserver implements Observer {
   public final NewArticleFragment fragment;

   public BannerDataObserver(NewArticleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleFragment fragment = this.fragment;
      // A null value throws NullPointerException at isEmpty below.
      List images = (List)value;
      int initialIndex = NewArticleFragment.INITIAL_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Banner banner;
      // isEmpty() ^ true is the same as !isEmpty().
      if (images.isEmpty() ^ true) {
         View topView = fragment.topView;
         // topView must be set before images arrive; otherwise Kotlin's uninitialized-property
         // error for mTopView is raised.
         if (topView != null) {
            banner = (Banner)topView.findViewById(R$id.banner);
            // Auto-scroll every 5 seconds with a circle indicator
            banner.addBannerLifecycleObserver(fragment).setAdapter(fragment.new ImageAdapter(images)).setLoopTime(5000L).setIndicator(new CircleIndicator(App.getAppContext()));
            // topView is read again and the banner is looked up a second time before start, with
            // the same null check.
            topView = fragment.topView;
            if (topView != null) {
               banner = (Banner)topView.findViewById(R$id.banner);
               banner.start();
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
