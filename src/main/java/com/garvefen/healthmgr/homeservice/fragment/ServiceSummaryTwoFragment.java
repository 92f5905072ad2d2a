package com.garvefen.healthmgr.homeservice.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.Operator;
import com.garvefen.healthmgr.homeservice.bean.PayCommodityInfo;
import com.garvefen.healthmgr.homeservice.bean.ReservationDetailBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.network.Status;
import app.support.UiExt;
import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.vm.coroutine.AppSession;
import kotlin.Unit;

/**
 * Summary of a finished work order of a need ("needsId"): the doctor in charge, the time and the
 * commodities to confirm; an unpaid one is agreed to and paid (optType 1) or just agreed to,
 * which opens the service.
 */
public final class ServiceSummaryTwoFragment extends NewBaseFragment {
    public static final String RELOAD_EVENT = "ServiceSummaryTwoFragment";
    public static final int RELOAD_CODE = 13;
    public int needsId;
    public JkServiceViewModel viewModel;

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_service_summary_needs;
    }

    @Override
    public void initViews(View rootView) {
        Bundle arguments = getArguments();
        needsId = arguments == null ? 0 : arguments.getInt("needsId", 0);
        TitleBar titleBar = rootView.findViewById(R.id.title_bar);
        adaptTopMargin(titleBar, null);
        titleBar.setTitle("服务小结");
    }

    @Override
    public void initData() {
        viewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        viewModel.reservationDetailById.observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
                bindDetail(resource.getData());
            }
        });
        // Agreeing without payment: reload to show the new state.
        viewModel.appointOrder.observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                viewModel.loadReservationDetail(needsId);
            }
        });
        LiveEventBus.get(RELOAD_EVENT, Integer.class).observe(this, code -> {
            if (code == RELOAD_CODE) {
                viewModel.loadReservationDetail(needsId);
            }
        });
        viewModel.loadReservationDetail(needsId);
    }

    public final JkServiceViewModel getViewModel() {
        return viewModel;
    }

    private void bindDetail(ReservationDetailBean data) {
        View root = requireView();
        Operator operator = data.getOperator();
        if (operator != null) {
            ImageViewExtKt.load((ImageView) root.findViewById(R.id.im_user), operator.getHeadPortrait(), 0, 0, false, false, 0, false, false);
            ((TextView) root.findViewById(R.id.tv_user_name)).setText(operator.getDoctorName());
            ((TextView) root.findViewById(R.id.tv_user_title)).setText(operator.getTitle());
            ((TextView) root.findViewById(R.id.tv_user_remark)).setText(operator.getHospitalName() + " " + operator.getDepartment());
        }
        ((TextView) root.findViewById(R.id.tv_appoint_time)).setText(data.getOperateTime());
        RecyclerView list = root.findViewById(R.id.rv_list);
        RecyclerViewExtKt.vertical(list, 0, false);
        RecyclerViewExtKt.bindData(list, data.getAppointList(), R.layout.item_summary_pay_commodity, (holder, info, position) -> {
            ImageViewExtKt.load((ImageView) holder.getView(R.id.iv_commodity), info.getThumbnail(), 0, 0, false, false, 0, false, false);
            holder.setText(R.id.tv_title, info.getCommodityName());
            holder.setText(R.id.tv_commodity_price, "¥" + UiExt.priceText(info.getPresentPrice()));
            holder.setText(R.id.tv_object_name, info.getServiceObjectName());
            TextView confirm = holder.getView(R.id.tv_tips);
            boolean pay = info.getOptType() == 1;
            if (info.getPayState() == 0) {
                styleConfirmView(this, confirm, pay ? "同意并支付" : "同意并开启服务", "#ffffff", 2131100037, 2131100035);
                ViewExtKt.onClickWithView(confirm, v -> {
                    confirmCommodity(info);
                    return Unit.INSTANCE;
                });
            } else {
                styleConfirmView(this, confirm, pay ? "已确认支付" : "已开启服务", "#1a998e", 2131099689, 2131099689);
            }
            return Unit.INSTANCE;
        });
    }

    private void confirmCommodity(PayCommodityInfo info) {
        AppSession.INSTANCE.trackBuriedPoint("order_option_pay_click", 2, "order_option_detail_page", "{\"orderId\":" + info.getAppointOrderId() + '}');
        if (info.getOptType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("PayCommodityInfo", info);
            bundle.putInt("appointOrderId", info.getAppointOrderId());
            PayMedicalFragment payFragment = new PayMedicalFragment();
            payFragment.setArguments(bundle);
            startFragment(payFragment);
        } else {
            viewModel.requestAppointOrder(info.getAppointOrderId(), "");
        }
    }

    /** Confirm button look: text and colour on a gradient (colour resources) with 4dp corners. */
    public static void styleConfirmView(ServiceSummaryTwoFragment fragment, TextView view, String text, String textColor, int startColor, int endColor) {
        TagDrawable.ShapeConfigBuilder gradient = UiHelper.newColoredBuilder(fragment.requireContext(), -1, null, startColor, endColor);
        gradient.setAngle(180);
        ShapeBuilder shape = new ShapeBuilder(fragment.requireContext(), null);
        shape.gradient = gradient.build();
        shape.setRadius(4);
        shape.applyTo(view);
        view.setText(text);
        view.setTextColor(Color.parseColor(textColor));
    }
}
