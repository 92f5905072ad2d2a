package com.garvefen.healthmgr.obratra.fragment;

import androidx.viewpager.widget.ViewPager;

import com.garvefen.healthmgr.obratra.bean.ShopCategoryBean;

import java.util.List;

/**
 * Page listener of the shop pager (set up in ObraTraCategoryObserver): marks the shown category's
 * tab.
 */
public final class ObraTraFragment$initSuccessView$2 extends ViewPager.SimpleOnPageChangeListener {
    public final ObraTraFragment fragment;

    /**
     * The categories are not kept, because only the position is needed to mark a tab.
     */
    public ObraTraFragment$initSuccessView$2(ObraTraFragment fragment, List<ShopCategoryBean> categories) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step with swipes; a tab tap moves the pager, which also lands
        // here.
        fragment.selectTab(position);
    }
}
