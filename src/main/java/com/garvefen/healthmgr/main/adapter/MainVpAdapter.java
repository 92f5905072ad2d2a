/*
 * Serves pages straight from the list it was given, keeping the reference rather than a copy, so
 * getCount and getItem follow later changes to that list.
 */
package com.garvefen.healthmgr.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen; MainActivity and MainPageObserver edit fragments and call
 * notifyDataSetChanged.
 */
public final class MainVpAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public MainVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Only the visible page is resumed; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
