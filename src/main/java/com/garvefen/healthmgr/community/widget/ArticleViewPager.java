/*
 * Lets a QMUI continuous nested-scroll layout use a pager of article pages as its bottom view. It
 * does this by forwarding each scroll call to the list inside the page that is currently shown.
 * Every call reads that page again from the adapter's primary fragment, which
 * CustomFragmentPagerAdapter updates in setPrimaryItem, so after a swipe later calls reach the new
 * page without extra bookkeeping. The adapter set on this pager must be a
 * CustomFragmentPagerAdapter, because every method casts it.
 */
package com.garvefen.healthmgr.community.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedBottomView;
import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon;

/**
 * 把嵌套滚动的调用转给当前页面的列表
 */
public class ArticleViewPager extends QMUIViewPager implements IQMUIContinuousNestedBottomView {

    public ArticleViewPager(Context context) {
        super(context);
    }


    @Override
    public void consumeScroll(int i) {

        // Does nothing when no adapter is set, when no page has become primary yet, or when the
        // page's list is still null, so scroll deltas that arrive before then are dropped.
        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null) {
            QMUIContinuousNestedBottomRecyclerView recyclerView = ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().getRecyclerView();
            if (recyclerView != null) {
                recyclerView.consumeScroll(i);
            }
        }
    }

    @Override
    public void injectScrollNotifier(IQMUIContinuousNestedScrollCommon.OnScrollNotifier listener) {
        // The notifier is kept on the adapter so that each page which later becomes primary
        // receives it in setPrimaryItem; the block below covers the page that is already primary.
        if (getAdapter() != null) {
            ((CustomFragmentPagerAdapter) getAdapter()).setNotifier(listener);
        }


        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null) {
            ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().setNotifier(listener);
        }

    }

    @Override
    public int getContentHeight() {
        // Reports 0 when there is no list to ask, so the parent sees an empty bottom view.
        int height = 0;
        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null) {
            QMUIContinuousNestedBottomRecyclerView recyclerView = ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().getRecyclerView();
            if (recyclerView != null) {
                height = recyclerView.getContentHeight();
            }
        }
        return height;
    }

    @Override
    public int getCurrentScroll() {
        // With no page available, 0 makes the bottom view count as scrolled to its top.
        int currentScroll = 0;
        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null) {
            QMUIContinuousNestedBottomRecyclerView recyclerView = ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().getRecyclerView();
            if (recyclerView != null) {
                currentScroll = recyclerView.getCurrentScroll();
            }
        }
        return currentScroll;
    }

    @Override
    public int getScrollOffsetRange() {


        // As in the other methods, the list itself is null-checked here as well.
        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null
                && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().getRecyclerView() != null) {

            return ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().getRecyclerView().getScrollOffsetRange();
        } else {
            // With no page or list to ask, the pager's own height is used as the scroll range.
            return getHeight();
        }
    }

    @Override
    public void stopScroll() {
        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null) {
            QMUIContinuousNestedBottomRecyclerView recyclerView = ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().getRecyclerView();
            if (recyclerView != null) {
                recyclerView.stopScroll();
            }
        }

    }

    @Override
    public void smoothScrollYBy(int dy, int duration) {
        // The dy and duration go unchanged to the current page's list; nothing is queued, so a
        // scroll requested before any page is primary is lost.
        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null) {
            QMUIContinuousNestedBottomRecyclerView recyclerView = ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().getRecyclerView();
            if (recyclerView != null) {
                recyclerView.smoothScrollYBy(dy, duration);
            }
        }
    }

    /**
     * Both hooks are empty, so the pager itself keeps no scroll position across a state save.
     */
    @Override
    public void saveScrollInfo(android.os.Bundle bundle) {
    }

    @Override
    public void restoreScrollInfo(android.os.Bundle bundle) {
    }

    public ArticleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
