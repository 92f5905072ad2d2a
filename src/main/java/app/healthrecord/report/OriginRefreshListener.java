package app.healthrecord.report;

import com.garvefen.healthmgr.healthRecord.act.OriginalSourceActivity;

import n1.t.b.Intrinsics;
import s.a.a.a.a.o.OnLoadMoreListener;

/**
 * Load-more handler for the original-source list. It only checks the activity reference and
 * requests nothing.
 */
public final class OriginRefreshListener implements OnLoadMoreListener {
    public final OriginalSourceActivity activity;

    public OriginRefreshListener(OriginalSourceActivity originalSourceActivity) {
        this.activity = originalSourceActivity;
    }

    @Override
    public final void onLoadMore() {
        int DEFAULT_SOURCE_TYPE = OriginalSourceActivity.DEFAULT_SOURCE_TYPE;
        Intrinsics.e(this.activity, "this$0");
    }
}
