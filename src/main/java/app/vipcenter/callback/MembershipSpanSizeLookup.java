/*
 * Span size lookup that gives every grid item a span of 1. It ignores the position and view type,
 * checks only that the layout manager is not null, and is shared as one stateless instance.
 */
package app.vipcenter.callback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import com.garvefen.healthmgr.vipcenter.act.MembershipActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipSpanSizeLookup implements GridSpanSizeLookup {
    public static final MembershipSpanSizeLookup INSTANCE = new MembershipSpanSizeLookup();

    @Override
    public final int getSpanSize(GridLayoutManager gridLayoutManager, int i2, int i3) {
        int i4 = MembershipActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(gridLayoutManager, "$noName_0");
        return 1;
    }
}
