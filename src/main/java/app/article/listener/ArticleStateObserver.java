/*
 * Mirrors each StateLiveData value onto NewArticleFragment's state layout through getStateLayout.
 * null, Loading or any unlisted state leaves the layout as it was.
 */
package app.article.listener;

import androidx.lifecycle.Observer;

import com.lxj.statelayout.State;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleStateObserver implements Observer {
   public final NewArticleFragment fragment;

   public ArticleStateObserver(NewArticleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleFragment fragment = this.fragment;
      StateLiveData.State state = (StateLiveData.State)value;
      int initialIndex = NewArticleFragment.INITIAL_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      int index;
      // null is given -1 instead of being compared, so it never matches a case below.
      if (state == null) {
         index = -1;
      } else {
         // For example, Success yields 2, which reaches switchLayout(State.Content), and Error
         // yields 3, which reaches State.Error.
         index = state == StateLiveData.State.Empty ? 1 : state == StateLiveData.State.Success ? 2 : state == StateLiveData.State.Error ? 3 : -1;
      }

      // Index 1 shows the empty view, 2 shows content and 3 shows the error view.
      if (index != 1) {
         if (index != 2) {
            if (index == 3) {
               fragment.getStateLayout().switchLayout(State.Error);
            }
         } else {
            fragment.getStateLayout().switchLayout(State.Content);
         }
      } else {
         // The empty case calls showEmpty rather than switchLayout.
         fragment.getStateLayout().showEmpty();
      }

   }
}
