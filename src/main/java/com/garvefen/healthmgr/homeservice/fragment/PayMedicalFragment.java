package com.garvefen.healthmgr.homeservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.homeservice.ui.PayMedicalObserver;
import app.homeservice.ui.PayMedicalObserver2;
import app.homeservice.ui.PayMedicalObserver3;
import app.support.UiExt;
import app.ui.view.SpHelper;
import kotlin.collections.CollectionsKt;

/**
 * Pays for the medical commodity of a work-order summary (args "PayCommodityInfo",
 * "appointOrderId") under its own pay scene (10006); the outcome opens PayMedicalStatusFragment.
 */
public final class PayMedicalFragment extends BasePayFragment {
    public PayCommodityInfo commodityInfo;
    public int appointOrderId;
    public String prepayId = "";
    public String outTradeNo = "";

    /** The commodity as the pay list and the status page show it. */
    public static SimpleGoodsBean goodsOf(PayCommodityInfo info) {
        return new SimpleGoodsBean(info.getCommodityId(), info.getCommodityName(), info.getHeadPicture(), 1, info.getPresentPrice(), info.getPresentPrice(), 0, "", true, 3, "", info.getRemark());
    }

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        Bundle arguments = getArguments();
        commodityInfo = arguments == null ? null : arguments.getParcelable("PayCommodityInfo");
        appointOrderId = arguments == null ? 0 : arguments.getInt("appointOrderId", 0);
        PayCommodityInfo info = commodityInfo;
        if (info != null) {
            payType = info.getPayType();
            goodsBean = goodsOf(info);
            getAdapter().setList(CollectionsKt.listOf(goodsBean));
            ((TextView) getFooterView().findViewById(R.id.tv_money)).setText("¥" + UiExt.priceText(info.getPresentPrice()));
        }
    }

    /** The order, the WeChat result and its confirmation go to this page's own observers, not the base ones. */
    @Override
    public void initData() {
        jkServiceViewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        jkServiceViewModel.servicePay.observe(getViewLifecycleOwner(), new PayMedicalObserver3(this));
        jkServiceViewModel.wxPayConfirm.observe(getViewLifecycleOwner(), new PayMedicalObserver(this));
        LiveEventBus.get("WxPay").observe(this, new PayMedicalObserver2(this));
    }

    /** Unused: PayMedicalObserver opens the status page for both outcomes. */
    @Override
    public void loadGoodsData() {
    }

    @Override
    public void initListeners() {
    }
}
