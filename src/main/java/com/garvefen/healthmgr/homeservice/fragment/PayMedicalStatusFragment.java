package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Result of paying a summary's medical commodity (args SimpleGoodsBean, PayCommodityInfo,
 * isSuccess); a success tells the needs summary to reload its pay states.
 */
public final class PayMedicalStatusFragment extends PayStatusFragment {
    @Override
    public void showPaySuccess(SimpleGoodsBean goodsBean) {
        LiveEventBus.get(ServiceSummaryTwoFragment.RELOAD_EVENT).post(ServiceSummaryTwoFragment.RELOAD_CODE);
        super.showPaySuccess(goodsBean);
    }
}
