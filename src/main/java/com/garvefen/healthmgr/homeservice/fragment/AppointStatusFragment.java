/*
 * Shows the booking-success screen for a service product passed in the arguments: its thumbnail,
 * name, subtitle, a success heading and a line with the booked time. initViews reads the
 * ServiceProDetailBean and timeWord, pops back when there is no product, and otherwise posts the
 * product id on the AppointSuccess bus key and fills the views. The confirm button then either
 * pops this fragment or finishes the activity, depending on HomeServiceConstants.defaultInt.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.ServiceProDetailBean;

import app.ui.view.ViewExtKt;
import app.homeservice.constants.HomeServiceConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppointStatusFragment extends NewBaseFragment {

    public static final int DEFAULT_INT = 0;

    /**
     * 服务产品详情
     */
    public ServiceProDetailBean serviceDetail;

    /**
     * Booked-time text placed into the tips line; it stays empty until initViews reads it.
     */
    public String timeWord = "";

    @Override
    public int getLayoutViewId2() {
        return 2131558759;
    }

    @Override
    public void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        // Gives the title bar and the im_top_for view to the base class's top-margin adjustment.
        adaptTopMargin(getView() == null ? null : getView().findViewById(R.id.title_bar),
                getView() == null ? null : getView().findViewById(R.id.im_top_for));
        Bundle arguments = getArguments();
        serviceDetail = arguments == null ? null : (ServiceProDetailBean) arguments.getParcelable("ServiceDetailBean");
        Bundle arguments1 = getArguments();
        // getString falls back to an empty string when the key is absent.
        timeWord = String.valueOf(arguments1 == null ? null : arguments1.getString("timeWord",""));
        // Without a product the screen pops back; the null check that follows skips filling the
        // views.
        if (serviceDetail == null){
            popBackStack();
        }
        ServiceProDetailBean serviceProDetailBean = serviceDetail;
        if (serviceProDetailBean != null) {
            // The product id is posted before the views are filled; the heading appends the
            // success text to the product name.
            LiveEventBus.get("AppointSuccess").post(serviceProDetailBean.getProductId());
            final ImageView img_thumb = (ImageView) (getView() == null ? null : getView().findViewById(R.id.im_thumb));
            Intrinsics.checkNotNullExpressionValue(img_thumb, "im_thumb");
            ImageViewExtKt.load(img_thumb, serviceProDetailBean.getThumbnail(), 0, 0, false, false, 0, false, false);
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.reser_title))).setText(serviceProDetailBean.getProductName());
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.reser_sub_title))).setText(serviceProDetailBean.getSmallRemark());
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_appoint_stauts))).setText(Intrinsics.stringPlus(serviceProDetailBean.getProductName(), "预约成功"));
            ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_appoint_tips))).setText(new StringBuilder("您预约的时间为 ").append(timeWord).append("\n顾问将会尽快为您处理").toString());
        }
        View btn_success = (getView() == null ? null : getView().findViewById(R.id.btn_success));
        Intrinsics.checkNotNullExpressionValue(btn_success, "btn_success");
        ViewExtKt.onClickWithView(btn_success, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Exactly -100 pops back within the fragment stack; any other value finishes the
                // hosting activity.
                if (HomeServiceConstants.defaultInt == -100){
                    AppointStatusFragment.this.popBackStack();
                } else {
                    requireActivity().finish();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Left empty because initViews does all the setup from the arguments.
     */
    @Override
    public void initData() {

    }
}
