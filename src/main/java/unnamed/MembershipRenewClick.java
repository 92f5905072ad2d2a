/*
 * Click handler that opens BuyServiceActivity from a stored MembershipActivity. Selectors 0 and 1
 * pass the same number 6 and flag true, with the activity as the context, and differ only in the
 * title string. Other selectors throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.garvefen.healthmgr.act.BuyServiceActivity;
import com.garvefen.healthmgr.vipcenter.act.MembershipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MembershipRenewClick extends Lambda implements Function1
{
    /**
     * Cast to MembershipActivity and passed directly as the context argument, so no attachment
     * check runs before the call.
     */
    public final Object activity;
    // which of the handlers below this instance runs
    public final int selector;

    @Override
    public final Object invoke(Object obj)
    {
        int i = selector;
        switch (i) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                BuyServiceActivity.start("续费/升级", 6, true, (MembershipActivity) this.activity);
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // Same call as selector 0, but with a shorter first string.
                BuyServiceActivity.start("续费", 6, true, (MembershipActivity) this.activity);
                return Unit.INSTANCE;
            }
            default: {
                // Throwing null raises a NullPointerException.
                throw null;
            }
        }
    }

    public MembershipRenewClick(final int selector, Object activity) {
        super(1);
        this.selector = selector;
        this.activity = activity;
    }
}
