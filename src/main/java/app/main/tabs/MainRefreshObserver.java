/*
 * Refreshes MainFragment whenever the observed LiveData emits; the emitted value is ignored, so
 * any type, null included, triggers the refresh.
 */
package app.main.tabs;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.main.fragment.MainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MainRefreshObserver implements Observer {
    public final MainFragment fragment;

    public MainRefreshObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment mainFragment = this.fragment;
        int refreshType = MainFragment.w;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        mainFragment.refresh();
    }
}
