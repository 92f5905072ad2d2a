/*
 * Click handler that asks the fragment's ArticleVM for articles again. It parses the channel id
 * from the view model's URL string and reads the customer id from AppSession's user data. It then
 * calls getArticlesByChannel with the fragment's current pageNum and pageSize.
 */
package app.article.listener;

import android.view.View;

import com.garvefen.common.bean.User;
import com.garvefen.common.vm.ArticleVM;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;

import app.vm.coroutine.AppSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the articles of the current channel again for the current customer.
 */
public final class LikeClickListener implements View.OnClickListener {
   public final NewArticleListFragment fragment;

   public LikeClickListener(NewArticleListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      NewArticleListFragment fragment = this.fragment;
      int defaultValue = NewArticleListFragment.defaultValue;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ArticleVM articleVm = fragment.getArticleVm();
      // getUrl must hold a plain decimal number such as "12"; otherwise Long.parseLong throws
      // NumberFormatException and nothing is requested.
      long channelId = Long.parseLong(fragment.getArticleVm().getUrl());
      AppSession session = AppSession.INSTANCE;
      User user = AppSession.userData.getValue();
      long customerId;
      // With no user, or a user without a customer id, 0 is sent as the customer id.
      if (user != null) {
         Long userCustomerId = user.getCustomer_id();
         if (userCustomerId != null) {
            customerId = userCustomerId;
         } else {
            customerId = 0L;
         }
      } else {
         customerId = 0L;
      }

      // ListStateObserver sets pageNum to 1 before attaching this listener, so a click on its
      // retry view requests the first page.
      articleVm.getArticlesByChannel(channelId, customerId, fragment.pageNum, fragment.pageSize);
   }
}
