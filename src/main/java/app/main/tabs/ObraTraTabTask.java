/*
 * Fills one slot of the main tab bar with the shop tab once its icons are ready. It adds one to
 * the filled-tab counter and stores a Tab of the config's name and both icons at tabIndex. It then
 * puts a new ObraTraFragment at the same index of the fragment array and passes the count, the
 * configured tab total and both arrays as lists to MainFragment.updateTabs. ShopTabIconLoader
 * posts it to the fragment's handler, so these writes happen on the handler's thread rather than
 * the thread that loaded the icons.
 */
package app.main.tabs;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import kotlin.collections.ArraysKt;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.obratra.fragment.ObraTraFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * 商城Tab
 */
public final class ObraTraTabTask implements Runnable {
    public final Ref.IntRef totalTabSize;
    public final TabBar.Tab[] tabList;
    public final int tabIndex;
    public final TabConfigInfo tabBar;
    public final Drawable icon;
    public final Drawable selectedIcon;
    public final Fragment[] fragments;
    public final MainFragment mainFragment;
    public final List tabBars;

    public ObraTraTabTask(final Ref.IntRef totalTabSize, final TabBar.Tab[] tabList, final int tabIndex, final TabConfigInfo tabBar, final Drawable icon, final Drawable selectedIcon, final Fragment[] fragments, final MainFragment mainFragment, final List tabBars) {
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
        // The counter is bumped before updateTabs, so the call sees this tab as filled; for
        // example, the first task to run on a five-tab bar passes 1 and 5.
        ++totalTabSize.element;
        String tabName = tabBar.getName();
        tabList[tabIndex] = new TabBar.Tab(tabName, icon, selectedIcon);
        // Unlike the discover tab, no argument Bundle is set on this fragment.
        ObraTraFragment fragment = new ObraTraFragment();
        fragments[tabIndex] = fragment;
        mainFragment.updateTabs(totalTabSize.element, tabBars.size(), ArraysKt.toList(tabList), ArraysKt.toList(fragments));
    }
}
