/*
 * Shows the evaluation of a finished appointment in read-only form. initViews reads the order id
 * and a follow-up string from the arguments and attaches a scroll listener. initData then creates
 * the activation controller and view model, registers observers for the reservation detail,
 * evaluation result, verification result and the "evaluateAction" event, and requests the
 * reservation detail for that order. bindEvaluateData fills four rating rows, the advice text and
 * the anonymity mark from evaluateResult, and turns the bottom button into a contact-service
 * action. initData relies on mContext and appointOrderId set by initViews, so initViews must run
 * first.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.common.androidktx.core.ResourceExtKt;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.garvefen.common.androidktx.widget.ShapeLinearLayout;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.widget.CommonRatingBar;
import com.garvefen.common.widget.TIMMentionEditText;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.dialog.ContactCustomServiceDialog;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.vipcenter.vm.CenterViewModel;

import java.util.ArrayList;
import java.util.Objects;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.vm.coroutine.AppSession;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import app.homeservice.ui.EvaluateResultObserver;
import app.homeservice.ui.EvaluateResultObserver2;
import app.homeservice.ui.EvaluateScrollListener;
import app.homeservice.ui.EvaluateStateObserver;
import app.homeservice.ui.EvaluateStatusObserver;
import vipcenter.activation.ActivationController;
import app.support.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.PopupInfo;

public final class EvaluateFragment extends NewBaseFragment {
    public Context mContext;
    /**
     * Stays -1 until initViews reads the argument; a bundle without the key gives 0.
     */
    public int appointOrderId = -1;
    public String postNextBean = "";
    public ActivationController powerInterceptor;
    public JkServiceViewModel jkServiceViewModel;
    /**
     * bindEvaluateData reads entries 0 to 3 of this list, so evaluateResult must hold at least
     * four entries before it is called; this initial value has an empty list.
     */
    public EvaluateResultBean evaluateResult = new EvaluateResultBean("", 0, new ArrayList(), null, 1);
    public int evaluateType = 1;

    public static final int FROM_NONE = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initData() {
        // getAppContext throws unless initViews has already set mContext.
        ActivationController activationController = new ActivationController(SpHelper.getFragmentViewModel(this, CenterViewModel.class), getAppContext(), this);
        this.powerInterceptor = activationController;

        JkServiceViewModel vm = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        this.jkServiceViewModel = vm;

        // The detail request below uses appointOrderId, which is still -1 unless initViews has
        // already run.
        this.getJkServiceViewModel().reservationDetailA.observe(this, new EvaluateResultObserver2(this));
        this.getJkServiceViewModel().loadReservationDetailA(appointOrderId);
        this.getJkServiceViewModel().evaluateResult.observe(this, new EvaluateResultObserver(this));
        this.getJkServiceViewModel().verifyResultC.observe(this, new EvaluateStatusObserver(this));
        LiveEventBus.get("evaluateAction").observe(this, new EvaluateStateObserver(this));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initViews(View rootView) {
        mContext = requireContext();
        Bundle arguments = getArguments();
        // getInt never returns null, so requireNonNull fails only when there is no argument bundle
        // at all.
        Integer orderId = arguments == null ? null : arguments.getInt("appointOrderId", 0);
        appointOrderId = Objects.requireNonNull(orderId);
        Bundle arguments2 = getArguments();
        postNextBean = arguments2 == null ? "" : arguments2.getString("postNextBean", "");
        View view = getView();
        final View titleBar = view == null ? null : view.findViewById(R.id.title_bar);
        view = getView();
        adaptTopMargin(titleBar, view == null ? null : view.findViewById(R.id.top));

        // 44 dp converted to pixels, e.g. 132 px at a density of 3.0, used by the scroll listener
        // as its threshold.
        final int scrollThreshold = ConvertUtils.dp2px(44.0F);

        view = getView();
        ((NestedScrollView) (view == null ? null : view.findViewById(R.id.evaluateScrollView))).setOnScrollChangeListener(new EvaluateScrollListener(scrollThreshold, this));
    }

    public final JkServiceViewModel getJkServiceViewModel() {
        JkServiceViewModel viewModel = this.jkServiceViewModel;
        if (viewModel != null) {
            return viewModel;
        }

        Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
        throw null;
    }

    public final Context getAppContext() {
        Context context = this.mContext;
        if (context != null) {
            return context;
        }

        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    /**
     * Builds a TagDrawable from the two colour resources at a 180-degree angle, wraps it in a
     * ShapeBuilder and applies it to tv with 12 dp horizontal and zero vertical padding, then sets
     * the text.
     */
    public final void setTagStyle(@ColorRes int backgroundStartColor, @ColorRes int backgroundEndColor, String text, TextView tv) {
        Context mContext = this.getAppContext();
        TagDrawable.ShapeConfigBuilder tagShapeConfigBuilder = new TagDrawable.ShapeConfigBuilder(mContext);
        tagShapeConfigBuilder.primaryColor = tagShapeConfigBuilder.context.getResources().getColor(backgroundStartColor);
        tagShapeConfigBuilder.secondaryColor = tagShapeConfigBuilder.context.getResources().getColor(backgroundEndColor);
        tagShapeConfigBuilder.setAngle(180);
        TagDrawable tagDrawable = tagShapeConfigBuilder.build();

        Context mContext2 = this.getAppContext();
        ShapeBuilder shapeBuilderX = new ShapeBuilder(mContext2, null);
        shapeBuilderX.gradient = tagDrawable;
        tv.setPadding(ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(12f), 0);
        shapeBuilderX.applyTo(tv);
        tv.setText(text);
    }

    /**
     * Each bindEvaluateTitle call returns a view in which the next row's title is looked up, so
     * the rows are bound as a chain using list entries 0, 1, 2 and 3 in that order; effRatingBar
     * is then found inside the last returned view, which must therefore contain it.
     */
    public final void bindEvaluateData() {
        View view = getView();
        // Shows the bottom body and hides btnKf, which llSubmit then replaces as the contact entry
        // point.
        ViewExtKt.show(view == null ? null : view.findViewById(R.id.bottomBody));
        view = getView();
        ViewExtKt.hide(view == null ? null : view.findViewById(R.id.btnKf));

        view = getView();
        TextView tvTotalName = (TextView) (view == null ? null : view.findViewById(R.id.tvTotalName));
        View evaluateTotal = UiHelper.bindEvaluateTitle(evaluateResult.getEvaluateList().get(0), tvTotalName, this);

        TextView tvAttr = evaluateTotal == null ? null : (TextView) evaluateTotal.findViewById(R.id.tvAttr);
        View evaluateAttr = UiHelper.bindEvaluateTitle(evaluateResult.getEvaluateList().get(1), tvAttr, this);

        TextView tvEff = evaluateAttr == null ? null : (TextView) evaluateAttr.findViewById(R.id.tvEff);
        View evaluateEff = UiHelper.bindEvaluateTitle(evaluateResult.getEvaluateList().get(2), tvEff, this);

        TextView tvResult = evaluateEff == null ? null : (TextView) evaluateEff.findViewById(R.id.tvResult);
        View evaluateResultView = UiHelper.bindEvaluateTitle(evaluateResult.getEvaluateList().get(3), tvResult, this);


        CommonRatingBar effRatingBar = evaluateResultView == null ? null : (CommonRatingBar) evaluateResultView.findViewById(R.id.effRatingBar);
        effRatingBar.setStarClickable(false);
        effRatingBar.setStarScrollable(false);
        // Progress is twice the score, e.g. a score of 4 sets progress 8; the same doubling
        // applies to all four bars.
        effRatingBar.setProgress(evaluateResult.getEvaluateList().get(2).getScore() * 2);

        view = getView();
        CommonRatingBar ratingBarTotal = (CommonRatingBar) (view == null ? null : view.findViewById(R.id.totalRatingBar));
        ratingBarTotal.setStarClickable(false);
        ratingBarTotal.setStarScrollable(false);
        ratingBarTotal.setProgress(evaluateResult.getEvaluateList().get(0).getScore() * 2);

        view = getView();
        CommonRatingBar ratingBarAttr = (CommonRatingBar) (view == null ? null : view.findViewById(R.id.attrRatingBar));
        ratingBarAttr.setStarClickable(false);
        ratingBarAttr.setStarScrollable(false);
        ratingBarAttr.setProgress(evaluateResult.getEvaluateList().get(1).getScore() * 2);

        view = getView();
        CommonRatingBar ratingBareResult = (CommonRatingBar) (view == null ? null : view.findViewById(R.id.resultRatingBar));
        ratingBareResult.setStarClickable(false);
        ratingBareResult.setStarScrollable(false);
        ratingBareResult.setProgress(evaluateResult.getEvaluateList().get(3).getScore() * 2);

        view = getView();
        EditText tvEvaContent = (TIMMentionEditText) (view == null ? null : view.findViewById(R.id.etInputWord));
        // Disabled with an empty hint so the stored advice is displayed but cannot be edited.
        tvEvaContent.setEnabled(false);
        tvEvaContent.setTextColor(ResourceExtKt.color(tvEvaContent, 2131099759));
        tvEvaContent.setHint("");
        tvEvaContent.setText(evaluateResult.getAdvice());

        // Only an anonymous value of exactly 1 selects the first image; any other value selects
        // the second.
        if (evaluateResult.getAnonymous() == 1) {
            view = getView();
            ((ImageView) (view == null ? null : view.findViewById(R.id.imCheck))).setImageResource(2131231215);
        } else {
            view = getView();
            ((ImageView) (view == null ? null : view.findViewById(R.id.imCheck))).setImageResource(2131231216);
        }
//底部栏显示
        view = getView();
        // Restyles the submit area with a solid fill, a 1 dp stroke and 24 dp corners.
        ShapeLinearLayout llSubmit = (ShapeLinearLayout) (view == null ? null : view.findViewById(R.id.llSubmit));
        llSubmit.setSolid(llSubmit.getResources().getColor(2131100301));
        llSubmit.setStroke(llSubmit.getResources().getColor(2131099757));
        llSubmit.setStrokeWidth(ConvertUtils.dp2px(1.0F));
        llSubmit.setCorner(ConvertUtils.dp2px(24.0F));

        // Records the click, then opens the contact dialog with powerInterceptor, which initData
        // must already have created.
        ViewExtKt.onClickWithView(llSubmit, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                AppSession.INSTANCE.trackBuriedPoint("appoint_evaluate_call_phone_click", 2, "appoint_evaluate_page", "");
                Context mContext1 = getAppContext();
                PopupInfo config = new PopupInfo();
                // The dialog's popupInfo is replaced with a fresh default PopupInfo before it is
                // shown.
                BasePopupView view2 = new ContactCustomServiceDialog(getAppContext(), null, false, powerInterceptor, 6);
                view2.popupInfo = config;
                view2.show();
                return Unit.INSTANCE;
            }
        });

        view = getView();
        TextView btnSubmit = (TextView) (view == null ? null : view.findViewById(R.id.btnSubmit));
        // The former submit button is relabelled as a contact-service button, matching the click
        // action set above.
        btnSubmit.setText("联系客服");
        btnSubmit.setTextColor(btnSubmit.getResources().getColor(2131099757));
        SpHelper.setCompoundDrawablesSquare(btnSubmit, ConvertUtils.dp2px(28.0F), 2131231147, 0, 0, 0, 28);
    }

    @Override
    public int getLayoutViewId2() {
        return 2131558769;
    }

}
