/*
 * Updates NewArticleListFragment's hasMore flag and the adapter's empty view from each
 * StateLiveData state. Loading sets hasMore to true and puts one layout in the empty slot.
 * Success, Empty and Error clear hasMore; Empty sets a second layout, and Error inflates a retry
 * view whose click reloads through LikeClickListener. null and unknown states change nothing.
 */
package app.article.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ListStateObserver implements Observer {
   public final NewArticleListFragment fragment;

   public ListStateObserver(NewArticleListFragment fragment) {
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
         // For example, Empty maps to 3 and takes the branch that sets the second empty layout.
         index = state == StateLiveData.State.Loading ? 1 : state == StateLiveData.State.Success ? 2 : state == StateLiveData.State.Empty ? 3 : state == StateLiveData.State.Error ? 4 : -1;
      }

      if (index != 1) {
         if (index != 2) {
            if (index != 3) {
               if (index == 4) {
                  fragment.hasMore = false;
                  BaseQuickAdapter adapter = fragment.getAdapter();
                  // Inflating against recyclerView with attachToRoot false gives the view the
                  // list's layout params without adding it; the adapter then holds it as the empty
                  // view.
                  View retryView = fragment.getLayoutInflater().inflate(2131558413, fragment.recyclerView, false);
                  Intrinsics.checkNotNullExpressionValue(retryView, "layoutInflater.inflate(\n…          false\n        )");
                  // Retrying starts again from the first page
                  fragment.pageNum = 1;
                  // A new view and listener are created on every Error.
                  retryView.setOnClickListener(new LikeClickListener(fragment));
                  adapter.setEmptyView(retryView);
               }
            } else {
               fragment.hasMore = false;
               fragment.getAdapter().setEmptyView(2131558412);
            }
         } else {
            // Success only clears hasMore and leaves the current empty view in place.
            fragment.hasMore = false;
         }
      } else {
         // Only the Loading state sets hasMore to true.
         fragment.hasMore = true;
         fragment.getAdapter().setEmptyView(2131558414);
      }

   }
}
