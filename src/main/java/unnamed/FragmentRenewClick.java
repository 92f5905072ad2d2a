/*
 * Click handler that opens BuyServiceActivity using the context of a stored NewMyFragment. Both
 * selectors call BuyServiceActivity.start with the same number 6 and flag true, and differ only in
 * the title string passed first. Other selectors throw a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garvefen.healthmgr.act.BuyServiceActivity;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentRenewClick extends Lambda implements Function1
{
    /**
     * Cast to NewMyFragment on each click; a value of another type fails with a ClassCastException
     * then.
     */
    public final Object fragment;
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
                // requireContext throws an IllegalStateException if the fragment is not attached,
                // so the click has to arrive while the fragment is attached.
                Context context = ((NewMyFragment) this.fragment).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                BuyServiceActivity.start("续费/升级", 6, true, context);
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = ((NewMyFragment) this.fragment).requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Same call as selector 0, but with a shorter first string.
                BuyServiceActivity.start("续费", 6, true, context);
                return Unit.INSTANCE;
            }
            default: {
                // Throwing null raises a NullPointerException.
                throw null;
            }
        }
    }

    public FragmentRenewClick(final int selector, Object fragment) {
        super(1);
        this.selector = selector;
        this.fragment = fragment;
    }
}
