package app.homeservice.listener;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives every grid item a span of 1 whatever its position or view type, so items fill the columns
 * one each.
 */
public final class AllServiceSpanLookup implements GridSpanSizeLookup {
    public static final AllServiceSpanLookup INSTANCE = new AllServiceSpanLookup();

    @Override
    public final int getSpanSize(GridLayoutManager manager, int position, int viewType) {
        // Only the manager is checked for null; position and view type are ignored.
        Intrinsics.checkNotNullParameter(manager, "$noName_0");
        return 1;
    }
}
