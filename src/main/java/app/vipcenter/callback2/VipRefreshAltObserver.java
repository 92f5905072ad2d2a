/*
 * Ignores the emitted value and, on every change, has the fragment's center view model load the
 * current VIP info and then the config link, without checking any status first.
 */
package app.vipcenter.callback2;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * VIP刷新替代观察者
 */
public final class VipRefreshAltObserver implements Observer {
    /**
     * Fragment supplying the center view model.
     */
    public final NewMyFragment fragment;

    public VipRefreshAltObserver(NewMyFragment fragment) {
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
