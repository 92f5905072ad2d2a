/*
 * Loads the next page of official messages when the list adapter asks for more. Only while
 * activity.autoLoad is true does it mark the activity as loading, advance pageNum and request that
 * page with the activity's pageSize.
 */
package app.message.observer;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garvefen.healthmgr.sysMsg.act.OfficialMessageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OfficialLoadMoreListener implements OnLoadMoreListener {
    public final OfficialMessageActivity activity;

    public OfficialLoadMoreListener(OfficialMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        OfficialMessageActivity activity = this.activity;
        int state = OfficialMessageActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.autoLoad) {
            activity.loading = true;
            // The page number is incremented before the request, so with pageNum 1 the call asks
            // for page 2.
            ++activity.pageNum;
            activity.getMessageViewModel().loadPage(activity.pageNum, activity.pageSize);
        }
    }
}
