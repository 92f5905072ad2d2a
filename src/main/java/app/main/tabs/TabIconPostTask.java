/*
 * Loads the normal and selected icons for a health-check tab with Glide, blocking on each result.
 * It then posts a HealthCheckTabTask to MainFragment's handler, which records the tab and creates
 * its fragment. Because of the blocking loads, run() has to execute off the main thread. The tab
 * bookkeeping is then done on the handler's thread. The counter, arrays and config list pass
 * through unchanged, so HealthCheckTabTask updates the same objects this task was given.
 */
package app.main.tabs;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.garvefen.common.androidktx.widget.TabBar;
import com.garvefen.common.bean.TabConfigInfo;
import com.garvefen.healthmgr.main.fragment.MainFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

public final class TabIconPostTask implements Runnable {
    public final MainFragment fragment;
    public final TabConfigInfo tabConfig;
    public final Ref.IntRef totalTabSize;
    public final TabBar.Tab[] tabBarList;
    public final int index;
    public final Fragment[] fragments;
    public final List tabBars;

    public TabIconPostTask(MainFragment mainFragment, TabConfigInfo tabConfigInfo, Ref.IntRef totalTabSize,
        TabBar.Tab[] list, int index, Fragment[] fragments, List tabBars) {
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
            final Ref.IntRef tabSize = this.totalTabSize;
            final TabBar.Tab[] tabList = this.tabBarList;
            final int tabIndex = this.index;
            final Fragment[] fragmentList = this.fragments;
            final List tabBarConfigs = this.tabBars;
            final int refreshType = MainFragment.w;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            Intrinsics.checkNotNullParameter(tabConfigInfo, "$tabBar");
            Intrinsics.checkNotNullParameter(tabSize, "$totalTabSize");
            Intrinsics.checkNotNullParameter(tabList, "$list");
            Intrinsics.checkNotNullParameter(fragmentList, "$fragments");
            Intrinsics.checkNotNullParameter(tabBarConfigs, "$tabBars");
            // Glide loads the config's icon through the RequestManager for mainFragment, and get()
            // waits for it before the selected icon is requested.
            final Drawable drawable = (Drawable) ((FutureTarget) Glide.get(mainFragment.getContext()).getRequestManagerRetriever()
                .get(mainFragment)
                .asDrawable()
                .load(tabConfigInfo.getIcon()).submit()).get();
            final Drawable drawable2 = (Drawable) ((FutureTarget) Glide.get(mainFragment.getContext()).getRequestManagerRetriever().get(mainFragment).asDrawable().load(tabConfigInfo.getSelectedIcon())
                .submit()).get();
            // HealthCheckTabTask takes counter, tab array, index, config, normal and selected
            // drawables, fragment, fragments and config list, in that order.
            mainFragment.handler.post(new HealthCheckTabTask(tabSize, tabList, tabIndex, tabConfigInfo, drawable, drawable2, mainFragment, fragmentList, tabBarConfigs));
        } catch (Throwable throwable) {
            // A load failure or interrupt propagates out of run() unchanged, and the
            // HealthCheckTabTask for this tab is not posted.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to an erased T lets a checked Throwable escape without a throws clause.
     * The method never returns, and its RuntimeException type only satisfies throw at the call
     * site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
