package com.garvefen.healthmgr.homeservice.fragment;

import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;

import app.ui.view.ViewExtKt;
import kotlin.Unit;

/**
 * Result of a single-product payment (args SimpleGoodsBean, isSuccess, commodityType): the goods
 * with "支付成功", or "支付未完成" when the order was not confirmed as paid.
 */
public class PayStatusFragment extends BasePayStatusFragment {
    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_pay_result;
    }

    @Override
    public void showPaySuccess(SimpleGoodsBean goodsBean) {
        ((TextView) requireView().findViewById(R.id.tv_goods_name)).setText(goodsBean.getCommodityName());
        bindNext();
    }

    @Override
    public void showPayFailed(SimpleGoodsBean bean) {
        ((TextView) requireView().findViewById(R.id.tv_pay_stauts)).setText("支付未完成");
        bindNext();
    }

    private void bindNext() {
        ViewExtKt.onClickWithView(requireView().findViewById(R.id.tv_next), v -> {
            finishPage();
            return Unit.INSTANCE;
        });
    }
}
