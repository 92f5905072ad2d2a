/*
 * Feeds paged upload-history results into IntentionUploadHisActivity's list. Only SUCCESS
 * resources are acted on; other statuses fall through the switch untouched. Each page is appended
 * to the activity's records list, which is cleared first when isResumed marks a fresh reload. The
 * adapter's load-more state or empty view is then set from the page size.
 */
package app.intention.upload;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.intention.act.IntentionUploadHisActivity;
import com.garvefen.healthmgr.intention.bean.HistoryBean;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryObserver implements Observer {
    public final IntentionUploadHisActivity activity;

    public HistoryObserver(IntentionUploadHisActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object resource) {
        int i = IntentionUploadHisActivity.NO_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Resource res = (Resource)resource;

        switch (res.getStatus()) {

            case SUCCESS:
                HistoryBean bean = (HistoryBean) res.getData();
                Unit unit;
                // Null data leads to the empty view below; the unit variable only records which
                // branch ran.
                if (bean == null) {
                    unit = null;
                } else {
                    if (activity.isResumed) {
                        activity.records.clear();
                        activity.isResumed = false;
                    }

                    if (activity.isLoadingMore) {
                        activity.isLoadingMore = false;
                    }

                    if (!bean.getRecords().isEmpty()) {
                        activity.records.addAll(bean.getRecords());
                        activity.getAdapter().setList(activity.records);
                        // A page with fewer than 30 records is treated as the last, so load-more
                        // stops; a full page of 30 leaves load-more open.
                        if (bean.getRecords().size() < 30) {
                            activity.getAdapter().getLoadMoreModule().loadMoreEnd(true);
                        }
                    } else {
                        activity.getAdapter().setList(activity.records);
                        // An empty page after earlier pages only ends load-more, while an empty
                        // first page shows the empty view.
                        if (activity.getAdapter().getData().size() > 0) {
                            activity.getAdapter().getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            activity.getAdapter().setEmptyView(activity.createEmptyView());
                        }
                    }

                    unit = Unit.INSTANCE;
                }

                if (unit == null) {
                    activity.getAdapter().setEmptyView(activity.createEmptyView());
                }

                return;
        }
    }
}
