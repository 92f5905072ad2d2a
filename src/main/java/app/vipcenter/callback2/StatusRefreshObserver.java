/*
 * Chains a reload after a status change. When the emitted resource's status ordinal is 0, it asks
 * the fragment's center view model to load the current VIP info first, then the config link.
 */
package app.vipcenter.callback2;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 状态刷新观察者
 */
public final class StatusRefreshObserver implements Observer {
    public final NewMyFragment fragment;

    public StatusRefreshObserver(NewMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewMyFragment this$0 = fragment;
        Resource resource = (Resource) obj;
        int defaultTabId = NewMyFragment.DEFAULT_TAB_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any other status triggers no reload.
        if (resource.getStatus().ordinal() != 0) {
            return;
        }
        this$0.getCenterViewModel().loadCurrentVipInfo();
        this$0.getCenterViewModel().loadConfigLink();
    }
}
