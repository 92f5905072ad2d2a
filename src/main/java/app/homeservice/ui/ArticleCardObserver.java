/*
 * Rebuilds the article card strip whenever the observed article list changes. The cardMidBody
 * float layout is emptied, then one card per article is inflated with title, cover and publish
 * time, given a click action from ArticleOpenLambda, and added back.
 */
package app.homeservice.ui;

import com.blankj.utilcode.util.TimeUtils;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.garvefen.common.bean.Article;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.BaseMainServiceFragment;

import app.ui.view.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ArticleCardObserver implements Observer {
  public final BaseMainServiceFragment fragment;
  public final View rootView;

  public ArticleCardObserver(BaseMainServiceFragment fragment, View rootView) {
    this.fragment = fragment;
    this.rootView = rootView;
  }

  @Override
  public final void onChanged(Object articles) {
    BaseMainServiceFragment fragment = this.fragment;
    final View rootView = this.rootView;
    Iterable articleList = (List) articles;

    int noTab = BaseMainServiceFragment.NO_TAB;
    Intrinsics.checkNotNullParameter(fragment,"this$0");
    // A null list throws here, before any card is cleared.
    Intrinsics.checkNotNullExpressionValue(articleList, "it");
    ((QMUIFloatLayout) rootView.findViewById(R.id.cardMidBody)).removeAllViews();
    // Clearing the layout before this loop keeps repeated updates from stacking duplicate cards;
    // an empty list leaves the strip empty.
    for (Article it : (Iterable<Article>) articleList) {
      LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
      int cardMidBody = R.id.cardMidBody;
      // The float layout is passed as parent only for layout parameters, with attach false, so the
      // card is filled first and added at the end of the iteration.
      View c = inflater.inflate(2131558651, (QMUIFloatLayout) rootView.findViewById(cardMidBody), false);

      ((TextView) c.findViewById(R.id.tvArticleTit)).setText(it.getTitle());
      QMUIRadiusImageView2 imArticle = (QMUIRadiusImageView2) c.findViewById(R.id.imArticle);
      Intrinsics.checkNotNullExpressionValue(imArticle,"c.imArticle");
      String cover = it.getCover();
      ImageViewExtKt.load(imArticle, cover, 0, 0, false, false, 0, false, false);
      Number pubTime = it.getPub_time();
      // Without a publish time, tvTime keeps its inflated text; otherwise the value is read as
      // epoch milliseconds and formatted as yyyy-MM-dd HH:mm.
      if (pubTime != null) {
        long time = pubTime.longValue();

        ((TextView) c.findViewById(R.id.tvTime)).setText(TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm"));

      }

      Intrinsics.checkNotNullExpressionValue(c, "c");
      // Each card captures its own article, so a tap opens the article that card shows.
      ViewExtKt.onClickWithView(c, new ArticleOpenLambda(fragment, it));
      ((QMUIFloatLayout) rootView.findViewById(cardMidBody)).addView(c);
    }
  }
}
