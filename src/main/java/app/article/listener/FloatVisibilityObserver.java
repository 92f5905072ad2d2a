/*
 * Watches the article list's StateLiveData and shows the FloatWindow only when it reports Empty,
 * filled with whatever articleList already holds. Loading, Success, Error and null do nothing.
 */
package app.article.listener;

import androidx.lifecycle.Observer;

import com.garvefen.common.widget.FloatWindow;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class FloatVisibilityObserver implements Observer {
   public final NewArticleListFragment fragment;

   public FloatVisibilityObserver(NewArticleListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleListFragment fragment = this.fragment;
      StateLiveData.State state = (StateLiveData.State)value;
      int defaultValue = NewArticleListFragment.defaultValue;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      int index;
      if (state == null) {
         index = -1;
      } else {
         // Four states are numbered, Loading 1 through Error 4, but only 3 (Empty) is acted on
         // below.
         index = state == StateLiveData.State.Loading ? 1 : state == StateLiveData.State.Success ? 2 : state == StateLiveData.State.Empty ? 3 : state == StateLiveData.State.Error ? 4 : -1;
      }

      if (index == 3) {
         FloatWindow window = FloatWindow.getInstance(fragment.getContext());
         window.show();
         // An Empty result still shows the window, filled with the articles kept from earlier
         // batches.
         window.setData(fragment.articleList);
      }

   }
}
