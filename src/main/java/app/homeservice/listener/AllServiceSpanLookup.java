package app.homeservice.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import n1.t.b.Intrinsics;

/**
 * Gives every grid item a span of 1 whatever its position or view type, so items fill the columns
 * one each.
 */
public final class AllServiceSpanLookup implements s.a.a.a.a.o.a {
    public static final AllServiceSpanLookup INSTANCE = new AllServiceSpanLookup();

    @Override
    public final int a(GridLayoutManager manager, int position, int viewType) {
        // Only the manager is checked for null; position and view type are ignored.
        Intrinsics.checkNotNullParameter(manager, "$noName_0");
        return 1;
    }
}
