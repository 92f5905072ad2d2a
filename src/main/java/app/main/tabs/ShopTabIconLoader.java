/*
 * Fetches the shop tab's normal and selected icons through Glide, waiting on each in turn. It then
 * hands them, with the tab state, to an ObraTraTabTask posted on MainFragment.handler. The waiting
 * happens here, so run must execute on a background thread, while the slot filling and updateTabs
 * run on the handler's thread. If either load fails, the exception propagates unchanged and
 * nothing is posted, so neither the slot nor the counter changes.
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

/**
 * 商城Tab Glide 加载 Tab图标
 */
public final class ShopTabIconLoader implements Runnable {
    /**
     * Loads the shop tab's two icons synchronously, then posts a ObraTraTabTask to fill the tab
     * slot on the fragment's handler.
     */
    public final MainFragment mainFragment;
    public final TabConfigInfo tabBar;
    public final Ref.IntRef totalTabSize;
    public final TabBar.Tab[] tabList;
    public final int tabIndex;
    public final Fragment[] fragments;
    public final List tabBars;

    public ShopTabIconLoader(final MainFragment mainFragment, final TabConfigInfo tabBar, final Ref.IntRef totalTabSize, final TabBar.Tab[] tabList, final int tabIndex, final Fragment[] fragments, final List tabBars) {
        this.mainFragment = mainFragment;
        this.tabBar = tabBar;
        this.totalTabSize = totalTabSize;
        this.tabList = tabList;
        this.tabIndex = tabIndex;
        this.fragments = fragments;
        this.tabBars = tabBars;
    }

    @Override
    public final void run() {
        try {
            MainFragment mainFragment = this.mainFragment;
            TabConfigInfo tabBar = this.tabBar;
            Ref.IntRef totalTabSize = this.totalTabSize;
            TabBar.Tab[] tabList = this.tabList;
            int tabIndex = this.tabIndex;
            Fragment[] fragments = this.fragments;
            List tabBars = this.tabBars;
            int w = MainFragment.w;

            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            Intrinsics.checkNotNullParameter(tabBar, "$tabBar");
            Intrinsics.checkNotNullParameter(totalTabSize, "$totalTabSize");
            Intrinsics.checkNotNullParameter(tabList, "$list");
            Intrinsics.checkNotNullParameter(fragments, "$fragments");
            Intrinsics.checkNotNullParameter(tabBars, "$tabBars");
            // submit().get() blocks until Glide has the drawable, and Glide rejects this call on
            // the main thread. The normal icon loads fully before the selected icon starts.
            Drawable icon = (Drawable) ((com.bumptech.glide.request.FutureTarget) com.bumptech.glide.Glide.get(mainFragment.getContext()).getRequestManagerRetriever().get(mainFragment).asDrawable().load(tabBar.getIcon()).submit()).get();
            Drawable selectedIcon = (Drawable) ((com.bumptech.glide.request.FutureTarget) com.bumptech.glide.Glide.get(mainFragment.getContext()).getRequestManagerRetriever().get(mainFragment).asDrawable().load(tabBar.getSelectedIcon()).submit()).get();
            mainFragment.handler.post(new ObraTraTabTask(totalTabSize, tabList, tabIndex, tabBar, icon, selectedIcon, fragments, mainFragment, tabBars));
        } catch (Throwable throwable) {
            // Checked exceptions from get(), such as InterruptedException or ExecutionException,
            // leave run() as themselves instead of being wrapped.
            throw rethrow(throwable);
        }

    }

    // 不声明也原样抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable passes the compiler's checks and is thrown as itself. The RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
