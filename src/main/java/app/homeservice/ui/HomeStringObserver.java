/*
 * Forwards each emitted string to HomeFragment.updateGroupUnread on the fragment it was built
 * with.
 */
package app.homeservice.ui;

import androidx.lifecycle.Observer;

import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStringObserver implements Observer {
    public final HomeFragment this$0;

    public HomeStringObserver(HomeFragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment this_$iv = this.this$0;
        int i = HomeFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(this_$iv, "this$0");
        // A null value fails here with an exception before the fragment is updated.
        Intrinsics.checkNotNullExpressionValue((String) obj, "it");
        this_$iv.updateGroupUnread((String) obj);
    }
}
