/*
 * Fetches a tab's two icon drawables with Glide on the current thread, waiting for each result,
 * then posts a NewMyTabTask to MainFragment's handler with the drawables and the tab state it
 * received. The blocking get() calls require run() to execute off the main thread. If either load
 * fails, the exception leaves run() and no task is posted.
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

public final class TabIconLoadTask implements Runnable {
    public final MainFragment fragment;
    public final TabConfigInfo tabConfig;

    public final int index;
    public final Ref.IntRef totalTabSize;
    public final TabBar.Tab[] tabBarList;
    public final Fragment[] fragments;
    public final List tabBars;

    public TabIconLoadTask(final MainFragment mainFragment, final TabConfigInfo tabConfigInfo,
        final int index, final Ref.IntRef totalTabSize, final TabBar.Tab[] tabBarList, final Fragment[] fragments,
        final List tabBars) {
        this.fragment = mainFragment;
        this.tabConfig = tabConfigInfo;
        this.index = index;
        this.totalTabSize = totalTabSize;
        this.tabBarList = tabBarList;
        this.fragments = fragments;
        this.tabBars = tabBars;
    }

    @Override
    public final void run() {
        // Future.get() throws checked exceptions; they are rethrown unchecked
        try {
            final MainFragment mainFragment = this.fragment;
            final TabConfigInfo tabConfigInfo = this.tabConfig;
            final int tabIndex = this.index;
            final Ref.IntRef tabSize = this.totalTabSize;
            final TabBar.Tab[] tabList = this.tabBarList;
            final Fragment[] fragmentList = this.fragments;
            final List tabBarConfigs = this.tabBars;
            final int refreshType = MainFragment.w;
            Intrinsics.checkNotNullParameter(mainFragment, "this$0");
            Intrinsics.checkNotNullParameter(tabConfigInfo, "$tabBar");
            Intrinsics.checkNotNullParameter(tabSize, "$totalTabSize");
            Intrinsics.checkNotNullParameter(tabList, "$list");
            Intrinsics.checkNotNullParameter(fragmentList, "$fragments");
            Intrinsics.checkNotNullParameter(tabBarConfigs, "$tabBars");
            // Both loads go through the RequestManager bound to mainFragment. The second starts
            // only after the first image is ready, so slow icons add up.
            final Drawable drawable = (Drawable) ((FutureTarget) Glide.get(mainFragment.getContext()).getRequestManagerRetriever()
                .get(mainFragment)
                .asDrawable()
                .load(tabConfigInfo.getIcon()).submit()).get();
            final Drawable drawable2 = (Drawable) ((FutureTarget) Glide.get(mainFragment.getContext()).getRequestManagerRetriever().get(mainFragment).asDrawable().load(tabConfigInfo.getSelectedIcon())
                .submit()).get();
            // NewMyTabTask takes the fragment first, then index, counter, tab array, config,
            // normal and selected drawables, fragments and the config list; keep this order in
            // sync with its constructor.
            mainFragment.handler.post(new NewMyTabTask(mainFragment, tabIndex, tabSize, tabList, tabConfigInfo, drawable, drawable2, fragmentList, tabBarConfigs));
        } catch (Throwable throwable) {
            // Checked exceptions from get() pass through sneakyThrow untouched, so the caller sees
            // the original type even though run() declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure makes the cast to T a no-op. The compiler infers RuntimeException for T at the call,
     * and the RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
