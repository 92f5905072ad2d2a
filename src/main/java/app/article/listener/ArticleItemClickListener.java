/*
 * Item-click handler for NewArticleListFragment. It takes the article at the clicked position from
 * fragment.articles, packs its id under the "id" key into a Bundle, and starts
 * ArticleDetailActivity from the fragment's host activity through UiHelper.
 */
package app.article.listener;

import com.garvefen.common.androidktx.core.CommonExtKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import app.support.UiHelper;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Opens the detail page of the clicked article.
 */
public final class ArticleItemClickListener implements OnItemClickListener {
   public final NewArticleListFragment fragment;

   public ArticleItemClickListener(NewArticleListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      NewArticleListFragment fragment = this.fragment;
      int defaultValue = NewArticleListFragment.defaultValue;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The adapter and view are only null-checked. The article is read from fragment.articles, so
      // position must be a valid index into that list, or get throws.
      Intrinsics.checkNotNullParameter(adapter, "$noName_0");
      Intrinsics.checkNotNullParameter(view, "$noName_1");
      // For example, clicking position 2 sends the id of the third entry in fragment.articles.
      Pair[] extras = new Pair[]{new Pair("id", fragment.articles.get(position).getId())};
      FragmentActivity activity = fragment.getActivity();
      // A detached fragment has no activity, and the click is then ignored.
      if (activity != null) {
         Intent intent = new Intent(activity, ArticleDetailActivity.class);
         if (!((Object)intent instanceof Activity)) {
            intent.addFlags(268435456);
         }

         // toBundle turns the id pair into the extras passed along with the intent.
         Bundle bundle = CommonExtKt.toBundle(extras);
         UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
      }

   }
}
