package app.main.tabs;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.util.List;

import n1.t.b.Intrinsics;
import n1.t.b.p;
import s.f.a.Glide;
import s.f.a.q.FutureTarget;

/**
 * Loads the icons for the health-check tab in the background, then posts a HealthCheckTabTask to
 * the fragment's handler to add the tab.
 */
public final class TabIconPostTask implements Runnable {
    public final MainFragment fragment;
    public final TabConfigInfo tabConfig;
    public final p totalTabSize;
    public final TabBar.TabItem[] tabBarList;
    public final int index;
    public final Fragment[] fragments;
    public final List tabBars;

    public TabIconPostTask(MainFragment mainFragment, TabConfigInfo tabConfigInfo, p totalTabSize,
        TabBar.TabItem[] list, int index, Fragment[] fragments, List tabBars) {
        this.fragment = mainFragment;
        this.tabConfig = tabConfigInfo;
        this.totalTabSize = totalTabSize;
        this.tabBarList = list;
        this.index = index;
        this.fragments = fragments;
        this.tabBars = tabBars;
    }

    @Override
    public final void run() {
        // Future.get() throws checked exceptions; they are rethrown unchecked
        try {
            final MainFragment mainFragment = this.fragment;
            final TabConfigInfo tabConfigInfo = this.tabConfig;
            final p tabSize = this.totalTabSize;
            final TabBar.TabItem[] tabList = this.tabBarList;
            final int tabIndex = this.index;
            final Fragment[] fragmentList = this.fragments;
            final List tabBarConfigs = this.tabBars;
            // Read but never used.
            final int refreshType = MainFragment.refreshType;
            Intrinsics.e(mainFragment, "this$0");
            Intrinsics.e(tabConfigInfo, "$tabBar");
            Intrinsics.e(tabSize, "$totalTabSize");
            Intrinsics.e(tabList, "$list");
            Intrinsics.e(fragmentList, "$fragments");
            Intrinsics.e(tabBarConfigs, "$tabBars");
            // get() blocks until the icon loads, so this must run on a background thread.
            final Drawable drawable = (Drawable) ((FutureTarget) Glide.c(mainFragment.getContext())
                .g(mainFragment)
                .k()
                .C(tabConfigInfo.getIcon()).E()).get();
            final Drawable drawable2 = (Drawable) ((FutureTarget) Glide.c(mainFragment.getContext()).g(mainFragment).k().C(tabConfigInfo.getSelectedIcon())
                .E()).get();
            // The shared arrays and counter are touched only in the posted task, on the handler's
            // thread.
            mainFragment.handler.post(new HealthCheckTabTask(tabSize, tabList, tabIndex, tabConfigInfo, drawable, drawable2, mainFragment, fragmentList, tabBarConfigs));
        } catch (Throwable throwable) {
            // A failed load ends the task without posting, so initTabs may never see the full tab
            // count.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
