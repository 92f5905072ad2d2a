package app.article.listener;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;

import java.util.List;

import n1.t.b.j;

/**
 * Fills the horizontal theme list in the top view and wires its click action.
 */
public final class ThemeListObserver implements Observer {
   public final NewArticleFragment fragment;

   public ThemeListObserver(NewArticleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleFragment fragment = this.fragment;
      List themes = (List)value;
      int initialIndex = NewArticleFragment.INITIAL_INDEX;
      j.e(fragment, "this$0");
      View topView = fragment.topView;
      if (topView != null) {
         RecyclerView themeList = (RecyclerView)topView.findViewById(R$id.rvTheme);
         j.d(themeList, "mTopView.rvTheme");
         // Sets the list layout before data is bound, since binding depends on a layout manager.
         LogUtils.V0(themeList, 0, false, 3);
         // A null list throws here instead of clearing the rows.
         j.d(themes, "it");
         // Each theme is bound with SubjectCardConverter.
         LogUtils.p(themeList, themes, 2131558868, SubjectCardConverter.INSTANCE);
         // A click opens a subject search from this fragment.
         LogUtils.h1(themeList, new SubjectSearchAction(fragment));
      } else {
         j.m("mTopView");
         throw null;
      }
   }
}
