package com.garvefen.healthmgr.community.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.nestedScroll.QMUIContinuousNestedBottomRecyclerView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import s.x.a.f.b;

/**
 * 把嵌套滚动的调用转给当前页面的列表
 */
public class ArticleViewPager extends QMUIViewPager implements s.x.a.f.a {

    public ArticleViewPager(Context context) {
        super(context);
    }


    @Override
    public void a(int i) {

        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null) {
            QMUIContinuousNestedBottomRecyclerView recyclerView = ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().getRecyclerView();
            if (recyclerView != null) {
                recyclerView.a(i);
            }
        }
    }

    @Override
    public void b(b.a listener) {
        // Stored on the adapter as well, so a page that becomes primary later gets the same
        // listener in setPrimaryItem.
        if (getAdapter() != null) {
            ((CustomFragmentPagerAdapter) getAdapter()).setNotifier(listener);
        }


        // The current page is updated at once, since setPrimaryItem only runs again when the page
        // changes.
        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null) {
            ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().setNotifier(listener);
        }

    }

    @Override
    public int getContentHeight() {
        // Reported as 0 while there is no primary page or it has no list yet.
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


        // Unlike the other methods, the list itself is not null-checked here, so a primary page
        // whose list is still null throws.
        if (getAdapter() != null && ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment() != null) {

            return ((CustomFragmentPagerAdapter) getAdapter()).getPrimaryFragment().getRecyclerView().getScrollOffsetRange();
        } else {
            // With no page to ask, the pager's own height is used as the scroll range.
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

    public ArticleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
