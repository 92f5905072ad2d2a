/*
 * Marks the introduce fragment for a refresh on each emission by setting needRefresh; the emitted
 * value itself is ignored.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceIntroduceReadyObserver implements Observer {
    public final ServiceIntroduceFragment this$0;

    public ServiceIntroduceReadyObserver(ServiceIntroduceFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onChanged(Object obj) {
        ServiceIntroduceFragment this_$iv = this.this$0;
        int i = ServiceIntroduceFragment.defaultValue;
        Intrinsics.checkNotNullParameter(this_$iv, "this$0");
        // Only sets the flag; nothing here clears it or starts the refresh.
        this_$iv.needRefresh = true;
    }
}
