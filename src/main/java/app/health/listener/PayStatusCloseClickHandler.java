/*
 * Click handler for a payment status screen. It posts an empty string on the "payStateReload"
 * LiveEventBus channel and then finishes the activity.
 */
package app.health.listener;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.healthmgr.healthProject.act.PayProjectStatusActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayStatusCloseClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final PayProjectStatusActivity activity;

    public PayStatusCloseClickHandler(PayProjectStatusActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The post happens before finish, so subscribers to the channel receive the reload signal
        // as this screen closes.
        LiveEventBus.get("payStateReload").post("");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
