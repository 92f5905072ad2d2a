/*
 * Provides the shared purchase screen for service goods. initViews builds a non-dismissable
 * loading popup and a product list with a payment-type footer, and wires the confirm button.
 * initData attaches observers to the view model's order and confirmation streams and to the
 * "WxPay" event channel. Tapping confirm records a click event and asks the view model to create
 * an order for goodsBean at its present price with payType. The view model, adapter, footer and
 * popup fields are assigned during setup and read through getters that throw while still unset.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.adapter.PayProductAdapter;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.ArrayList;

import app.vm.coroutine.AppSession;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.homeservice.ui.BasePayStatusObserver;
import app.homeservice.ui.BasePayWxObserver;
import app.homeservice.ui.PayResultObserver;
import app.support.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.PopupInfo;

public abstract class BasePayFragment extends NewBaseFragment {
    public Context mContext;
    public SimpleGoodsBean goodsBean;// 商品
    /**
     * Sent as the payment type with every order created from the confirm button; nothing in this
     * class changes it from 100.
     */
    public int payType = 100;
    public String payChannel = "";
    public String orderNo = "";
    public View mFooterView;
    public LoadingPopupView loadingPopupView;
    public PayProductAdapter mAdapter;

    public JkServiceViewModel jkServiceViewModel;

    public static final int FROM_NONE = 0;

    public abstract void loadGoodsData();

    public abstract void initListeners();


    @Override
    public void initData() {
        // Must be assigned before the observers below, because getJkServiceViewModel throws while
        // this field is null.
        this.jkServiceViewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        // Both view model observers are bound to the view lifecycle, so they are removed when the
        // view is destroyed even if the fragment survives.
        getJkServiceViewModel().servicePay.observe(getViewLifecycleOwner(), new BasePayWxObserver(this));
        getJkServiceViewModel().wxPayConfirm.observe(getViewLifecycleOwner(), new BasePayStatusObserver(this));

        // Unlike the two observers above, this event-bus observer follows the fragment's own
        // lifecycle rather than its view's.
        LiveEventBus
                .get("WxPay")
                .observe(this, new PayResultObserver(this));
    }

    @Override
    public void initViews(View rootView) {
        mContext = requireContext();
        View view = getView();
        final View titleBar = view == null ? null : view.findViewById(R.id.title_bar);
        adaptTopMargin(titleBar, null);
        Context context = requireContext();
        // A touch outside the loading popup does not dismiss it; the popup shows a spinner with no
        // title.
        PopupInfo popupConfig = new PopupInfo();
        popupConfig.isDismissOnTouchOutside = Boolean.FALSE;
        LoadingPopupView loadingPopupView = new LoadingPopupView(context, 0);
        loadingPopupView.setTitle(null);
        loadingPopupView.setStyle(LoadingPopupView.Style.Spinner);
        loadingPopupView.popupInfo = popupConfig;
        this.loadingPopupView = loadingPopupView;

        view = getView();
        // Requires a view containing productRv; if getView() returns null here, the next line
        // throws NullPointerException.
        RecyclerView productRv = (RecyclerView) (view == null ? null : view.findViewById(R.id.productRv));
        productRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list, so only the footer shows until items are
        // supplied.
        mAdapter = new PayProductAdapter(R.layout.mall_pay_item_product_list, new ArrayList<>());
        PayProductAdapter adapter = getAdapter();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = getView();
        // The RecyclerView is passed only to supply layout params; attachToRoot is false because
        // the adapter adds the footer, not the inflater.
        mFooterView = inflater.inflate(2131558957, (ViewGroup) (view == null ? null : view.findViewById(R.id.productRv)), false);
        TextView tv_pay_type = (TextView) getFooterView().findViewById(R.id.tv_pay_type);
        // Gives the payment-type label a 24 dp square compound drawable.
        SpHelper.setCompoundDrawablesSquare(tv_pay_type, ConvertUtils.dp2px(24.0F), 2131231328, 0, 0, 0, 28);
        // The footer is added before the adapter is attached to the list.
        adapter.addFooterView(getFooterView());
        view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.productRv))).setAdapter(getAdapter());

        view = getView();
        View confirm = view == null ? null : view.findViewById(R.id.confirm);
        ViewExtKt.onClickWithView(confirm, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // With no goods loaded, a centred toast appears and no order is created or
                // tracked.
                if (goodsBean != null) {
                    // The event payload is a small JSON object, e.g. a commodity id of 42 gives
                    // {"commodityId":42}.
                    AppSession.INSTANCE.trackBuriedPoint("pay_event_click", 2, "pay_view_page", "{\"commodityId\":" + (long) goodsBean.getCommodityId() + '}');
                    // Calls the Kotlin default-argument entry point; mask 8 marks the fourth
                    // argument, so its declared default applies and the 0L passed here is ignored.
                    JkServiceViewModel.createServiceOrder$default(getJkServiceViewModel(), (long) goodsBean.getCommodityId(), goodsBean.getPresentPrice(), payType, 0L, 8);
                } else {
                    UiHelper.createToast(Gravity.CENTER, 0, 0).show("暂无商品，请重新进入");
                }
                return Unit.INSTANCE;
            }
        });

    }

    @Override
    public int getLayoutViewId2() {
        return 2131558801;
    }


    /**
     * Throws UninitializedPropertyAccessException naming the field when called before initData
     * assigns it; the throw null after that call is never reached because the call always throws.
     */
    public final JkServiceViewModel getJkServiceViewModel() {
        JkServiceViewModel viewModel = this.jkServiceViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
        throw null;
    }

    /**
     * Only usable after initViews has built the popup; earlier calls throw the same way.
     */
    public final LoadingPopupView getLoadingPopupView() {
        LoadingPopupView loadingPopupView = this.loadingPopupView;
        if (loadingPopupView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
            throw null;
        }
        return loadingPopupView;
    }

    /**
     * Assigned in initViews before the footer is added, so getAdapter is valid from then on.
     */
    public final PayProductAdapter getAdapter() {
        PayProductAdapter adapter = this.mAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    public final View getFooterView() {
        View view = this.mFooterView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mFooterView");
        throw null;
    }

}
