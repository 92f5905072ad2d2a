/*
 * Fills one slot of the main tab bar with the discover tab. It adds one to the filled-tab counter
 * and stores a Tab built from the config's name and the two icons at tabIndex. It then puts a new
 * DiscoverFragment at the same index of the fragment array and passes the count, the configured
 * tab total and both arrays as lists to MainFragment.updateTabs. The counter and arrays are held
 * by reference, so every task given the same objects adds to one count and one pair of arrays,
 * each writing only its own index.
 */
package app.main.tabs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.collections.ArraysKt;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.healthmgr.discover.fragment.DiscoverFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 发现Tab
 */
public final class DiscoverTabTask implements Runnable {
    public final Ref.IntRef totalTabSize;
    public final TabBar.Tab[] tabList;
    public final int tabIndex;
    public final TabConfigInfo tabBar;
    public final Drawable icon;
    public final Drawable selectedIcon;
    public final Fragment[] fragments;
    public final MainFragment mainFragment;
    public final List tabBars;

    public DiscoverTabTask(final Ref.IntRef totalTabSize, final TabBar.Tab[] tabList, final int tabIndex, final TabConfigInfo tabBar, final Drawable icon, final Drawable selectedIcon, final Fragment[] fragments, final MainFragment mainFragment, final List tabBars) {
        this.totalTabSize = totalTabSize;
        this.tabList = tabList;
        this.tabIndex = tabIndex;
        this.tabBar = tabBar;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.fragments = fragments;
        this.mainFragment = mainFragment;
        this.tabBars = tabBars;
    }

    @Override
    public final void run() {
        Ref.IntRef totalTabSize = this.totalTabSize;
        TabBar.Tab[] tabList = this.tabList;
        int tabIndex = this.tabIndex;
        TabConfigInfo tabBar = this.tabBar;
        Drawable icon = this.icon;
        Drawable selectedIcon = this.selectedIcon;
        Fragment[] fragments = this.fragments;
        MainFragment mainFragment = this.mainFragment;
        List tabBars = this.tabBars;
        int w = MainFragment.w;

        Intrinsics.checkNotNullParameter(totalTabSize, "$totalTabSize");
        Intrinsics.checkNotNullParameter(tabList, "$list");
        Intrinsics.checkNotNullParameter(tabBar, "$tabBar");
        Intrinsics.checkNotNullParameter(fragments, "$fragments");
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Intrinsics.checkNotNullParameter(tabBars, "$tabBars");
        // The counter is incremented before updateTabs so the count passed includes this tab: with
        // four configured tabs and two already filled, this call passes 3 and 4.
        ++totalTabSize.element;
        String tabName = tabBar.getName();
        tabList[tabIndex] = new TabBar.Tab(tabName, icon, selectedIcon);
        Bundle bundle = new Bundle();
        Fragment fragment = new DiscoverFragment();
        // An empty Bundle is set so the fragment starts with non-null arguments.
        fragment.setArguments(bundle);
        fragments[tabIndex] = fragment;
        mainFragment.updateTabs(totalTabSize.element, tabBars.size(), ArraysKt.toList(tabList), ArraysKt.toList(fragments));
    }
}
