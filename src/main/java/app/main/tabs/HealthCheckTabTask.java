/*
 * Finishes one health-check tab once its two icons are loaded. It records the tab's title and
 * icons in the tab array and creates a HealthCheckFragment for the tab's id. It then asks
 * MainFragment to rebuild its tabs. TabIconPostTask posts it to the fragment's handler after
 * loading the drawables. The counter and arrays arrive as references, so every task holding the
 * same objects adds to one count and fills its own index.
 */
package app.main.tabs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.collections.ArraysKt;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.healthmgr.homeservice.fragment.HealthCheckFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.util.List;

import app.support.UiHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HealthCheckTabTask implements Runnable {
    /**
     * Mutable count of finished tabs; the Ref.IntRef box lets several tasks increment one shared
     * int.
     */
    public final Ref.IntRef totalTabSize;
    public final TabBar.Tab[] tabBarList;
    public final int index;
    public final TabConfigInfo tabConfig;
    public final Drawable normalIcon;
    public final Drawable selectedIcon;
    public final MainFragment fragment;
    public final Fragment[] fragments;
    /**
     * Configured tab list; only its size is read, as the expected total number of tabs.
     */
    public final List tabBars;

    public HealthCheckTabTask(final Ref.IntRef totalTabSize, final TabBar.Tab[] tabBarList, final int index, final TabConfigInfo tabConfigInfo, final Drawable normalIcon,
        final Drawable selectedIcon, final MainFragment mainFragment, final Fragment[] fragments,
        final List tabBars) {
        this.totalTabSize = totalTabSize;
        this.tabBarList = tabBarList;
        this.index = index;
        this.tabConfig = tabConfigInfo;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.fragment = mainFragment;
        this.fragments = fragments;
        this.tabBars = tabBars;
    }

    @Override
    public final void run() {
        final Ref.IntRef totalTabSize  = this.totalTabSize;
        final TabBar.Tab[] tabBarList  = this.tabBarList;
        final int index  = this.index;
        final TabConfigInfo tabConfig  = this.tabConfig;
        final Drawable normalIcon = this.normalIcon;
        final Drawable selectedIcon  = this.selectedIcon;
        final MainFragment fragment  = this.fragment;
        final Fragment[] fragments  = this.fragments;
        final List tabBars  = this.tabBars;
        final int refreshType  = MainFragment.w;
        Intrinsics.checkNotNullParameter(totalTabSize, "$totalTabSize");
        Intrinsics.checkNotNullParameter(tabBarList, "$list");
        Intrinsics.checkNotNullParameter(tabConfig, "$tabBar");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(fragments, "$fragments");
        Intrinsics.checkNotNullParameter(tabBars, "$tabBars");
        // The count goes up before the slot is filled: with four configured tabs and this the
        // second to finish, element goes from 1 to 2.
        totalTabSize.element+=1;
        String title = tabConfig.getName();
        tabBarList[index] = new TabBar.Tab(title, normalIcon, selectedIcon);
        // The tab's config id reaches the fragment as the tabBarId int argument.
        Bundle bundle = UiHelper.bundleWithInt("tabBarId", tabConfig.getId());
        HealthCheckFragment chJkTestFragment = new HealthCheckFragment();
        chJkTestFragment.setArguments(bundle);
        // The new fragment replaces any earlier one held in MainFragment.healthCheckFragment, and
        // it also fills its slot in the array.
        fragment.healthCheckFragment = chJkTestFragment;
        Intrinsics.checkNotNull(chJkTestFragment);
        fragments[index] = chJkTestFragment;
        // Runs after every tab finishes, not only the last one. Continuing the example, this is
        // updateTabs(2, 4, ...), with lists built from both arrays.
        fragment.updateTabs(totalTabSize.element, tabBars.size(),
            ArraysKt.toList(tabBarList), ArraysKt.toList(fragments));

    }
}
