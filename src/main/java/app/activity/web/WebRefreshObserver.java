/*
 * Calls confirmWxPay on the activity's JkServiceViewModel when the watched value changes, but only
 * if the shared AppInfoHolder.counter equals the requestCode fixed at construction.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.act.BarFloatWebActivity;

import app.audio.player.AppInfoHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WebRefreshObserver implements Observer {
    /**
     * Compared with AppInfoHolder.counter and also passed to confirmWxPay as its first argument.
     */
    public final  int requestCode;
    public final  BarFloatWebActivity activity;
    @Override
    public final void onChanged(Object obj) {

        int defaultValue = requestCode;
        int code = defaultValue;
        BarFloatWebActivity barFloatWebActivity = activity;
        BarFloatWebActivity.Launcher Companion = BarFloatWebActivity.Companion;
        Intrinsics.checkNotNullParameter(barFloatWebActivity, "this$0");
        // For example, WxPayObserver2 sets counter to 10001, so an observer built with 10001
        // confirms, and one built with any other code does nothing.
        boolean isClicked = AppInfoHolder.counter == code;
        if (isClicked) {
            // titleText and descText are read at emission time, so they reflect the activity's
            // current values.
            barFloatWebActivity.getJkServiceViewModel().confirmWxPay(code, barFloatWebActivity.titleText, barFloatWebActivity.descText);
        }
    }

    public WebRefreshObserver(int i, BarFloatWebActivity barFloatWebActivity) {
        requestCode = i;
        activity = barFloatWebActivity;
    }
}
