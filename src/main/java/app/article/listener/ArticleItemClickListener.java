package app.article.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.just.agentweb.LogUtils;
import com.garvefen.common.article.act.ArticleDetailActivity;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import app.support.UiHelper;
import n1.g;
import n1.t.b.j;
import s.a.a.a.a.o.c;

/**
 * Opens the detail page of the clicked article.
 */
public final class ArticleItemClickListener implements c {
   /**
    * Fragment whose article list supplies the clicked id.
    */
   public final NewArticleListFragment fragment;

   public ArticleItemClickListener(NewArticleListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a(BaseQuickAdapter adapter, View view, int position) {
      NewArticleListFragment fragment = this.fragment;
      int defaultValue = NewArticleListFragment.defaultValue;
      j.e(fragment, "this$0");
      j.e(adapter, "$noName_0");
      j.e(view, "$noName_1");
      // The position indexes articles directly, so the adapter and articles must stay in the same
      // order.
      g[] extras = new g[]{new g("id", fragment.articles.get(position).getId())};
      FragmentActivity activity = fragment.getActivity();
      // A detached fragment has no activity, so the click is dropped.
      if (activity != null) {
         Intent intent = new Intent(activity, ArticleDetailActivity.class);
         // An Intent is never an Activity, so FLAG_ACTIVITY_NEW_TASK is always added.
         if (!((Object)intent instanceof Activity)) {
            intent.addFlags(268435456);
         }

         // The extras become a bundle holding "id".
         Bundle bundle = LogUtils.l2(extras);
         UiHelper.startFragmentActivity(bundle, intent, bundle, activity, intent);
      }

   }
}
