/*
 * Shows one order and drives paying for it. initViews reads orderId and hands scroll changes with
 * a 100dp threshold to TitleScrollListener; initData attaches observers to four JkServiceViewModel
 * results and to the "WxPay" bus, then loads the order detail. Those observers fill the fields
 * here, add rows with addInfoRow, drive the countdown text through updateCountdownText and end
 * each pay attempt through onPayResult, which reloads the detail. The loading popup and the view
 * model reach the observers through the two getters.
 */
package com.garvefen.healthmgr.vipcenter.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.vipcenter.bean.AppointOrderBuy;
import com.garvefen.healthmgr.vipcenter.bean.CommodityBuy;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderDetailBean;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.ui.view.SpHelper;
import app.vipcenter.callback2.OrderDetailObserver;
import app.vipcenter.callback2.OrderDetailObserver2;
import app.vipcenter.callback2.OrderQueryObserver;
import app.vipcenter.callback2.OrderStatusObserver;
import app.vipcenter.callback2.PayResultObserver;
import app.vipcenter.callback2.TitleScrollListener;

/**
 * One order of "my orders" (argument orderId): state, goods, amounts and times. An unpaid order
 * (pay state 1) shows a countdown and the pay / cancel buttons; paying goes through WeChat Pay and
 * the server's queryOrder answer decides whether the order is paid.
 */
public final class HistoryOrderDetailFragment extends NewBaseFragment {
    public static final int DEFAULT_STATE = 0;
    /** Time an unpaid order stays open. */
    public final long countdownTotal = 15 * 60 * 1000L;
    public int orderId;
    public int serviceType;
    public HistoryOrderDetailBean orderDetailBean;
    public AppointOrderBuy appointOrderBuy;
    public CommodityBuy commodityBuy;
    /**
     * Both start as empty strings rather than null.
     */
    public String prepayId = "";
    public String outTradeNo = "";
    public String payStateTitle;
    public long countdownRemaining;
    public CountDownTimer countDownTimer;
    public BasePopupView cancelDialog;
    private JkServiceViewModel serviceViewModel;
    private LoadingPopupView loadingPopup;

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_history_order_detail;
    }

    @Override
    public void initViews(View rootView) {
        // requireArguments throws when the fragment was created without arguments, and a missing
        // orderId key reads as 0.
        orderId = requireArguments().getInt("orderId");
        adaptTopMargin(rootView.findViewById(R.id.title_bar), null);
        // 100dp is converted to pixels before it goes to TitleScrollListener.
        rootView.findViewById(R.id.nestedScrollView).setOnScrollChangeListener(new TitleScrollListener(ConvertUtils.dp2px(100f), this));
        // The popup is built directly with its own PopupInfo; onPayResult dismisses it.
        loadingPopup = new LoadingPopupView(requireContext(), 0);
        loadingPopup.popupInfo = new PopupInfo();
    }

    @Override
    public void initData() {
        serviceViewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        // The view-model observers use the view lifecycle, while the "WxPay" bus observer below
        // uses the fragment itself and stays attached as long as the fragment lives.
        serviceViewModel.orderDetail.observe(getViewLifecycleOwner(), new OrderDetailObserver2(this));
        serviceViewModel.wxPayConfirm.observe(getViewLifecycleOwner(), new PayResultObserver(this));
        serviceViewModel.pendingResultA.observe(getViewLifecycleOwner(), new OrderStatusObserver(this));
        serviceViewModel.appointOrder.observe(getViewLifecycleOwner(), new OrderQueryObserver(this));
        LiveEventBus.get("WxPay").observe(this, new OrderDetailObserver(this));
        // Runs after every observer is attached.
        serviceViewModel.loadHistoryOrderDetail(orderId);
    }

    public final JkServiceViewModel getServiceViewModel() {
        return serviceViewModel;
    }

    public final LoadingPopupView getLoadingPopup() {
        return loadingPopup;
    }

    public final void updateCountdownText(String text) {
        View view = getView();
        // A countdown tick after the view is gone does nothing; otherwise text 14:59 shows as
        // 剩余支付时间 14:59.
        if (view != null) ((TextView) view.findViewById(R.id.tv_status_sub)).setText("剩余支付时间 " + text);
    }

    /** Adds a "label ... value" row to one of the order sections; the value takes the given colour. */
    public final void addInfoRow(String valueColor, String label, String value, QMUILinearLayout parent) {
        LinearLayout row = new LinearLayout(requireContext());
        int padding = ConvertUtils.dp2px(8f);
        row.setPadding(0, padding, 0, padding);
        TextView labelView = new TextView(requireContext());
        labelView.setText(label);
        labelView.setTextColor(Color.parseColor("#8E9399"));
        // Zero width with weight 1 lets the label take all the spare width, which pushes the value
        // to the row's right end.
        row.addView(labelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView valueView = new TextView(requireContext());
        valueView.setText(value);
        // Color.parseColor throws IllegalArgumentException unless valueColor is a colour string it
        // accepts, such as #RRGGBB.
        valueView.setTextColor(Color.parseColor(valueColor));
        row.addView(valueView);
        parent.addView(row);
    }

    /** End of a payment or buy request: code 0 with success, else the error code. The detail is reloaded either way. */
    public final void onPayResult(int code, boolean success) {
        // The loading popup closes first whatever the outcome.
        loadingPopup.dismiss();
        if (success) {
            // A paid order stops its countdown; after a failure the countdown keeps running.
            if (countDownTimer != null) countDownTimer.cancel();
            ToastUtils.showShort("支付成功");
        } else {
            // The toast carries the code, so code 3 reads 支付失败（3）.
            ToastUtils.showShort("支付失败（" + code + "）");
        }
        // The reloaded detail from the server, not this result, decides what the screen shows
        // next.
        serviceViewModel.loadHistoryOrderDetail(orderId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer together with the view, so later ticks do not come after the view is
        // gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
