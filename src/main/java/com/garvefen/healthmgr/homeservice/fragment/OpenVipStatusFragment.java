package com.garvefen.healthmgr.homeservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.bean.WxPayDataBean;
import com.garvefen.healthmgr.R;

import app.homeservice.ui.ExitVipStatusLambda;
import app.ui.view.ViewExtKt;
import unnamed.OpenVipStatusClickListener;

/**
 * Result of a membership purchase (args "wxpaydata", "appointmentNow"): paid or not by the
 * order's successStatus. "完成" announces a success ("BuyServiceSucceed" 11) and leaves the page,
 * or closes the whole screen when it was opened to book right away; back leaves the page.
 */
public final class OpenVipStatusFragment extends NewBaseFragment {
    public static final int EMPTY_FLAG = 0;

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_open_vip_status;
    }

    @Override
    public void initViews(View rootView) {
        TitleBar titleBar = rootView.findViewById(R.id.title_bar);
        adaptTopMargin(titleBar, null);
        titleBar.setTitle("支付结果");
        ViewExtKt.onClickWithView(titleBar.leftImageView(), new OpenVipStatusClickListener(1, this));
        Bundle arguments = getArguments();
        WxPayDataBean payData = arguments == null ? null : arguments.getParcelable("wxpaydata");
        boolean appointmentNow = arguments != null && arguments.getBoolean("appointmentNow", false);
        boolean succeeded = payData != null && payData.getSuccessStatus();
        ((TextView) rootView.findViewById(R.id.tv_status)).setText(succeeded ? "开通成功" : "支付未完成");
        String fee = payData == null ? null : payData.getTotal_fee_show();
        ((TextView) rootView.findViewById(R.id.tv_status_sub)).setText(fee == null || fee.isEmpty() ? "" : "支付金额：¥" + fee);
        ViewExtKt.onClickWithView(rootView.findViewById(R.id.tv_next), appointmentNow ? new OpenVipStatusClickListener(0, this) : new ExitVipStatusLambda(succeeded, this));
    }

    @Override
    public void initData() {
    }
}
