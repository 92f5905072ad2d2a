/*
 * Click handler that sends a back press to a stored BuyServiceStatusActivity. Selectors 0 and 1
 * run the same steps: check that the clicked view is non-null, then call onBackPressed on the
 * activity. Any other selector throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.garvefen.healthmgr.act.BuyServiceStatusActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressClick extends Lambda implements Function1
{
    /**
     * Cast to BuyServiceStatusActivity on each click, so a value of another type fails with a
     * ClassCastException only when the click happens.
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
                ((BuyServiceStatusActivity) this.activity).onBackPressed();
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                ((BuyServiceStatusActivity) this.activity).onBackPressed();
                return Unit.INSTANCE;
            }
            default: {
                // Throwing null raises a NullPointerException.
                throw null;
            }
        }
    }

    public BackPressClick(final int selector, Object activity) {
        super(1);
        this.selector = selector;
        this.activity = activity;
    }
}
