package app.article.listener;

import androidx.lifecycle.Observer;

import com.lxj.statelayout.StateLayout;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;

import app.ui.state.LoadState;
import n1.t.b.j;

/**
 * Switches the fragment's state layout between loading, content and error.
 */
public final class ArticleStateObserver implements Observer {
   public final NewArticleFragment fragment;

   public ArticleStateObserver(NewArticleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleFragment fragment = this.fragment;
      LoadState state = (LoadState)value;
      int initialIndex = NewArticleFragment.INITIAL_INDEX;
      j.e(fragment, "this$0");
      int index;
      // A null state maps to -1 and keeps the current layout state.
      if (state == null) {
         index = -1;
      } else {
         index = NewArticleFragment.SwitchMapHolder.stateMap[state.ordinal()];
      }

      // Index 1 shows loading, 2 shows content and 3 shows the error view.
      if (index != 1) {
         if (index != 2) {
            if (index == 3) {
               fragment.getStateLayout().e(s.t.b.a.Error);
            }
         } else {
            fragment.getStateLayout().e(s.t.b.a.Content);
         }
      } else {
         StateLayout.b(fragment.getStateLayout(), null, 0, 3);
      }

   }
}
