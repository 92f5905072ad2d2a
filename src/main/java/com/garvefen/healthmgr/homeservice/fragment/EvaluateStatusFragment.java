package com.garvefen.healthmgr.homeservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.data.livedata.EvaluateResultLoader;
import app.network.Status;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import kotlin.Unit;

/**
 * Shows the rating just submitted for an appointment ("appointOrderId"): each scored item and the
 * advice. "查看评价" asks the evaluate page to show it read-only ("evaluateAction") and closes.
 */
public final class EvaluateStatusFragment extends NewBaseFragment {
    public int appointOrderId;

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_evaluate_status;
    }

    @Override
    public void initViews(View rootView) {
        Bundle arguments = getArguments();
        appointOrderId = arguments == null ? 0 : arguments.getInt("appointOrderId", 0);
        TitleBar titleBar = rootView.findViewById(R.id.title_bar);
        adaptTopMargin(titleBar, null);
        titleBar.setTitle("评价结果");
        ViewExtKt.onClickWithView(rootView.findViewById(R.id.tv_next), v -> {
            LiveEventBus.get("evaluateAction").post(appointOrderId);
            requireActivity().finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        JkServiceViewModel viewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        viewModel.evaluateResult.observe(getViewLifecycleOwner(), resource -> {
            EvaluateResultBean result = resource.getData();
            if (resource.getStatus() != Status.SUCCESS || result == null) {
                return;
            }
            StringBuilder text = new StringBuilder();
            for (EvaluateResultBean.Evaluate evaluate : result.getEvaluateList()) {
                text.append(evaluate.getTitle()).append("：").append(evaluate.getScore()).append("分\n");
            }
            text.append(result.getAdvice());
            ((TextView) requireView().findViewById(R.id.tv_status_sub)).setText(text);
        });
        viewModel.evaluateResult.setSource(new EvaluateResultLoader(viewModel.getServiceApi(), appointOrderId).result);
    }
}
