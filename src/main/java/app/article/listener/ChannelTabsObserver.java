/*
 * Turns a list of Channel objects into the article pages of NewArticleFragment. It first builds
 * one NewArticleListFragment per channel and stores them in fragment.listFragments. It then
 * collects the channel names in the same order and passes the pages and names to
 * ArticleBottomView.setupViewPagerAndTabs with the child fragment manager. Page i and tab title i
 * therefore come from the same channel.
 */
package app.article.listener;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import com.garvefen.common.bean.Channel;
import com.garvefen.healthmgr.community.fragment.NewArticleFragment;
import com.garvefen.healthmgr.community.fragment.NewArticleListFragment;
import com.garvefen.healthmgr.community.widget.ArticleBottomView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one article list page per channel and sets up the tabs with the channel names.
 */
public final class ChannelTabsObserver implements Observer {
   public final NewArticleFragment fragment;

   public ChannelTabsObserver(NewArticleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      NewArticleFragment fragment = this.fragment;
      ArrayList channels = (ArrayList)value;
      int initialIndex = NewArticleFragment.INITIAL_INDEX;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // A null list throws here, before any page is built.
      Intrinsics.checkNotNullExpressionValue(channels, "it");
      Iterable channelIterable = (Iterable)channels;
      // collectionSizeOrDefault presizes the list to the channel count, because an ArrayList is a
      // Collection; 10 is used only for Iterables without a known size.
      ArrayList pages = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelIterable, 10));
      Iterator iterator = channelIterable.iterator();

      int position;
      for(position = 0; iterator.hasNext(); ++position) {
         Channel channel = (Channel)iterator.next();
         Bundle arguments = new Bundle();
         // The id goes in as a string under "channel_id" and the zero-based position under "po".
         // For three channels, the pages get po 0, 1 and 2.
         arguments.putString("channel_id", String.valueOf(channel.getId()));
         arguments.putInt("po", position);
         Fragment page = new NewArticleListFragment();
         page.setArguments(arguments);
         pages.add(page);
      }

      // listFragments is replaced, not appended to, so a later emission drops the earlier pages
      // from this field.
      fragment.listFragments = pages;
      ArticleBottomView bottomView = fragment.bottomView;
      // bottomView must exist before channels arrive. Otherwise Kotlin's uninitialized-property
      // error for mBottomView is raised, after listFragments has already been replaced.
      if (bottomView != null) {
         FragmentManager fragmentManager = fragment.getChildFragmentManager();
         Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
         // The pager receives a new list holding the same pages, not the listFragments object
         // itself.
         ArrayList fragments = new ArrayList();
         fragments.addAll(fragment.listFragments);
         ArrayList titles = new ArrayList();
         ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelIterable, 10));
         Iterator nameIterator = channelIterable.iterator();

         while(nameIterator.hasNext()) {
            String name = ((Channel)nameIterator.next()).getName();
            // A channel with a null name throws here, so the tabs are only set up when every
            // channel has a name.
            Intrinsics.checkNotNull(name);
            names.add(name);
         }

         titles.addAll(names);
         // The child fragment manager nests the pages inside this fragment.
         ArticleBottomView.setupViewPagerAndTabs(bottomView, fragmentManager, fragments, titles);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mBottomView");
         throw null;
      }
   }
}
