/*
 * Requests the next page of upload history when the list asks for more: it marks the activity as
 * loading more, advances its page number and asks the view model for that page.
 */
package app.intention.upload;

import com.garvefen.healthmgr.intention.act.IntentionUploadHisActivity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class UploadHistoryLoadListener implements OnLoadMoreListener {
    public final IntentionUploadHisActivity activity;

    public UploadHistoryLoadListener(IntentionUploadHisActivity intentionUploadHisActivity) {
        this.activity = intentionUploadHisActivity;
    }

    @Override
    public final void onLoadMore() {
        IntentionUploadHisActivity intentionUploadHisActivity = this.activity;
        Intrinsics.checkNotNullParameter(intentionUploadHisActivity, "this$0");
        intentionUploadHisActivity.isLoadingMore = true;
        // pageNum is incremented before the call, e.g. from 1 to 2, and that new value is the page
        // requested.
        intentionUploadHisActivity.pageNum++;
        intentionUploadHisActivity.getViewModel().loadHistory(intentionUploadHisActivity.pageNum);
    }
}
