/*
 * Builds one tab slot for a MainFragment: a tab with the configured name and icons, backed by a
 * NewMyFragment that gets the configured id as "tabBarId". Several tasks share the same counter,
 * tabs array and fragments array, and each writes only its own index. After filling its slot, each
 * task reports progress to MainFragment.updateTabs. Slots whose tasks have not run yet are still
 * null in the lists passed on.
 */
package app.main.tabs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.collections.ArraysKt;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.healthmgr.main.fragment.MainFragment;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import java.util.List;

import app.support.UiHelper;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class NewMyTabTask implements Runnable {
    public final MainFragment fragment;
    public final int index;
    /**
     * Shared by all tab tasks of one build; each run adds one, so its value is the number of tasks
     * that have finished so far.
     */
    public final IntRef tabCounter;
    public final TabBar.Tab[] tabs;
    public final TabConfigInfo tabConfig;
    public final Drawable selectedIcon;
    public final Drawable unselectedIcon;
    public final Fragment[] fragments;
    public final List tabBars;

    public NewMyTabTask(MainFragment fragment, int index, IntRef tabCounter, TabBar.Tab[] tabs, TabConfigInfo tabConfig, Drawable selectedIcon, Drawable unselectedIcon, Fragment[] fragments, List tabBars) {
        this.fragment = fragment;
        this.index = index;
        this.tabCounter = tabCounter;
        this.tabs = tabs;
        this.tabConfig = tabConfig;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.fragments = fragments;
        this.tabBars = tabBars;
    }

    @Override
    public final void run() {
        MainFragment mainFragment = this.fragment;
        int index = this.index;
        IntRef tabCounter = this.tabCounter;
        TabBar.Tab[] tabs = this.tabs;
        TabConfigInfo tabConfigInfo = this.tabConfig;
        Drawable selectedIcon = this.selectedIcon;
        Drawable unselectedIcon = this.unselectedIcon;
        Fragment[] fragments = this.fragments;
        List tabBars = this.tabBars;
        int initTrigger = MainFragment.w;
        // These checks throw before anything is written, so a null captured value leaves the
        // shared arrays and counter unchanged.
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Intrinsics.checkNotNullParameter(tabCounter, "$totalTabSize");
        Intrinsics.checkNotNullParameter(tabs, "$list");
        Intrinsics.checkNotNullParameter(tabConfigInfo, "$tabBar");
        Intrinsics.checkNotNullParameter(fragments, "$fragments");
        Intrinsics.checkNotNullParameter(tabBars, "$tabBars");
        tabCounter.element++;
        String name = tabConfigInfo.getName();
        tabs[index] = new TabBar.Tab(name, selectedIcon, unselectedIcon);
        Bundle bundleWithInt = UiHelper.bundleWithInt("tabBarId", tabConfigInfo.getId());
        Fragment newMyFragment = new NewMyFragment();
        newMyFragment.setArguments(bundleWithInt);
        fragments[index] = newMyFragment;
        // Passes the finished count and the expected total: with three configured tab bars, the
        // second task to run reports 2 of 3. toList copies the arrays, so later writes by other
        // tasks do not change lists already passed.
        mainFragment.updateTabs(tabCounter.element, tabBars.size(), ArraysKt.toList(tabs), ArraysKt.toList(fragments));
    }
}
