/*
 * Load-more hook for the original source list. It only checks that its held activity is non-null,
 * and it requests no further page and changes no adapter state.
 */
package app.healthrecord.report;

import com.garvefen.healthmgr.healthRecord.act.OriginalSourceActivity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class OriginRefreshListener implements OnLoadMoreListener {
    public final OriginalSourceActivity activity;

    public OriginRefreshListener(OriginalSourceActivity originalSourceActivity) {
        this.activity = originalSourceActivity;
    }

    @Override
    public final void onLoadMore() {
        int DEFAULT_SOURCE_TYPE = OriginalSourceActivity.DEFAULT_SOURCE_TYPE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
    }
}
