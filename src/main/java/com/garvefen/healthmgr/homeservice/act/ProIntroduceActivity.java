/*
 * Product introduction page that loads one commodity's goods detail and shows it under a title bar
 * driven by scrolling. initView stores commodityId from the intent, hides the title text, sizes
 * the support button icon and adds a scroll listener. initData creates the shop view model and an
 * ActivationController, observes goodsDetailLiveData and points it at a GoodsDetailRequest for
 * commodityId. The request uses the id as it stands when initData runs, so without the intent
 * value it asks for DEFAULT_ID 0.
 */
package com.garvefen.healthmgr.homeservice.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.obratra.bean.GoodsDetailBean;
import com.garvefen.healthmgr.obratra.vm.ShopServiceViewModel;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ConvertUtils;

import app.ui.view.SpHelper;
import app.homeservice.listener.ProIntroduceDataObserver;
import app.homeservice.listener.ProIntroduceScrollListener;
import app.shop.request.GoodsDetailRequest;
import app.shop.request.ShopModule;
import vipcenter.activation.ActivationController;

public final class ProIntroduceActivity extends AdaptActivity {
    public static final int DEFAULT_ID = 0;
    public ShopServiceViewModel viewModel;
    public ActivationController powerInterceptor;
    public int commodityId;
    /**
     * 44dp converted to pixels once, at construction; on a screen with density 3 that is about 132
     * px.
     */
    public final int titleBarHeight = ConvertUtils.dp2px(44.0f);

    @Override
    public void initData() {
        ShopServiceViewModel model = ActivityExtKt.getVM(this, ShopServiceViewModel.class);
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        this.viewModel = model;
        // The controller receives the center view model and this activity in its other two
        // arguments; getPowerInterceptor returns it and throws if read before this line runs.
        ActivationController interceptor = new ActivationController(ActivityExtKt.getVM(this, CenterViewModel.class), this, this);
        Intrinsics.checkNotNullParameter(interceptor, "<set-?>");
        this.powerInterceptor = interceptor;
        ShopServiceViewModel shopServiceViewModel = this.viewModel;
        if (shopServiceViewModel != null) {
            // The observer is attached before the request starts, so the first Resource emitted
            // reaches ProIntroduceDataObserver.
            shopServiceViewModel.goodsDetailLiveData.observe(this, new ProIntroduceDataObserver(this));
            ShopServiceViewModel shopServiceViewModel2 = this.viewModel;
            if (shopServiceViewModel2 != null) {
                int id = this.commodityId;
                SingleSourceLiveData<Resource<GoodsDetailBean>> singleSourceLiveData = shopServiceViewModel2.goodsDetailLiveData;
                ShopModule repository = shopServiceViewModel2.getRepository();
                Objects.requireNonNull(repository);
                // GoodsDetailRequest issues the detail call through the shop repository, and its
                // result live data becomes the source of goodsDetailLiveData.
                singleSourceLiveData.setSource(new GoodsDetailRequest(repository, id).result);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    @RequiresApi(23)
    public void initView() {
        // A missing extra leaves DEFAULT_ID 0.
        this.commodityId = getIntent().getIntExtra("commodityId", DEFAULT_ID);
        int titleBarId = R.id.title_bar;
        TitleBar title_bar = (TitleBar) findViewById(titleBarId);
        Intrinsics.checkNotNullExpressionValue(title_bar, "title_bar");
        adaptTopMargin(title_bar, null);
        ((TitleBar) findViewById(titleBarId)).setTitleColor(Color.argb(0, 59, 62, 69));
        TextView textView = (TextView) findViewById(R.id.btnKf);
        Intrinsics.checkNotNullExpressionValue(textView, "btnKf");
        // Applies kf_button_bg as a compound drawable on the support button, using 28dp converted
        // to pixels.
        SpHelper.setCompoundDrawablesSquare(textView, ConvertUtils.dp2px(28.0f), 0, R.drawable.kf_button_bg, 0, 0, 26);
        ((NestedScrollView) findViewById(R.id.detailScroll)).setOnScrollChangeListener(new ProIntroduceScrollListener(this));
    }

    /**
     * Throws an uninitialized-property error if called before initData creates the controller.
     */
    public final ActivationController getPowerInterceptor() {
        ActivationController vipPowerInterceptor = this.powerInterceptor;
        if (vipPowerInterceptor != null) {
            return vipPowerInterceptor;
        }
        Intrinsics.throwUninitializedPropertyAccessException("powerInterceptor");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_pre_service_ins;
    }
}
