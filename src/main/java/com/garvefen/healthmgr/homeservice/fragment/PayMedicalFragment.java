package com.garvefen.healthmgr.homeservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;

import app.support.UiExt;
import kotlin.collections.CollectionsKt;

/**
 * Pays for the medical commodity of a work-order summary (args "PayCommodityInfo",
 * "appointOrderId"); the outcome opens PayMedicalStatusFragment.
 */
public final class PayMedicalFragment extends BasePayFragment {
    public PayCommodityInfo commodityInfo;
    public int appointOrderId;

    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        Bundle arguments = getArguments();
        commodityInfo = arguments == null ? null : arguments.getParcelable("PayCommodityInfo");
        appointOrderId = arguments == null ? 0 : arguments.getInt("appointOrderId", 0);
        PayCommodityInfo info = commodityInfo;
        if (info != null) {
            payType = info.getPayType();
            goodsBean = new SimpleGoodsBean(info.getCommodityId(), info.getCommodityName(), info.getHeadPicture(), 1, info.getPresentPrice(), info.getPresentPrice(), 0, "", true, 3, "", info.getRemark());
            getAdapter().setList(CollectionsKt.listOf(goodsBean));
            ((TextView) requireView().findViewById(R.id.tv_money)).setText("¥" + UiExt.priceText(info.getPresentPrice()));
        }
    }

    @Override
    public void loadGoodsData() {
        openStatus(false);
    }

    @Override
    public void initListeners() {
        openStatus(true);
    }

    private void openStatus(boolean success) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SimpleGoodsBean", goodsBean);
        bundle.putParcelable("PayCommodityInfo", commodityInfo);
        bundle.putBoolean("isSuccess", success);
        PayMedicalStatusFragment statusFragment = new PayMedicalStatusFragment();
        statusFragment.setArguments(bundle);
        startFragmentAndDestroyCurrent(statusFragment, true);
    }
}
