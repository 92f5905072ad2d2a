package app.recommend.dialog2;

import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

/**
 * 加载更多
 */
public final class LoadMoreListener implements s.a.a.a.a.o.d {
    public final CommonRecommendFragment fragment;

    public LoadMoreListener(CommonRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        int i2 = CommonRecommendFragment.ZERO;
        n1.t.b.j.e(fragment, "this$0");
        if (fragment.isSharing) {
            // The page number is advanced before the request; pages hold 10 records, matching the
            // fullness check in InviteUserObserver.
            fragment.pageNumber++;
            fragment.getViewModel().loadInviteRecords(fragment.pageNumber, 10, fragment.pageType);
            return;
        }
        // With no more pages, the adapter's load-more module is marked finished.
        fragment.getAdapter().l().g(true);
    }
}
