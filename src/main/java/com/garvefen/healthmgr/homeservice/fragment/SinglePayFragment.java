/*
 * Shows the goods for one product and routes the user to a pay status screen. newInstance stores
 * the product id in the arguments. initViews reads the id back and hides the footer's tip views.
 * initData observes the view model's simpleGoods LiveData and then gives it a loader keyed by that
 * id. loadGoodsData and initListeners both open PayStatusFragment with the inherited goodsBean.
 * They differ only in the isSuccess flag, and each replaces the current fragment.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.homeservice.bean.SimpleGoodsBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;
import app.homeservice.ui.SinglePayGoodsSelectListener;
import app.homeservice.ui.SinglePayGoodsObserver;
import app.data.livedata.ServiceRepository;
import app.data.livedata.SimpleGoodsListLoader;
import app.support.UiHelper;

public final class SinglePayFragment extends BasePayFragment {
    public static final int DEFAULT_PRODUCT_ID;
    public int productId;

    static {
        DEFAULT_PRODUCT_ID = 0;
    }

    /**
     * The key "productId" must match the one read in initViews; a fragment built without this
     * factory falls back to id 0.
     */
    public static final SinglePayFragment newInstance(int i) {
        Bundle bundleWithInt = UiHelper.bundleWithInt("productId", i);
        SinglePayFragment singlePayFragment = new SinglePayFragment();
        singlePayFragment.setArguments(bundleWithInt);
        return singlePayFragment;
    }

    @Override
    public void initData() {
        super.initData();
        // The observer is tied to the view lifecycle and registered before the source is set, so
        // SinglePayGoodsObserver receives what the new loader produces.
        getJkServiceViewModel().simpleGoods.observe(getViewLifecycleOwner(), new SinglePayGoodsObserver(this));
        JkServiceViewModel jkServiceViewModel = getJkServiceViewModel();
        int i = this.productId;
        SingleSourceLiveData simpleGoods = jkServiceViewModel.simpleGoods;
        ServiceRepository serviceApi = jkServiceViewModel.getServiceApi();
        // Uses productId as filled in by initViews, so when the argument is missing goods are
        // requested for id 0.
        simpleGoods.setSource(new SimpleGoodsListLoader(serviceApi, i).result);
    }

    @Override
    public void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        Bundle arguments = getArguments();
        // Falls back to 0 when the fragment has no arguments or the bundle has no productId key.
        this.productId = arguments != null ? arguments.getInt("productId", 0) : 0;
        super.initViews(view);
        getAdapter().setOnItemClickListener(new SinglePayGoodsSelectListener(this));
        // Both views are looked up in the footer view; the Kotlin not-null checks throw if either
        // id is absent from it, and both views are then hidden.
        TextView textView = (TextView) getFooterView().findViewById(R$id.tv_tip_title);
        Intrinsics.checkNotNullExpressionValue(textView, "mFooterView.tv_tip_title");
        ViewExtKt.hide(textView);
        RelativeLayout relativeLayout = (RelativeLayout) getFooterView().findViewById(R$id.rlTipTit);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "mFooterView.rlTipTit");
        ViewExtKt.hide(relativeLayout);
    }

    @Override
    public void loadGoodsData() {
        // The commodityType test below compares the literal 4 with itself, so it is always true
        // and the status screen always receives -1.
        SimpleGoodsBean simpleGoodsBean = this.goodsBean;
        // Default commodity type when none is given.
        int commodityType = (4 & 4) != 0 ? -1 : 0;
        Bundle bundle = new Bundle();
        bundle.putParcelable("SimpleGoodsBean", simpleGoodsBean);
        bundle.putBoolean("isSuccess", false);
        bundle.putInt("commodityType", commodityType);
        PayStatusFragment payStatusFragment = new PayStatusFragment();
        payStatusFragment.setArguments(bundle);
        // The status screen gets isSuccess false here, and this fragment is replaced by it.
        startFragmentAndDestroyCurrent(payStatusFragment, true);
    }

    @Override
    public void initListeners() {
        SimpleGoodsBean simpleGoodsBean = this.goodsBean;
        // Default commodity type when none is given.
        int commodityType = (4 & 4) != 0 ? -1 : 0;
        Bundle bundle = new Bundle();
        bundle.putParcelable("SimpleGoodsBean", simpleGoodsBean);
        // Same bundle as in loadGoodsData, including commodityType -1, except that isSuccess is
        // true.
        bundle.putBoolean("isSuccess", true);
        bundle.putInt("commodityType", commodityType);
        PayStatusFragment payStatusFragment = new PayStatusFragment();
        payStatusFragment.setArguments(bundle);
        startFragmentAndDestroyCurrent(payStatusFragment, true);
    }
}
