/*
 * Click handler that forwards to HomeFragment.startServiceDetail, passing the stored fragment and
 * an int value fixed at construction. All six selectors, 0 through 5, make the same call, so only
 * the value decides what is passed on. The selector just has to fall in that range; any other
 * value makes invoke throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeFragmentClick extends Lambda implements Function1
{
    /**
     * Passed unchanged to startServiceDetail on every click; it is captured at construction, so
     * later changes in the caller's data are not seen.
     */
    public final int value;
    /**
     * Cast to HomeFragment on each click, so a value of another type fails with a
     * ClassCastException at click time.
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
                HomeFragment.startServiceDetail((HomeFragment) this.fragment, this.value);
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                HomeFragment.startServiceDetail((HomeFragment) this.fragment, this.value);
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                HomeFragment.startServiceDetail((HomeFragment) this.fragment, this.value);
                return Unit.INSTANCE;
            }
            case 3: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                HomeFragment.startServiceDetail((HomeFragment) this.fragment, this.value);
                return Unit.INSTANCE;
            }
            case 4: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                HomeFragment.startServiceDetail((HomeFragment) this.fragment, this.value);
                return Unit.INSTANCE;
            }
            case 5: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                HomeFragment.startServiceDetail((HomeFragment) this.fragment, this.value);
                return Unit.INSTANCE;
            }
            default: {
                // Throwing null raises a NullPointerException for selectors above 5 or below 0.
                throw null;
            }
        }
    }

    /**
     * Arguments come in the order selector, value, fragment; swapping the two ints still compiles
     * but changes which value is passed on.
     */
    public HomeFragmentClick(final int selector, final int value, Object fragment) {
        super(1);
        this.selector = selector;
        this.value = value;
        this.fragment = fragment;
    }
}
