package app.recommend.dialog2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvefen.healthmgr.recommend.bean.RecommendPageDetailBean;
import com.garvefen.healthmgr.recommend.fragment.CommonRecommendFragment;

/**
 * 列表点击
 */
public final class RecommendItemClickListener implements s.a.a.a.a.o.c {
    public final CommonRecommendFragment fragment;

    public RecommendItemClickListener(CommonRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Integer valueOf;
        int i2 = CommonRecommendFragment.ZERO;
        n1.t.b.j.e(fragment, "this$0");
        n1.t.b.j.e(baseQuickAdapter, "adapter");
        n1.t.b.j.e(view, "view");
        RecommendPageDetailBean pageDetail = fragment.pageDetail;
        if (pageDetail != null) {
            if (pageDetail.getHaveEquity()) {
                RecommendPageDetailBean pageDetail2 = fragment.pageDetail;
                if (pageDetail2 != null) {
                    valueOf = pageDetail2.getHaveEquityTimes();
                } else {
                    valueOf = null;
                }
                // Throws if the detail has no remaining-use count, so pageDetail must be loaded
                // before rows can be tapped.
                n1.t.b.j.c(valueOf);
                if (valueOf.intValue() > 0) {
                    // Mode 0 makes ShareLinkObserver open the share popup once the link arrives.
                    fragment.requestMode = 0;
                    fragment.getViewModel().loadShareLink(fragment.pageType);
                    return;
                }
            }
        }
        RecommendPageDetailBean pageDetail3 = fragment.pageDetail;
        Boolean haveEquity;
        if (pageDetail3 == null) {
            haveEquity = null;
        } else {
            haveEquity = pageDetail3.getHaveEquity();
        }
        // Reached with a null pageDetail, these checks throw instead of showing the dialog.
        n1.t.b.j.c(haveEquity);
        boolean booleanValue = haveEquity;
        Integer haveEquityTimes = null;
        RecommendPageDetailBean pageDetail4 = fragment.pageDetail;
        if (pageDetail4 != null) {
            haveEquityTimes = pageDetail4.getHaveEquityTimes();
        }
        n1.t.b.j.c(haveEquityTimes);
        fragment.showNoPowerDialog(booleanValue, haveEquityTimes);
    }
}
