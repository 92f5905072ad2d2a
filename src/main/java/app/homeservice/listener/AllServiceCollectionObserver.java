/*
 * This Observer reloads services whenever it fires and ignores the value it receives. It asks the
 * activity's view model for the services in serviceIds, or for the full list when serviceIds is
 * empty.
 */
package app.homeservice.listener;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.act.AllServiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AllServiceCollectionObserver implements Observer {
    public final AllServiceActivity activity;

    public AllServiceCollectionObserver(AllServiceActivity allServiceActivity) {
        this.activity = allServiceActivity;
    }

    @Override
    public final void onChanged(final Object t) {
        AllServiceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // An empty serviceIds falls back to the unfiltered list.
        if (activity.serviceIds.size() > 0) {
            activity.getViewModel().loadServiceProByIds(activity.serviceIds);
        } else {
            activity.getViewModel().loadServiceProList();
        }
    }
}
