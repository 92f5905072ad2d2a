/*
 * Gives the grid layout a span width for each row by reading it from the matching entry of the
 * activity's sourceList. This lets date rows and file rows occupy different numbers of columns.
 */
package app.healthrecord.report;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garvefen.healthmgr.healthRecord.act.OriginalSourceActivity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

public final class OriginSpanSizeLookup implements GridSpanSizeLookup {
    public final OriginalSourceActivity activity;

    @Override
    public final int getSpanSize(GridLayoutManager gridLayoutManager, int x1, int x2) {
        int DEFAULT_SOURCE_TYPE = OriginalSourceActivity.DEFAULT_SOURCE_TYPE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(gridLayoutManager, "$noName_0");
        // The third argument is used as an index into sourceList, which assumes the adapter shows
        // exactly that list in the same order. A position beyond the list's size throws.
        return this.activity.sourceList.get(x2).getSpanSize();
    }

    public OriginSpanSizeLookup(OriginalSourceActivity originalSourceActivity) {
        this.activity = originalSourceActivity;
    }
}
