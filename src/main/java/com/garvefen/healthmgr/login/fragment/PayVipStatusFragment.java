/*
 * Queries the status of a pay order and hides the title bar's back arrow. initViews reads the pay
 * type, order number and transaction id from the arguments. initData builds a loading popup,
 * registers observers on LoginVM's pay callback, user and welcome data, then sends a query from
 * those three fields through QueryOrderRequest into wxPayCbData. The query uses whatever the
 * fields hold when initData runs, so the arguments must already have been read, or the defaults 0
 * and "" are sent.
 */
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

import app.login.pay.PayStatusViewObserver;
import app.login.pay.PayStatusWelcomeObserver;
import app.login.pay.PayUserObserver;
import app.login.request.AuthRepository;
import app.login.request.QueryOrderRequest;
import app.network.JsonRequestBody;
import app.ui.view.SpHelper;

import okhttp3.RequestBody;

public final class PayVipStatusFragment extends NewBaseFragment {
    /**
     * Read from the "type" argument; 0 when absent.
     */
    public int payType;
    public String transactionId = "";
    public String orderNum = "";
    public LoginVM loginVM;
    public LoadingPopupView loadingPopupView;
    public boolean isActive = true;
    /** Whether the reported payment went through (set by PayStatusViewObserver). */
    public boolean paySuccess;

    @Override
    public void initData() {
        XPopup.Builder builder = new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false);
        loadingPopupView = builder.asLoading();

        // getLoginVM below throws if this returned null.
        LoginVM loginVM = (LoginVM) SpHelper.getFragmentViewModel(this, LoginVM.class);
        this.loginVM = loginVM;
        // The pay callback result uses the view lifecycle, while the user and welcome results follow
        // the fragment lifecycle.
        getLoginVM().wxPayCbData.observe(getViewLifecycleOwner(), new PayStatusViewObserver(this));
        getLoginVM().userData.observe(this, new PayUserObserver(this));
        getLoginVM().welcomeInfo.observe(this, new PayStatusWelcomeObserver(this));

        LoginVM loginVM1 = getLoginVM();
        int payTypes = payType;
        String trn = transactionId;
        String noo = orderNum;
        Intrinsics.checkNotNullParameter(trn, "transaction_id");
        Intrinsics.checkNotNullParameter(noo, "order_num");
        // Example: type 1, transaction id "t" and order number "n" give a body with type 1,
        // transactionId "t" and orderNum "n".
        HashMap<String,Object> hashMap = new HashMap();

        hashMap.put("type", payTypes);
        hashMap.put("transactionId", trn);
        hashMap.put("orderNum", noo);

        SingleSourceLiveData<Resource<WxPayCbDataBean>> singleSourceLiveData = loginVM1.wxPayCbData;
        AuthRepository authRepository = loginVM1.getRepository();

        final JsonRequestBody instance = JsonRequestBody.INSTANCE;
        final RequestBody body = JsonRequestBody.toRequestBody(hashMap);

        Intrinsics.checkNotNullParameter(body, "body");
        // Points wxPayCbData at the query result so the PayStatusViewObserver registered above
        // receives it.
        singleSourceLiveData.setSource(new QueryOrderRequest(authRepository, body).result);

    }


    @Override
    public int getLayoutViewId2() {
        return 2131558789;
    }

    @Override
    public void initViews(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        adaptTopMargin(getView().findViewById(R.id.title_bar), null);
        ((TitleBar) getView().findViewById(R.id.title_bar)).leftImageView().setVisibility(View.GONE);
        final Bundle acceptedArguments = getArguments();
        // getInt returns 0 for a missing key; the value is null only when there is no bundle, and
        // checkNotNull then throws.
        Integer typeArgument = acceptedArguments == null ? null : acceptedArguments.getInt("type", 0);
        Intrinsics.checkNotNull(typeArgument);
        payType = typeArgument;
        // Both string arguments default to "", so only a missing bundle makes checkNotNull throw.
        String orderNumArgument = acceptedArguments == null ? null : acceptedArguments.getString("order_num", "");
        Intrinsics.checkNotNull(orderNumArgument);
        orderNum = orderNumArgument;
        String transactionIdArgument = acceptedArguments == null ? null : acceptedArguments.getString("transaction_id", "");
        Intrinsics.checkNotNull(transactionIdArgument);
        transactionId = transactionIdArgument;
    }

    /**
     * Throws instead of returning null when initData has not yet created the popup.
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
     * Throws the uninitialized-property exception if read before initData assigns loginVM.
     */
    public final LoginVM getLoginVM() {
        LoginVM loginVM = this.loginVM;
        if (loginVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginVM");
            throw null;
        }
        return loginVM;
    }

    /**
     * Compile-time constant equal to 0.
     */
    public static final int DEFAULT_CODE = (int) 0L;
}
