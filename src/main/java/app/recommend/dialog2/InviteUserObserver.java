/*
 * Collects invite records page by page into the common recommend fragment's inviteRecords and
 * pushes the whole list to its adapter. A full page of 10 keeps isSharing true, and
 * LoadMoreListener uses that flag to fetch the next page. A shorter or empty page ends paging.
 * Then, if fewer records are held than getTotalEquityTimes, it appends blank Record placeholders,
 * one for each of getHaveEquityTimes. This path reads the pageDetail stored by
 * RecommendDetailObserver with no fallback, so that detail must already be loaded.
 */
package app.recommend.dialog2;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.recommend.bean.InviteUserInfoBean;
import com.garvefen.healthmgr.recommend.bean.RecommendPageDetailBean;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

import com.blankj.utilcode.util.LogUtils;

/**
 * 邀请列表
 */
public final class InviteUserObserver implements Observer {
    public final CommonRecommendFragment fragment;

    public InviteUserObserver(CommonRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Integer valueOf;
        Integer valueOf2;
        Resource resource = (Resource) t;
        int i = CommonRecommendFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (resource.getStatus().ordinal()) {
            case 0:
                // Load-more is marked complete before the data is checked, so the footer stops
                // even when data is null.
                fragment.mAdapter.getLoadMoreModule().loadMoreComplete();
                InviteUserInfoBean data = (InviteUserInfoBean) resource.getData();
                if (data != null) {
                    if (!data.getRecords().isEmpty()) {
                        // Records are appended, not replaced, so inviteRecords holds every page
                        // loaded so far.
                        fragment.inviteRecords.addAll(data.getRecords());
                        // 10 is the page size passed to loadInviteRecords. For example, 10 records
                        // set isSharing to true and skip padding, while 7 records set it to false
                        // and check for placeholders.
                        fragment.isSharing = data.getRecords().size() >= 10;
                        if (!fragment.isSharing) {
                            int size = fragment.inviteRecords.size();
                            RecommendPageDetailBean pageDetail = fragment.pageDetail;
                            if (pageDetail == null) {
                                valueOf = null;
                            } else {
                                valueOf = pageDetail.getTotalEquityTimes();
                            }
                            // checkNotNull throws if pageDetail or its total is null.
                            Intrinsics.checkNotNull(valueOf);
                            // Example: 3 records held, total 5, haveEquityTimes 2. The loop adds 2
                            // blank records, giving 5 rows. Once the record count reaches the
                            // total, no placeholders are added.
                            if (size < valueOf.intValue()) {
                                RecommendPageDetailBean pageDetail2 = fragment.pageDetail;
                                valueOf2 = null;
                                if (pageDetail2 != null) {
                                    valueOf2 = pageDetail2.getHaveEquityTimes();
                                }
                                Intrinsics.checkNotNull(valueOf2);
                                int intValue = valueOf2;
                                // The > 0 guard is needed because a do-while body runs once even
                                // for a count of zero.
                                if (intValue > 0) {
                                    int i2 = 0;
                                    do {
                                        i2++;
                                        fragment.inviteRecords.add(new InviteUserInfoBean.Record("", 0, 0, ""));
                                    } while (i2 < intValue);
                                }
                            }
                        }
                    } else {
                        // An empty page ends paging too and applies the same placeholder rule to
                        // the records already held.
                        fragment.isSharing = false;
                        int size = fragment.inviteRecords.size();
                        RecommendPageDetailBean pageDetail = fragment.pageDetail;
                        if (pageDetail == null) {
                            valueOf = null;
                        } else {
                            valueOf = pageDetail.getTotalEquityTimes();
                        }
                        Intrinsics.checkNotNull(valueOf);
                        if (size < valueOf.intValue()) {
                            RecommendPageDetailBean pageDetail2 = fragment.pageDetail;
                            valueOf2 = null;
                            if (pageDetail2 != null) {
                                valueOf2 = pageDetail2.getHaveEquityTimes();
                            }
                            Intrinsics.checkNotNull(valueOf2);
                            int intValue2 = valueOf2;
                            if (intValue2 > 0) {
                                int i3 = 0;
                                do {
                                    i3++;
                                    fragment.inviteRecords.add(new InviteUserInfoBean.Record("", 0, 0, ""));
                                } while (i3 < intValue2);
                            }
                        }
                    }
                    // The full accumulated list is set every time, so the adapter shows all pages
                    // plus any placeholders.
                    fragment.mAdapter.setList(fragment.inviteRecords);
                    return;
                }
                return;
            case 1:
                // Only the error code is logged. inviteRecords and isSharing keep their values.
                LogUtils.e(Intrinsics.stringPlus("获取到的错误code为", resource.getErrorCode()));
                fragment.mAdapter.getLoadMoreModule().loadMoreFail();
                // A failed load-more steps the page back, so the retry asks for the same page.
                if (fragment.pageNumber > 1) {
                    fragment.pageNumber--;
                }
                return;
            default:
                return;
        }
    }
}
