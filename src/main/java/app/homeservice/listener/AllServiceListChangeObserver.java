/*
 * This Observer ignores the emitted value and reloads services. It loads by the activity's
 * serviceIds when there are any, and loads the full list otherwise.
 */
package app.homeservice.listener;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.act.AllServiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AllServiceListChangeObserver implements Observer {
    public final AllServiceActivity activity;

    public AllServiceListChangeObserver(AllServiceActivity allServiceActivity) {
        this.activity = allServiceActivity;
    }

    @Override
    public final void onChanged(final Object t) {
        AllServiceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // If no ids are held, the whole service list is requested instead.
        if (activity.serviceIds.size() > 0) {
            activity.getViewModel().loadServiceProByIds(activity.serviceIds);
        } else {
            activity.getViewModel().loadServiceProList();
        }
    }
}
