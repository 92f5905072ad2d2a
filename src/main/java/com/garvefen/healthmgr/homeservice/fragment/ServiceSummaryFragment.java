/*
 * Shows one work order step's summary page in a WebView with JavaScript on, set up from the
 * arguments newInstance packs. When a page finishes loading, a ServiceSummaryMeasureTask holding
 * the fragment is posted to the web view. updateBottomBar switches the web view between filling
 * the space left above the agree button and keeping its own height. The agree button's visibility
 * and label come from currentOperate, payInfo and needPay through updateOperateView. A tap goes
 * either to PayMedicalFragment or to the view model's appoint order request, and viewModel, which
 * the tap handler uses, is assigned in initData.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;


import app.homeservice.ui.ServiceSummaryMeasureTask;
import app.homeservice.ui.SummaryNodeObserver;
import app.homeservice.ui.SummaryStatusObserver2;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import kotlin.Unit;

/**
 * A work order's summary page ("title", "webUrl"). Opened from an appointment step, a step that
 * asks for confirmation (operate 2) with an unpaid commodity gets an agree button: pay it (optType
 * 1) or agree to open the service; the step is then reloaded and the button follows its operate.
 */
public final class ServiceSummaryFragment extends NewBaseFragment {
    public int currentOperate;
    public PayCommodityInfo payInfo;
    public int reservationId;
    public int nodeIndex;
    public boolean needPay;
    public JkServiceViewModel viewModel;

    /**
     * Every value goes into the Bundle under the key initViews reads back; a null title or webUrl
     * is stored as null and handled there.
     */
    public static ServiceSummaryFragment newInstance(String title, String webUrl, int status, int operate, PayCommodityInfo payInfo, int reservationId, int nodeIndex, boolean needPay) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("webUrl", webUrl);
        bundle.putInt("status", status);
        bundle.putInt("operate", operate);
        bundle.putParcelable("PayCommodityInfo", payInfo);
        bundle.putInt("reservationId", reservationId);
        bundle.putInt("nodeIndex", nodeIndex);
        bundle.putBoolean("needPay", needPay);
        ServiceSummaryFragment fragment = new ServiceSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_service_summary;
    }

    @Override
    public void initViews(View rootView) {
        // Without arguments an empty Bundle is used, so operate is 0, payInfo is null and the
        // agree button starts hidden.
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        currentOperate = arguments.getInt("operate", 0);
        payInfo = arguments.getParcelable("PayCommodityInfo");
        reservationId = arguments.getInt("reservationId", 0);
        nodeIndex = arguments.getInt("nodeIndex", 0);
        needPay = arguments.getBoolean("needPay", false);
        TitleBar titleBar = rootView.findViewById(R.id.title_bar);
        adaptTopMargin(titleBar, null);
        // The two-argument getString returns the default both when the key is missing and when
        // newInstance stored a null title.
        titleBar.setTitle(arguments.getString("title", "服务小结"));
        WebView webView = rootView.findViewById(R.id.summary_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Posting queues the task behind work already waiting on the main thread, so it
                // runs after this callback returns rather than inside it.
                view.post(new ServiceSummaryMeasureTask(ServiceSummaryFragment.this));
            }
        });
        String webUrl = arguments.getString("webUrl");
        if (webUrl != null) {
            webView.loadUrl(webUrl);
        }
        ViewExtKt.onClickWithView(rootView.findViewById(R.id.tv_tips), v -> {
            // This is the same test as the label choice in updateOperateView, so a tap does what
            // the text says; payInfo is non-null whenever updateOperateView made the button
            // visible.
            if (payInfo.getOptType() == 1 && needPay) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("PayCommodityInfo", payInfo);
                bundle.putInt("appointOrderId", reservationId);
                PayMedicalFragment payFragment = new PayMedicalFragment();
                payFragment.setArguments(bundle);
                startFragment(payFragment);
            } else {
                // The empty second argument goes with the commodity's own appointOrderId; the
                // response reaches the appointOrder observer registered in initData.
                viewModel.requestAppointOrder(payInfo.getAppointOrderId(), "");
            }
            return Unit.INSTANCE;
        });
        updateOperateView(true);
    }

    @Override
    public void initData() {
        viewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        viewModel.appointOrder.observe(getViewLifecycleOwner(), new SummaryStatusObserver2(this));
        viewModel.reservationDetailA.observe(getViewLifecycleOwner(), new SummaryNodeObserver(this));
    }

    public final JkServiceViewModel getViewModel() {
        return viewModel;
    }

    public final View getContentView() {
        // requireView throws when there is no view yet or any more, so this may only be called
        // while the view exists.
        return requireView().findViewById(R.id.summary_web);
    }

    /** Content taller than the screen scrolls in the page's remaining height above the agree bar; shorter content keeps its own height with the bar right below. */
    public final void updateBottomBar(boolean overflow) {
        // The cast needs the web view's parent to be a LinearLayout, the only parent where weight
        // has meaning.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getContentView().getLayoutParams();
        params.height = overflow ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.weight = overflow ? 1 : 0;
        getContentView().setLayoutParams(params);
    }

    /** The agree button shows while the step asks for confirmation of an unpaid commodity. */
    public final void updateOperateView(boolean firstTime) {
        TextView button = requireView().findViewById(R.id.tv_tips);
        // Example: operate 2 with payState 0 shows the button; payState 1, operate 0 or a null
        // payInfo hides it with GONE, which also frees its space.
        boolean show = currentOperate == 2 && payInfo != null && payInfo.getPayState() == 0;
        button.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            button.setText(payInfo.getOptType() == 1 && needPay ? "同意并支付" : "同意并开启服务");
        }
    }
}
