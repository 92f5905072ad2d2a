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
 * Loads the normal and selected icons for one tab in the background, then hands them to a
 * DiscoverTabTask on the fragment's handler, which fills the slot at index.
 */
public final class TabDisplayTask implements Runnable {
    public final MainFragment fragment;
    public final TabConfigInfo tabConfig;
    public final p totalTabSize;
    public final TabBar.TabItem[] tabBarList;
    public final int index;
    public final Fragment[] fragments;
    public final List tabBars;

    public TabDisplayTask(MainFragment mainFragment, TabConfigInfo tabConfigInfo, p totalTabSize,
        TabBar.TabItem[] tabBarList, int index, Fragment[] fragments, List tabBars) {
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
            p totalTabSize = tabDisplayTask.totalTabSize;
            TabBar.TabItem[] tabBar = tabDisplayTask.tabBarList;
            int index = tabDisplayTask.index;
            Fragment[] fragments = tabDisplayTask.fragments;
            List tabBars = tabDisplayTask.tabBars;
            // Read but never used.
            int refreshType = MainFragment.refreshType;
            Intrinsics.e(mainFragment, "this$0");
            Intrinsics.e(tabConfigInfo, "$tabBar");
            Intrinsics.e(totalTabSize, "$totalTabSize");
            Intrinsics.e(tabBar, "$list");
            Intrinsics.e(fragments, "$fragments");
            Intrinsics.e(tabBars, "$tabBars");
            // get() blocks until the image loads or fails, so this must stay off the main thread.
            Drawable normalDrawable = (Drawable) ((FutureTarget)
                Glide.c(mainFragment.getContext()).g(mainFragment).k().C(tabConfigInfo.getIcon()).E()).get();
            Drawable selectedCodeDrawable = (Drawable) ((FutureTarget)
                Glide.c(mainFragment.getContext()).g(mainFragment).k().C(tabConfigInfo.getSelectedIcon()).E()).get();
            // Posting to the handler keeps all writes to the shared arrays on one thread.
            mainFragment.handler.post(new DiscoverTabTask(totalTabSize, tabBar,index,tabConfigInfo,normalDrawable,selectedCodeDrawable,fragments,mainFragment, tabBars));
        } catch (Throwable throwable) {
            // Any load failure propagates and this tab is never added.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The generic cast hides checked exceptions from the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
