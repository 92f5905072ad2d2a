/*
 * Supplies a fixed list of fragments to a ViewPager and records which one is shown, so the pager
 * can send nested-scroll calls to it. A scroll notifier stored through setNotifier is handed to
 * each fragment as it becomes primary, so pages reached later also get it. The adapter is built
 * with the behaviour that resumes only the current fragment.
 */
package com.garvefen.healthmgr.community.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garvefen.healthmgr.base.BaseBottomScrollFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon;

public final class CustomFragmentPagerAdapter extends FragmentPagerAdapter {



    /**
     * Null until the pager first calls setPrimaryItem, so callers of getPrimaryFragment must check
     * for null.
     */
    public BaseBottomScrollFragment primaryFragment;

    public List<String> titles;

    public List<? extends Fragment> fragments;

    public IQMUIContinuousNestedScrollCommon.OnScrollNotifier notifier;

    public CustomFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        this.fragments = fragments;
        this.titles = titles;


    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list element itself, so the list order is the page order, and position must
        // be below getCount().
        return fragments.get(position);
    }

    public void setNotifier(IQMUIContinuousNestedScrollCommon.OnScrollNotifier _notifier) {
        this.notifier = _notifier;
    }

    public BaseBottomScrollFragment getPrimaryFragment() {
        return this.primaryFragment;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        super.setPrimaryItem(container, position, object);
        // Every page object must be a BaseBottomScrollFragment, or this cast throws
        // ClassCastException.
        this.primaryFragment = (BaseBottomScrollFragment)object;
        if (this.notifier != null) {
            BaseBottomScrollFragment fragment = this.primaryFragment;
            Intrinsics.checkNotNull(fragment);

            fragment.setNotifier(this.notifier);
        }

    }

}
