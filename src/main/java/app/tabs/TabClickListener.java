/*
 * Click handler for a sliding tab layout: it finds the clicked tab's index among the tab
 * container's children, then either moves the pager there and reports a selection, or reports a
 * reselection when that tab is already current.
 */
package app.tabs;

import android.view.View;

import com.garvefen.common.view.NewSlidingTabLayout;

import tablayout.listener.TabSelectListener;

public final class TabClickListener implements View.OnClickListener {
    public final NewSlidingTabLayout tabLayout;

    public TabClickListener(NewSlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onClick(View v) {
        NewSlidingTabLayout layout = tabLayout;
        int i = 0;
        int childCount = layout.tabsContainer.getChildCount();
        // With no children, or a view that matches none of them, the loop ends without changing
        // the page or notifying anyone.
        if (childCount > 0) {
            while(true) {
                if (v == layout.tabsContainer.getChildAt(i)) {
                    TabSelectListener listener;
                    if (layout.viewPager.getCurrentItem() != i) {
                        // snapOnTabClick jumps straight to the page with no scroll animation;
                        // otherwise the pager's default scrolling behavior applies.
                        if (layout.snapOnTabClick) {
                            layout.viewPager.setCurrentItem(i, false);
                        } else {
                            layout.viewPager.setCurrentItem(i);
                        }

                        listener = layout.tabSelectListener;
                        if (listener != null) {
                            listener.onTabSelect(i);
                        }
                    } else {
                        listener = layout.tabSelectListener;
                        if (listener != null) {
                            listener.onTabReselect(i);
                        }
                    }
                    break;
                }

                if (i == childCount - 1) {
                    return;
                }

                ++i;
            }
        }

    }
}
