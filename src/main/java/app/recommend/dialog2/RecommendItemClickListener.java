/*
 * Decides what a tap on any invite list row does; the row position is ignored. If the stored page
 * detail grants equity and the remaining count is positive, it sets requestMode to 0 and asks the
 * view model for the poster URL. 0 is the requestMode that ShareLinkObserver turns into the share
 * popup. Otherwise it shows the fragment's no-power dialog with the equity flag and the remaining
 * count.
 */
package app.recommend.dialog2;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.healthmgr.recommend.bean.RecommendPageDetailBean;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

/**
 * 列表点击
 */
public final class RecommendItemClickListener implements OnItemClickListener {
    public final CommonRecommendFragment fragment;

    public RecommendItemClickListener(CommonRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Integer valueOf;
        int i2 = CommonRecommendFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        RecommendPageDetailBean pageDetail = fragment.pageDetail;
        // A null pageDetail skips the share path and falls through to the dialog branch below.
        if (pageDetail != null) {
            if (pageDetail.getHaveEquity()) {
                RecommendPageDetailBean pageDetail2 = fragment.pageDetail;
                if (pageDetail2 != null) {
                    valueOf = pageDetail2.getHaveEquityTimes();
                } else {
                    valueOf = null;
                }
                Intrinsics.checkNotNull(valueOf);
                // Example: haveEquity true with 3 times left goes to sharing. haveEquity true with
                // 0 left, or haveEquity false, falls through to the dialog.
                if (valueOf.intValue() > 0) {
                    fragment.requestMode = 0;
                    fragment.mViewModel.loadPosterUrl(fragment.pageType);
                    return;
                }
            }
        }
        // The fallback reads pageDetail again through checkNotNull. A tap before
        // RecommendDetailObserver has stored a detail throws here instead of opening the dialog.
        RecommendPageDetailBean pageDetail3 = fragment.pageDetail;
        Boolean haveEquity;
        if (pageDetail3 == null) {
            haveEquity = null;
        } else {
            haveEquity = pageDetail3.getHaveEquity();
        }
        Intrinsics.checkNotNull(haveEquity);
        boolean booleanValue = haveEquity;
        Integer haveEquityTimes = null;
        RecommendPageDetailBean pageDetail4 = fragment.pageDetail;
        if (pageDetail4 != null) {
            haveEquityTimes = pageDetail4.getHaveEquityTimes();
        }
        Intrinsics.checkNotNull(haveEquityTimes);
        fragment.showNoPowerDialog(booleanValue, haveEquityTimes);
    }
}
