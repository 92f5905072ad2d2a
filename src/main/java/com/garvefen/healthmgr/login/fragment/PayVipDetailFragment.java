/*
 * Shows one purchasable commodity passed in the fragment arguments and, on confirm, asks the
 * server to create a pay order for it. initViews reads the card, phone and user name, fills the
 * thumbnail, title, subtitle and price, and styles the confirm button. initData fetches LoginVM
 * and attaches the order result observer and a "WxPay" event bus observer. Pressing confirm builds
 * a JSON body and points LoginVM.wxPayData at a CreateOrderRequest result, which reaches
 * WxPayObserver. The click handler reads loginVM, so initData must have run before a tap.
 */
package com.garvefen.healthmgr.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;
import com.garvefen.healthmgr.login.viewmodel.LoginVM;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.login.pay.PayResultNavObserver;
import app.login.pay.WxPayObserver;
import app.login.request.AuthRepository;
import app.login.request.CreateOrderRequest;
import app.network.JsonRequestBody;
import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;

import okhttp3.RequestBody;

import com.blankj.utilcode.util.SizeUtils;
import app.support.UiExt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;

public final class PayVipDetailFragment extends NewBaseFragment {
    /**
     * Set in initData; the click handler throws if it is still null.
     */
    public LoginVM loginVM;
    /**
     * Created in initViews; read through getLoadingPopupView.
     */
    public LoadingPopupView loadingPopupView;
    public CommodityCardBean commodityCard;
    public String transactionId = "";
    public String orderNum = "";
    public String phone = "";
    public String userName = "";

    /**
     * Throws Kotlin's uninitialized-property exception instead of returning null when initViews
     * has not yet built the popup.
     */
    public final LoadingPopupView getLoadingPopupView() {
        LoadingPopupView loadingPopupView = this.loadingPopupView;
        if (loadingPopupView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
            throw null;
        }
        return loadingPopupView;
    }

    @Override
    public void initData() {
        LoginVM loginVM = (LoginVM) SpHelper.getFragmentViewModel(this, LoginVM.class);
        this.loginVM = loginVM;
        if (loginVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginVM");
            throw null;
        }
        // The order result follows the view lifecycle, so it stops when the view is destroyed,
        // while the bus observer below follows the whole fragment.
        loginVM.wxPayData.observe(getViewLifecycleOwner(), new WxPayObserver(this));
        LiveEventBus.get("WxPay").observe(this, new PayResultNavObserver(this));
    }

    @Override
    public int getLayoutViewId2() {
        return 2131558790;
    }

    @Override
    public void initViews(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        adaptTopMargin(getView().findViewById(R.id.title_bar), null);
        // The loading popup can't be dismissed by tapping outside it.
        loadingPopupView = new XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asLoading();
        // Puts a 24dp square drawable on the left of the pay type label.
        SpHelper.setCompoundDrawablesSquare((TextView) getView().findViewById(R.id.tv_pay_type), SizeUtils.dp2px(24.0F), 2131231328, 0, 0, 0, 28);
        final Bundle acceptedArguments = getArguments();
        // A missing argument bundle or missing key leaves the card null.
        commodityCard = acceptedArguments == null ? null : (CommodityCardBean) acceptedArguments.getParcelable("CommodityCardBean");
        // With a default of "", null comes only from a missing bundle, and checkNotNull then
        // throws.
        String phoneArgument = acceptedArguments == null ? null : acceptedArguments.getString("phone", "");
        Intrinsics.checkNotNull(phoneArgument);
        phone = phoneArgument;
        String userNameArgument = acceptedArguments == null ? null : acceptedArguments.getString("userName", "");
        Intrinsics.checkNotNull(userNameArgument);
        userName = userNameArgument;
        // finishPage does not return from this method; the null check on bean below keeps the view
        // filling from running.
        if (commodityCard == null) {
            // nothing to show without a commodity
            finishPage();
        }
        final CommodityCardBean bean = commodityCard;
        if (bean != null) {

            ImageViewExtKt.load((ImageView) getView().findViewById(R.id.im_thumb), bean.getHeadPicture(), 0, 0, false, false, 0, false, false);
            ((TextView) getView().findViewById(R.id.reser_title)).setText(bean.getCommodityName());
            ((TextView) getView().findViewById(R.id.reser_sub_title)).setText(bean.getRemark());
            ((TextView) getView().findViewById(R.id.tv_money)).setText(Intrinsics.stringPlus("¥", UiExt.priceText(bean.getPresentPrice())));
        }

        // gradient rounded background for the confirm button
        TextView confirmView = (TextView) getView().findViewById(R.id.confirm);
        // Two-colour gradient at angle 180, applied with radius 48 on the shape builder.
        TagDrawable.ShapeConfigBuilder gradientBuilder = UiHelper.newColoredBuilder(requireContext(), -1, null, 2131100037, 2131100035);
        gradientBuilder.setAngle(180);
        TagDrawable gradient = gradientBuilder.build();
        ShapeBuilder shapeBuilder = new ShapeBuilder(requireContext(), null);
        shapeBuilder.gradient = gradient;
        shapeBuilder.setRadius(48);
        shapeBuilder.applyTo(confirmView);

        ViewExtKt.onClick(getView().findViewById(R.id.confirm), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                LoginVM loginVM1 = loginVM;
                if (loginVM1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginVM");
                    throw null;
                }

                // A null card makes checkNotNull throw, so the request is never built without a
                // commodity id.
                CommodityCardBean card = commodityCard;
                Integer commodityId = card == null ? null : card.getCommodityId();
                Intrinsics.checkNotNull(commodityId);
                // The Integer id is widened to long before it goes into the body.
                long serviceId = commodityId.intValue();
                String phone1 = phone;
                String userName1 = userName;
                Intrinsics.checkNotNullParameter(phone1, "phone");
                Intrinsics.checkNotNullParameter(userName1, "name");
                HashMap<String,Object> hashMap = new HashMap();
                hashMap.put("serviceId", serviceId);
                hashMap.put("phone", phone1);
                // The name key is left out when empty. With phone "p" and name "", the body holds
                // only serviceId, phone and type 101.
                if (!userName1.isEmpty()) hashMap.put("name", userName1);
                hashMap.put("type", 101);

                SingleSourceLiveData<Resource<WxPayDataBean>> singleSourceLiveData = loginVM1.wxPayData;
                AuthRepository authRepository = loginVM1.getRepository();

                final JsonRequestBody instance = JsonRequestBody.INSTANCE;
                final RequestBody body = JsonRequestBody.toRequestBody(hashMap);

                Intrinsics.checkNotNullParameter(body, "body");
                // Points wxPayData at this request's result, so the WxPayObserver registered in
                // initData gets the created order.
                singleSourceLiveData.setSource(new CreateOrderRequest(authRepository, body).result);

                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Compile-time constant equal to 0.
     */
    public static final int DEFAULT_CODE = (int) 0L;
}
