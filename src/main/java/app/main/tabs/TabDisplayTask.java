/*
 * Loads the normal and selected icons for one configured tab with Glide, waiting for each to
 * finish. It then hands them, with the tab state, to a DiscoverTabTask posted on MainFragment's
 * handler. FutureTarget.get() blocks until the image is ready, so run() has to execute off the
 * main thread. The posted work runs on the handler's thread. The counter, tab array, fragment
 * array and config list pass to the posted task unchanged.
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

public final class TabDisplayTask implements Runnable {
    public final MainFragment fragment;
    public final TabConfigInfo tabConfig;
    public final Ref.IntRef totalTabSize;
    public final TabBar.Tab[] tabBarList;
    public final int index;
    public final Fragment[] fragments;
    public final List tabBars;

    public TabDisplayTask(MainFragment mainFragment, TabConfigInfo tabConfigInfo, Ref.IntRef totalTabSize,
        TabBar.Tab[] tabBarList, int index, Fragment[] fragments, List tabBars) {
        this.fragment = mainFragment;
        this.tabConfig = tabConfigInfo;
        this.totalTabSize = totalTabSize;
        this.tabBarList = tabBarList;
        this.index = index;
        this.fragments = fragments;
        this.tabBars = tabBars;
    }

    @Override
    public final void run() {
        // Future.get() throws checked exceptions; they are rethrown unchecked
        try {
            TabDisplayTask tabDisplayTask = this;
            MainFragment mainFragment = tabDisplayTask.fragment;
            TabConfigInfo tabConfigInfo = tabDisplayTask.tabConfig;
            Ref.IntRef totalTabSize = tabDisplayTask.totalTabSize;
            TabBar.Tab[] tabBar = tabDisplayTask.tabBarList;
            int index = tabDisplayTask.index;
            Fragment[] fragments = tabDisplayTask.fragments;
            List tabBars = tabDisplayTask.tabBars;
            int refreshType = MainFragment.w;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            Intrinsics.checkNotNullParameter(tabConfigInfo, "$tabBar");
            Intrinsics.checkNotNullParameter(totalTabSize, "$totalTabSize");
            Intrinsics.checkNotNullParameter(tabBar, "$list");
            Intrinsics.checkNotNullParameter(fragments, "$fragments");
            Intrinsics.checkNotNullParameter(tabBars, "$tabBars");
            // The requests are tied to mainFragment through the RequestManagerRetriever. The two
            // loads run one after the other, so the total wait is the sum of both.
            Drawable normalDrawable = (Drawable) ((FutureTarget)
                Glide.get(mainFragment.getContext()).getRequestManagerRetriever().get(mainFragment).asDrawable().load(tabConfigInfo.getIcon()).submit()).get();
            Drawable selectedCodeDrawable = (Drawable) ((FutureTarget)
                Glide.get(mainFragment.getContext()).getRequestManagerRetriever().get(mainFragment).asDrawable().load(tabConfigInfo.getSelectedIcon()).submit()).get();
            // The argument order differs from this class's constructor: counter, array, index,
            // config, both drawables, then fragments before mainFragment.
            mainFragment.handler.post(new DiscoverTabTask(totalTabSize, tabBar,index,tabConfigInfo,normalDrawable,selectedCodeDrawable,fragments,mainFragment, tabBars));
        } catch (Throwable throwable) {
            // A failed or interrupted load arrives as ExecutionException or InterruptedException
            // and leaves run() unchanged; nothing is posted for this tab.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is erased, so the cast checks nothing and the original Throwable is thrown as it is. T is
     * inferred as RuntimeException at the call site, so no throws clause is needed there. The
     * RuntimeException return value is never produced; the return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
