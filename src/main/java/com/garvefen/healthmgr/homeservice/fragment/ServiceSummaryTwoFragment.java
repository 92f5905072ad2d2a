package com.garvefen.healthmgr.homeservice.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.homeservice.ui.ServiceSummaryObserver;
import app.homeservice.ui.ServiceSummaryObserver2;
import app.homeservice.ui.ServiceSummaryObserver3;
import app.homeservice.ui.TitleScrollListener;
import app.support.UiHelper;
import app.ui.view.SpHelper;

/**
 * Summary of a finished work order of a need ("needsId"): the doctor in charge, the time and the
 * commodities to confirm; an unpaid one is agreed to and paid (optType 1) or just agreed to,
 * which opens the service.
 */
public final class ServiceSummaryTwoFragment extends NewBaseFragment {
    public static final String RELOAD_EVENT = "ServiceSummaryTwoFragment";
    public static final int RELOAD_CODE = 13;
    public static final int initialValue = 0;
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
        rootView.findViewById(R.id.summary_scroll).setOnScrollChangeListener(new TitleScrollListener(ConvertUtils.dp2px(44), this));
    }

    @Override
    public void initData() {
        viewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        viewModel.reservationDetailById.observe(getViewLifecycleOwner(), new ServiceSummaryObserver2(this));
        // Agreeing without payment: reload to show the new state.
        viewModel.appointOrder.observe(getViewLifecycleOwner(), new ServiceSummaryObserver3(this));
        LiveEventBus.get(RELOAD_EVENT).observe(this, new ServiceSummaryObserver(this));
        viewModel.loadReservationDetail(needsId);
    }

    public final JkServiceViewModel getViewModel() {
        return viewModel;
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
