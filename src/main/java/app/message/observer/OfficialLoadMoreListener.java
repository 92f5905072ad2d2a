package app.message.observer;

import com.garvefen.healthmgr.sysMsg.act.OfficialMessageActivity;

import n1.t.b.Intrinsics;

public final class OfficialLoadMoreListener implements s.a.a.a.a.o.d {
    public final OfficialMessageActivity activity;

    public OfficialLoadMoreListener(OfficialMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        OfficialMessageActivity activity = this.activity;
        int state = OfficialMessageActivity.STATE_NONE;
        Intrinsics.e(activity, "this$0");
        // Loading is skipped when autoLoad is off; otherwise the page number goes up before the
        // request, so the next page is fetched.
        if (activity.autoLoad) {
            activity.refreshing = true;
            ++activity.pageNum;
            activity.getMessageViewModel().requestMessageList(activity.pageNum, activity.pageSize);
        }
    }
}
