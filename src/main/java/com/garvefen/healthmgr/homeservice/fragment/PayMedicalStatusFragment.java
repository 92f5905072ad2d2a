package com.garvefen.healthmgr.homeservice.fragment;

import android.view.View;

import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Result of paying a summary's medical commodity (args PayCommodityInfo, isSuccess); the goods
 * shown are the commodity's. A success tells the needs summary to reload its pay states.
 */
public final class PayMedicalStatusFragment extends PayStatusFragment {
    @Override
    public void initViews(View rootView) {
        PayCommodityInfo info = getArguments() == null ? null : getArguments().getParcelable("PayCommodityInfo");
        if (info != null) {
            getArguments().putParcelable("SimpleGoodsBean", PayMedicalFragment.goodsOf(info));
        }
        super.initViews(rootView);
    }

    @Override
    public void showPaySuccess(SimpleGoodsBean goodsBean) {
        LiveEventBus.get(ServiceSummaryTwoFragment.RELOAD_EVENT).post(ServiceSummaryTwoFragment.RELOAD_CODE);
        super.showPaySuccess(goodsBean);
    }
}
