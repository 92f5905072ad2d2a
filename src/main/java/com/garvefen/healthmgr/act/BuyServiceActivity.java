package com.garvefen.healthmgr.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.healthmgr.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.activity.web.BuyServiceFinishObserver;
import app.activity.web.BuyServiceStartObserver;
import app.activity.web.WxPayObserver2;
import app.support.UiExt;

/**
 * Buying, renewing or upgrading a membership: the member picks a card and pays. Paying creates the
 * order on the server (new/api/serviceOrder/createOrder with the "type" extra) and hands its pay
 * data to WeChat Pay; only the server's answer on the status screen says whether it was paid.
 */
public final class BuyServiceActivity extends BaseVipProductActivity {
    public static final int ZERO = 0;
    /** Order type of createOrder, also shown to the status screen. */
    public Integer serviceType;
    /** Prepay id and trade number of the last order. */
    public String extraText = "";
    public String tipText = "";
    private LoadingPopupView loadingPopupView;
    private TextView payButton;

    public static void start(String title, int type, boolean isLogin, Context context) {
        Intent intent = new Intent(context, BuyServiceActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("isLogin", isLogin);
        context.startActivity(intent);
    }

    /** Started from the screen on top. */
    public static void start(String title, int type, boolean isLogin) {
        start(title, type, isLogin, ActivityUtils.getTopActivity());
    }

    @Override
    public void initView() {
        super.initView();
        serviceType = getIntent().getIntExtra("type", 6);
        loadingPopupView = new LoadingPopupView(this, 0);
        loadingPopupView.popupInfo = new PopupInfo();
        payButton = new TextView(this);
        payButton.setGravity(Gravity.CENTER);
        int padding = ConvertUtils.dp2px(14f);
        payButton.setPadding(padding, padding, padding, padding);
        payButton.setText("立即支付");
        payButton.setOnClickListener(v -> pay());
        ((LinearLayout) findViewById(R.id.fl_fragment_layout)).addView(payButton);
    }

    @Override
    public void initData() {
        super.initData();
        jkServiceViewModel.servicePay.observe(this, new WxPayObserver2(this));
        LiveEventBus.get("WxPay").observe(this, new BuyServiceStartObserver(this));
        LiveEventBus.get("BuyServiceSucceed").observe(this, new BuyServiceFinishObserver(this));
    }

    @Override
    public void onCommodityShown() {
        payButton.setText("立即支付 ¥" + UiExt.priceText(commodityCard.getPresentPrice()));
    }

    private void pay() {
        if (commodityCard == null) {
            ToastUtils.showShort("请选择会员卡");
            return;
        }
        jkServiceViewModel.createServiceOrder(commodityCard.getCommodityId(), commodityCard.getPresentPrice(), serviceType, 0L);
    }

    public final LoadingPopupView getLoadingPopupView() {
        return loadingPopupView;
    }
}
