/*
 * Builds the service tab slot for a MainFragment: a tab with the configured name and icons, backed
 * by a ServiceControlCenterFragment that carries the configured id as "tabBarId". Besides filling
 * its index in the shared tabs and fragments arrays, it stores the new fragment in the host's
 * serviceControlCenterFragment field. It also gives the fragment any group info the
 * ImServiceViewModel already holds. It then reports the finished and expected tab counts to
 * updateTabs, like the other tab tasks that share the same counter and arrays.
 */
package app.main.tabs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.collections.ArraysKt;
import com.garvefen.common.androidktx.core.FragmentExtKt;
import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.common.im.bean.ImGroupBean;
import com.garvefen.common.im.vm.ImServiceViewModel;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.homeservice.fragment.ServiceControlCenterFragment;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.util.List;

import app.support.UiHelper;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceTabTask implements Runnable {
    public final IntRef tabCounter;
    public final TabBar.Tab[] tabs;
    public final int index;
    public final TabConfigInfo tabConfig;
    public final Drawable selectedIcon;
    public final Drawable unselectedIcon;
    public final MainFragment fragmentHost;
    public final Fragment[] fragments;
    public final List tabBars;

    public ServiceTabTask(IntRef tabCounter, TabBar.Tab[] tabs, int index, TabConfigInfo tabConfig, Drawable selectedIcon, Drawable unselectedIcon, MainFragment fragmentHost, Fragment[] fragments, List tabBars) {
        this.tabCounter = tabCounter;
        this.tabs = tabs;
        this.index = index;
        this.tabConfig = tabConfig;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.fragmentHost = fragmentHost;
        this.fragments = fragments;
        this.tabBars = tabBars;
    }

    @Override
    public final void run() {
        IntRef tabCounter = this.tabCounter;
        TabBar.Tab[] tabs = this.tabs;
        int index = this.index;
        TabConfigInfo tabConfigInfo = this.tabConfig;
        Drawable selectedIcon = this.selectedIcon;
        Drawable unselectedIcon = this.unselectedIcon;
        MainFragment mainFragment = this.fragmentHost;
        Fragment[] fragments = this.fragments;
        List tabBars = this.tabBars;
        int initTrigger = MainFragment.w;
        Intrinsics.checkNotNullParameter(tabCounter, "$totalTabSize");
        Intrinsics.checkNotNullParameter(tabs, "$list");
        Intrinsics.checkNotNullParameter(tabConfigInfo, "$tabBar");
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        Intrinsics.checkNotNullParameter(fragments, "$fragments");
        Intrinsics.checkNotNullParameter(tabBars, "$tabBars");
        // Counted before the slot is filled, so the value passed to updateTabs includes this task.
        tabCounter.element++;
        String name = tabConfigInfo.getName();
        tabs[index] = new TabBar.Tab(name, selectedIcon, unselectedIcon);
        Bundle bundleWithInt = UiHelper.bundleWithInt("tabBarId", tabConfigInfo.getId());
        ServiceControlCenterFragment serviceControlCenterFragment = new ServiceControlCenterFragment();
        serviceControlCenterFragment.setArguments(bundleWithInt);
        // The host field is set before the arrays and updateTabs, so the fragment can be reached
        // through the host before its tab is reported.
        mainFragment.serviceControlCenterFragment = serviceControlCenterFragment;
        // A team group that loaded before this tab was built found no tab in GroupInfoObserver: the tab gets it here.
        Resource<ImGroupBean> group = FragmentExtKt.getVM(mainFragment, ImServiceViewModel.class).groupInfo.getValue();
        // A null Resource means no group has loaded yet, and the fragment gets none; a Resource
        // with null data is still passed on as null.
        if (group != null) serviceControlCenterFragment.setDailyGroup(group.getData());
        Intrinsics.checkNotNull(serviceControlCenterFragment);
        fragments[index] = serviceControlCenterFragment;
        // toList copies the arrays at this moment; slots of tasks that have not run yet are null
        // in these lists.
        mainFragment.updateTabs(tabCounter.element, tabBars.size(), ArraysKt.toList(tabs), ArraysKt.toList(fragments));
    }
}
