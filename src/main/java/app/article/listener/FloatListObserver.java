/*
 * Appends each posted article batch to the fragment's articleList and shows the FloatWindow for
 * the fragment's context with the whole accumulated list.
 */
package app.article.listener;

import androidx.lifecycle.Observer;

import com.garvefen.common.widget.FloatWindow;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FloatListObserver implements Observer {
   public final NewArticleListFragment fragment;

   public FloatListObserver(NewArticleListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleListFragment fragment = this.fragment;
      List articles = (List)value;
      int defaultValue = NewArticleListFragment.defaultValue;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Adding keeps earlier batches, so after batches of 10 and 5 articles the window receives
      // 15.
      fragment.articleList.addAll(articles);
      FloatWindow window = FloatWindow.getInstance(fragment.getContext());
      // show runs before setData, once for every batch.
      window.show();
      window.setData(fragment.articleList);
   }
}
