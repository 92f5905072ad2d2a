/*
 * Triggers a reload of VIP data whenever it fires. The value is ignored, and the fragment's center
 * view model is asked for the current VIP info first, then the config link.
 */
package app.vipcenter.callback2;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * VIP刷新观察者
 */
public final class VipRefreshObserver implements Observer {
    /**
     * Fragment whose center view model performs both loads.
     */
    public final NewMyFragment fragment;

    public VipRefreshObserver(NewMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewMyFragment this$0 = fragment;
        int defaultTabId = NewMyFragment.DEFAULT_TAB_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getCenterViewModel().loadCurrentVipInfo();
        this$0.getCenterViewModel().loadConfigLink();
    }
}
