package com.garvefen.healthmgr.login.fragment;

import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.WxPayCbDataBean;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.login.viewmodel.LoginVM;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import lib.app.common.ktx.ext.CommonExt;
import lib.app.common.net.RequestBodyHelper;
import lib.app.main.login.observer.LoadingObserver;
import lib.app.main.login.observer.MessageObserver;
import lib.app.main.login.observer.PayCallbackObserver;
import app.login.request.AuthRepository;
import lib.app.main.login.repository.PayCallbackRequest;

import okhttp3.RequestBody;

/**
 * Page shown after payment; it reports the pay result with type, transaction id and order number,
 * then shows the outcome.
 */
public final class PayVipStatusFragment extends NewBaseFragment {
    public int payType;
    public String transactionId = "";
    public String orderNum = "";
    public LoginVM loginVM;
    public LoadingPopupView loadingPopupView;
    public boolean isActive = true;

    @Override
    public void initData() {
        XPopup.Builder builder = new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false);
        loadingPopupView = builder.asLoading();

        LoginVM loginVM = (LoginVM) CommonExt.getViewModel(this, LoginVM.class);
        this.loginVM = loginVM;
        // The pay callback result uses the view lifecycle, while loading and message events follow
        // the fragment lifecycle.
        getLoginVM().wxPayCbData.observe(getViewLifecycleOwner(), new PayCallbackObserver(this));
        getLoginVM().loadingEvent.observe(this, new LoadingObserver(this));
        getLoginVM().messageEvent.observe(this, new MessageObserver(this));

        // This request reads fields that initViews fills in, so initViews has to run before
        // initData or the request goes out with type 0 and empty strings.
        LoginVM loginVM1 = getLoginVM();
        int payTypes = payType;
        String trn = transactionId;
        String noo = orderNum;
        Intrinsics.checkNotNullParameter(trn, "transaction_id");
        Intrinsics.checkNotNullParameter(noo, "order_num");
        HashMap<String,Object> hashMap = new HashMap();

        // An argument missing from the bundle is sent as its default: 0 for type and "" for the
        // ids.
        hashMap.put("type", payTypes);
        hashMap.put("transactionId", trn);
        hashMap.put("orderNum", noo);

        SingleSourceLiveData<Resource<WxPayCbDataBean>> singleSourceLiveData = loginVM1.wxPayCbData;
        AuthRepository authRepository = loginVM1.getAuthRepository();

        final RequestBodyHelper instance = RequestBodyHelper.instance;
        final RequestBody body = RequestBodyHelper.toBody(hashMap);

        Intrinsics.checkNotNullParameter(body, "body");
        singleSourceLiveData.setSource(new PayCallbackRequest(authRepository, body).liveData);

    }


    @Override
    public int getLayoutViewId2() {
        return 2131558789;
    }

    @Override
    public void initViews(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        adaptTopMargin(getView().findViewById(R.id.title_bar), null);
        ((TitleBar) getView().findViewById(R.id.title_bar)).getLeftView().setVisibility(View.GONE);
        final Bundle acceptedArguments = getArguments();
        // getInt always gives a value when the bundle exists, so the check below only fails when
        // there are no arguments.
        Integer typeArgument = acceptedArguments == null ? null : acceptedArguments.getInt("type", 0);
        Intrinsics.checkNotNull(typeArgument);
        payType = typeArgument;
        String orderNumArgument = acceptedArguments == null ? null : acceptedArguments.getString("order_num", "");
        Intrinsics.checkNotNull(orderNumArgument);
        orderNum = orderNumArgument;
        String transactionIdArgument = acceptedArguments == null ? null : acceptedArguments.getString("transaction_id", "");
        Intrinsics.checkNotNull(transactionIdArgument);
        transactionId = transactionIdArgument;
    }

    public final LoadingPopupView getLoadingPopupView() {
        LoadingPopupView loadingPopupView = this.loadingPopupView;
        if (loadingPopupView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingPopupView");
            throw null;
        }
        return loadingPopupView;
    }

    /**
     * Throws if called before initData has set the view model.
     */
    public final LoginVM getLoginVM() {
        LoginVM loginVM = this.loginVM;
        if (loginVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginVM");
            throw null;
        }
        return loginVM;
    }

    public static final int DEFAULT_CODE = (int) 0L;
}
