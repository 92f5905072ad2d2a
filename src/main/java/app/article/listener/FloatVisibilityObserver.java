package app.article.listener;

import androidx.lifecycle.Observer;

import com.garvefen.common.widget.FloatWindow;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import app.ui.state.LoadState;
import n1.t.b.j;

/**
 * Reopens the floating window with the stored articles once the mapped state is 3.
 */
public final class FloatVisibilityObserver implements Observer {
   public final NewArticleListFragment fragment;

   public FloatVisibilityObserver(NewArticleListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleListFragment fragment = this.fragment;
      LoadState state = (LoadState)value;
      int defaultValue = NewArticleListFragment.defaultValue;
      j.e(fragment, "this$0");
      int index;
      // A null state maps to -1 and does nothing.
      if (state == null) {
         index = -1;
      } else {
         index = NewArticleListFragment.EnumMapping.stateMap[state.ordinal()];
      }

      if (index == 3) {
         FloatWindow window = FloatWindow.getInstance(fragment.getContext());
         window.show();
         // The window shows the accumulated list, so nothing is reloaded here.
         window.setData(fragment.articleList);
      }

   }
}
