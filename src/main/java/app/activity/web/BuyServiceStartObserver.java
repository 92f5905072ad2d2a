/*
 * Observer that, on each change notification, opens the purchase status screen from the held
 * BuyServiceActivity, but only when the shared AppInfoHolder.counter equals 10001; the notified
 * value itself is never read. The activity's serviceType, extraText and tipText go out as extras,
 * together with a fixed isLogin value of true.
 */
package app.activity.web;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.act.BuyServiceActivity;
import com.garvefen.healthmgr.act.BuyServiceStatusActivity;

import app.audio.player.AppInfoHolder;
import kotlin.jvm.internal.Intrinsics;

public final class BuyServiceStartObserver implements Observer {
    public final BuyServiceActivity activity;

    public BuyServiceStartObserver(BuyServiceActivity buyServiceActivity) {
        this.activity = buyServiceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BuyServiceActivity activity2 = this.activity;
        int i = BuyServiceActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        // The gate reads shared static state, so whether the screen opens depends on whatever last
        // set counter, not on obj.
        if (AppInfoHolder.counter == 10001) {
            Integer num = activity2.serviceType;
            Boolean bool = Boolean.TRUE;
            String str = activity2.extraText;
            String str2 = activity2.tipText;
            Intrinsics.checkNotNullParameter(activity2, "context");
            Intent intent = new Intent(activity2, BuyServiceStatusActivity.class);
            intent.addFlags(268435456);
            intent.putExtra("type", num);
            intent.putExtra("isLogin", bool);
            // The names differ across the hand-off: extraText travels under transaction_id and
            // tipText under order_num.
            intent.putExtra("transaction_id", str);
            intent.putExtra("order_num", str2);
            activity2.startActivity(intent);
        }
    }
}
