/*
 * Ignores the emitted value and asks the held fragment to update its room video count on every
 * change.
 */
package app.vipcenter.callback2;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 片段刷新观察者
 */
public final class FragmentRefreshObserver implements Observer {
    /**
     * Fragment refreshed on each emission.
     */
    public final NewMyFragment fragment;

    public FragmentRefreshObserver(NewMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewMyFragment this$0 = fragment;
        int defaultTabId = NewMyFragment.DEFAULT_TAB_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateRoomVideoNum();
    }
}
