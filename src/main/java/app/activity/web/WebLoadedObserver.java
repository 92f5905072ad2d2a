/*
 * Flags the web activity for a reload by setting needsReload to true on every emission. The
 * observed value is ignored, and the flag is never cleared here.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.act.BarFloatWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebLoadedObserver implements Observer {
    public final  BarFloatWebActivity activity;
    @Override
    public final void onChanged(Object obj) {
        BarFloatWebActivity.Launcher Companion = BarFloatWebActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The page is not reloaded here; this only records the request on the activity.
        activity.needsReload = true;
    }

    public WebLoadedObserver( BarFloatWebActivity barFloatWebActivity) {
        activity = barFloatWebActivity;
    }
}
