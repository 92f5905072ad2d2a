/*
 * Ends the purchase-service screen whenever the watched LiveData emits; the emitted value is
 * ignored.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.act.BuyServiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BuyServiceFinishObserver implements Observer {
    public final  BuyServiceActivity activity;
    @Override
    public final void onChanged(Object obj) {
        int zero = BuyServiceActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This closes the whole activity, not a dialog inside it.
        activity.finish();
    }

    public BuyServiceFinishObserver( BuyServiceActivity buyServiceActivity) {
        activity = buyServiceActivity;
    }
}
