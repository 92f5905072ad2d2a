/*
 * Load-more callback for the invite list. While InviteUserObserver has left isSharing true, it
 * advances pageNumber and requests that page with size 10 for the fragment's pageType. Otherwise
 * it tells the adapter that loading has ended.
 */
package app.recommend.dialog2;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

/**
 * 加载更多
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final CommonRecommendFragment fragment;

    public LoadMoreListener(CommonRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        int i2 = CommonRecommendFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // pageNumber is raised before the request is sent, and InviteUserObserver steps it back if
        // the load fails.
        if (fragment.isSharing) {
            fragment.pageNumber++;
            fragment.mViewModel.loadInviteRecords(fragment.pageNumber, 10, fragment.pageType);
            return;
        }
        // Passing true to loadMoreEnd ends load-more for this list.
        fragment.mAdapter.getLoadMoreModule().loadMoreEnd(true);
    }
}
