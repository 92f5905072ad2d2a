/*
 * Shows a paid membership package: a web page with the commodity's details, its price, a button
 * that opens a customer-service chat and a button that creates a service order. observeViewModel
 * connects the view model's order and payment LiveData to observers that are built with this
 * fragment, and points wxPayOrderResult at the repository's result. initView builds the loading
 * popup, which other code reaches through getLoadingPopupView. showCommodity fills the page from
 * one CommodityCardBean and can run again, reusing the existing page loader. Leaving asks for
 * confirmation; once the user gives up payment, isCancelRequested lets the next confirmExit exit
 * directly.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.necer.utils.CalendarUtil;
import com.garvefen.common.act.ChatActivity;
import com.garvefen.common.androidktx.livedata.NoStickyLiveData;
import com.garvefen.common.bean.Config;
import com.garvefen.common.bean.User;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.livedata.SingleSourceLiveData;

import app.main.common.dialog.DialogCallback;
import app.main.common.dialog.DialogLinks;
import app.main.common.ext.view.ViewClickUtil;
import app.main.common.ext.view.ViewModelUtil;
import app.main.common.user.UserStore;
import app.main.health.service.data.RepositoryLiveData;
import app.main.health.service.data.WxPayOrderRepository;
import app.main.health.service.observer.CreateOrderObserver;
import app.main.health.service.observer.PayResultObserver;
import app.main.health.service.observer.WxPayEventObserver;
import app.main.health.service.observer.WxPayOrderObserver;
import com.lxj.xpopup.core.PopupInfo;
import app.shared.code.outline.Outline;
import app.web.agent.DefaultWebViewFactory;
import app.web.agent.PageLoader;
import app.web.agent.PageLoaderImpl;
import app.web.agent.WebAgent;
import app.web.agent.WebPageLifecycle;
import app.web.agent.WebViewFactory;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class OpenVipFragment extends ContainWebBaseFragment {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Set only by the dialog's left button; once true, confirmExit skips the dialog and calls
     * exitPage.
     */
    public boolean isCancelRequested;
    public JkServiceViewModel jkServiceViewModel;
    /**
     * Built in initView with outside touches unable to dismiss it, so a tap beside the spinner
     * does not close it; null before initView runs.
     */
    public LoadingPopupView loadingPopupView;
    public final ArrayList<CommodityCardBean> commodityCards = new ArrayList<>();
    public String price = "";
    public String detail = "";

    @Override
    public int getLayoutId() {
        return 2131493141;
    }

    @Override
    public void observeViewModel() {
        // The four LiveData observers below use the view lifecycle, so they stop together with the
        // view, while the WxPay event-bus observer is bound to the fragment itself.
        jkServiceViewModel = ViewModelUtil.obtain(this, JkServiceViewModel.class);
        jkServiceViewModel.wxPayOrderResult.observe(getViewLifecycleOwner(), new WxPayOrderObserver(this));
        jkServiceViewModel.payResult.observe(getViewLifecycleOwner(), new PayResultObserver(this));
        // The observer on wxPayOrderResult is added first; setSource subscribes to the new source
        // at once only when that LiveData already has active observers, otherwise
        // SingleSourceLiveData subscribes in onActive once the view lifecycle is started.
        SingleSourceLiveData liveData = jkServiceViewModel.wxPayOrderResult;
        WxPayOrderRepository repository = jkServiceViewModel.getWxPayOrderRepository();
        // the order result follows the repository's live data
        liveData.setSource(new RepositoryLiveData(repository).result);
        LiveEventBus.get("WxPay").observe(this, new WxPayEventObserver(this));
        jkServiceViewModel.createOrderResult.observe(getViewLifecycleOwner(), new CreateOrderObserver(this));
    }

    @Override
    public void initView() {
        initTitleBar(getView().findViewById(R.id.title_bar), null);
        Context context = requireContext();
        PopupInfo popupOptions = new PopupInfo();
        popupOptions.isDismissOnTouchOutside = Boolean.FALSE;
        // A spinner with no title; the options built above are attached after construction,
        // replacing whatever popupInfo the view held.
        LoadingPopupView loadingPopupView = new LoadingPopupView(context, 0);
        loadingPopupView.setTitle(null);
        loadingPopupView.setStyle(LoadingPopupView.Style.Spinner);
        loadingPopupView.popupInfo = popupOptions;
        this.loadingPopupView = loadingPopupView;
    }

    public final void showCommodity(final CommodityCardBean commodityCardBean) {

        PageLoader pageLoader;
        Unit result;
        WebAgent agent = this.webAgent;
        // Reuses the current page loader when one exists, so a repeat call only loads the new
        // commodity detail; result stays null when there is no agent or no loader.
        if (agent != null && (pageLoader = agent.pageLoader) != null) {
            String commodityDetail = commodityCardBean.getCommodityDetail();
            ((PageLoaderImpl) pageLoader).load(commodityDetail);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // no web page loaded yet: create one inside webViewParent
        if (result == null) {
            String commodityDetail2 = commodityCardBean.getCommodityDetail();
            FrameLayout webViewParent = (FrameLayout) getView().findViewById(R.id.webViewParent);
            loadWebPage(commodityDetail2, webViewParent);


            // webAgent is read again after loadWebPage; if it has no view factory or the factory
            // gives no parent layout, the scroll bar step is skipped.
            WebAgent agent2 = this.webAgent;
            WebViewFactory viewFactory;
            FrameLayout webLayout;
            if (agent2 != null && (viewFactory = agent2.viewFactory) != null) {
                webLayout = ((DefaultWebViewFactory) viewFactory).parentLayout;
            } else {
                webLayout = null;
            }
            if (webLayout != null) {
                webLayout.setVerticalScrollBarEnabled(false);
            }
        }
        ((TextView) getView().findViewById(R.id.tv_money_left)).setText("￥");
        // When CalendarUtil.e returns an empty string for the present price, tv_money is cleared
        // instead, so text left from an earlier showCommodity call does not stay.
        if (!TextUtils.isEmpty(CalendarUtil.e(commodityCardBean.getPresentPrice()))) {
            ((TextView) getView().findViewById(R.id.tv_money)).setText(CalendarUtil.e(commodityCardBean.getPresentPrice()));
        } else {
            ((TextView) getView().findViewById(R.id.tv_money)).setText("");
        }
        View tv_service = getView().findViewById(R.id.tv_service);
        ViewClickUtil.setOnClick(tv_service, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Fragment fragment = OpenVipFragment.this;
                // The chat gets four extras: the user's IM group id, cst id, customer id and
                // is_service set to true; with no stored user, group_id is null while fdt_id and
                // member_id become the text "null" through String.valueOf.
                Pair[] pairs = new Pair[4];
                NoStickyLiveData userData = UserStore.user;
                User user = (User) userData.getValue();
                String groupId = user == null ? null : user.getCstIMGroupId();
                pairs[0] = new Pair<>("group_id", groupId);
                User user1 = (User) userData.getValue();
                String cstId = String.valueOf(user1 == null ? null : user1.getCst_id());
                pairs[1] = new Pair<>("fdt_id", cstId);
                User user2 = (User) userData.getValue();
                String customerId = String.valueOf(user2 != null ? user2.getCustomer_id() : null);
                pairs[2] = new Pair<>("member_id", customerId);
                pairs[3] = new Pair<>("is_service", Boolean.TRUE);
                FragmentActivity activity = fragment.getActivity();
                // Nothing is started when the fragment is no longer attached to an activity.
                if (activity != null) {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    if (!((Object) intent instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    Bundle bundle = CalendarUtil.O1(pairs);
                    Outline.putExtrasAndStart(bundle, intent, bundle, activity, intent);
                }
                return Unit.INSTANCE;
            }
        });

        View openView = getView().findViewById(R.id.rl_package);
        ViewClickUtil.setOnClick(openView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // commodityCardBean is the one passed to the showCommodity call that set this
                // handler, so the order uses that commodity's id and present price.
                JkServiceViewModel model = OpenVipFragment.this.jkServiceViewModel;
                // mask 8 leaves the fourth argument at its default
                JkServiceViewModel.createServiceOrder$default(model, commodityCardBean.getCommodityId(),
                        commodityCardBean.getPresentPrice(), 10, 0L, 8);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns null until initView has run.
     */
    public final LoadingPopupView getLoadingPopupView() {
        return this.loadingPopupView;
    }

    @Override
    public void confirmExit() {
        // After the user chose to give up payment, the page exits without showing the dialog
        // again.
        if (this.isCancelRequested) {
            exitPage();
            return;
        }
        String serviceLink;
        Config config = UserStore.config.getData();
        CharSequence serviceTel = config != null ? config.getService_tel() : null;
        // Without a configured service phone the message ends with no number; otherwise the number
        // is wrapped in an anchor and also stored in DialogLinks.servicePhone.
        if (serviceTel == null || serviceTel.length() == 0) {
            serviceLink = "";
        } else {
            DialogLinks.servicePhone = config.getService_tel();
            StringBuilder sb = new StringBuilder();
            sb.append("<a href=http://www.service_tel.com>");
            sb.append(config.getService_tel());
            sb.append("</a>");
            serviceLink = sb.toString();
        }
        String message = "您确认离开此页面将代表您取消申请服务，如需其它服务，请拨打会员专线：" + serviceLink;
        // The left button gives up payment and the right one continues; only the left one acts, so
        // the right button or a cancel leaves the user on the page.
        CalendarUtil.N1(requireContext(), "尊敬的用户", message, "放弃支付", "继续支付", new DialogCallback() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                // The flag is set before triggerBack so that, if that back action leads to
                // confirmExit again, it exits instead of showing the dialog.
                OpenVipFragment.this.isCancelRequested = true;
                OpenVipFragment.this.triggerBack();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onDestroy() {
        // The web page gets each pause, resume and destroy only while webAgent exists; calls made
        // while it is null are not replayed later.
        WebAgent agent = this.webAgent;
        if (agent != null) {
            ((WebPageLifecycle) agent.lifecycle).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        WebAgent agent = this.webAgent;
        if (agent != null) {
            ((WebPageLifecycle) agent.lifecycle).onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        WebAgent agent = this.webAgent;
        if (agent != null) {
            ((WebPageLifecycle) agent.lifecycle).onResume();
        }
        super.onResume();
    }
}
