/*
 * Shared grid span lookup that gives every item, whatever its view type or position, a span of 1,
 * so each item fills a single column.
 */
package app.homeservice.dialog;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garvefen.healthmgr.homeservice.dialog.ProContainBottomDialog;

public final class SpanSizeProvider implements GridSpanSizeLookup {
    public static final SpanSizeProvider instance = new SpanSizeProvider();
    @Override
    public final int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        int defaultValue = ProContainBottomDialog.DEFAULT_VALUE;
        return 1;
    }
}
