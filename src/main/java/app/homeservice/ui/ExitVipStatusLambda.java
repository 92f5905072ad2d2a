/*
 * Click handler that closes the VIP status page. When it was constructed with succeeded set, it
 * first broadcasts the value 11 on the "BuyServiceSucceed" LiveEventBus channel. In either case it
 * then pops the fragment off the back stack.
 */
package app.homeservice.ui;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.garvefen.healthmgr.homeservice.fragment.OpenVipStatusFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Leaves the VIP status page, announcing a successful purchase first when there was one. */
public final class ExitVipStatusLambda extends Lambda implements Function1 {
    public final OpenVipStatusFragment fragment;
    public final boolean succeeded;

    public ExitVipStatusLambda(boolean z, OpenVipStatusFragment openVipStatusFragment) {
        super(1);
        this.succeeded = z;
        this.fragment = openVipStatusFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        if (this.succeeded) {
            // The event is sent before popBackStack, so it goes out while this fragment is still
            // on the stack.
            LiveEventBus.get("BuyServiceSucceed").broadcast(Integer.valueOf(11));
        }
        QMUIFragment vipFragment = this.fragment;
        vipFragment.popBackStack();
        return Unit.INSTANCE;
    }
}
