/*
 * Handles loaded evaluation data for the evaluation page. A Resource whose status ordinal is 0 and
 * that carries an EvaluateResultBean is used in one of two ways, chosen by the fragment's
 * evaluateType. A non-zero type replaces the fragment's evaluateResult and lets bindEvaluateData
 * render it. Type 0 copies only the evaluate list into the existing result and turns the page into
 * an input form. The form setup binds four rating titles in a fixed chain, then wires the click
 * handlers, rating bar listeners, submit button styling and a text watcher on the comment field.
 */
package app.homeservice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.ShapeLinearLayout;
import com.garvefen.common.network.model.Resource;
import com.garvefen.common.widget.CommonRatingBar;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.EvaluateResultBean;
import com.garvefen.healthmgr.homeservice.fragment.EvaluateFragment;

import app.support.UiHelper;
import app.ui.view.SpHelper;
import app.ui.view.ViewExtKt;
import com.blankj.utilcode.util.ConvertUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.EvaluateClickHandler;

public final class EvaluateResultObserver implements Observer {
    public final EvaluateFragment fragment;

    public EvaluateResultObserver(EvaluateFragment evaluateFragment) {
        this.fragment = evaluateFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        EvaluateFragment evaluateFragment = this.fragment;
        Resource resource = (Resource) obj;
        int fromNone = EvaluateFragment.FROM_NONE;
        Intrinsics.checkNotNullParameter(evaluateFragment, "this$0");
        // Any other status is ignored, so the page keeps whatever it showed before.
        if (resource.getStatus().ordinal() != 0) {
            return;
        }
        EvaluateResultBean evaluateResultBean = (EvaluateResultBean) resource.getData();
        if (evaluateResultBean != null) {
            // With a non-zero evaluateType the whole bean replaces the fragment's result before
            // binding, so bindEvaluateData reads the new data.
            if (evaluateFragment.evaluateType != 0) {
                Intrinsics.checkNotNullParameter(evaluateResultBean, "<set-?>");
                evaluateFragment.evaluateResult = evaluateResultBean;
                evaluateFragment.bindEvaluateData();
                return;
            }
            // Fill in the four rating titles and switch the page into editable evaluation mode.
            evaluateFragment.evaluateResult.setEvaluateList(evaluateResultBean.getEvaluateList());
            View view = evaluateFragment.getView();
            View inputWord = null;
            TextView tvTotalName = (TextView) (view == null ? null : view.findViewById(R.id.tvTotalName));
            // The list must hold at least four entries, because indexes 0 to 3 are read without a
            // check. Each bindEvaluateTitle call gets one entry plus the text view found in the
            // view returned by the previous call. The order total, attr, eff, result must
            // therefore stay as written.
            EvaluateResultBean.Evaluate evaluate = evaluateFragment.evaluateResult.getEvaluateList().get(0);
            View attrParent = UiHelper.bindEvaluateTitle(evaluate, tvTotalName, evaluateFragment);
            TextView tvAttr = (TextView) (attrParent == null ? null : attrParent.findViewById(R.id.tvAttr));
            EvaluateResultBean.Evaluate evaluate2 = evaluateFragment.evaluateResult.getEvaluateList().get(1);
            View effParent = UiHelper.bindEvaluateTitle(evaluate2, tvAttr, evaluateFragment);
            TextView tvEff = (TextView) (effParent == null ? null : effParent.findViewById(R.id.tvEff));
            EvaluateResultBean.Evaluate evaluate3 = evaluateFragment.evaluateResult.getEvaluateList().get(2);
            View resultParent = UiHelper.bindEvaluateTitle(evaluate3, tvEff, evaluateFragment);
            TextView tvResult = (TextView) (resultParent == null ? null : resultParent.findViewById(R.id.tvResult));
            EvaluateResultBean.Evaluate evaluate4 = evaluateFragment.evaluateResult.getEvaluateList().get(3);
            View bodyParent = UiHelper.bindEvaluateTitle(evaluate4, tvResult, evaluateFragment);
            View bottomBody;
            if (bodyParent == null) {
                bottomBody = null;
            } else {
                bottomBody = bodyParent.findViewById(R.id.bottomBody);
            }
            // The view returned after the fourth title must contain bottomBody. Intrinsics throws
            // if it is missing, before anything else on the form is wired.
            Intrinsics.checkNotNullExpressionValue(bottomBody, "bottomBody");
            ViewExtKt.show(bottomBody);
            View view2 = evaluateFragment.getView();
            ImageView imageView = (ImageView) (view2 == null ? null : view2.findViewById(R.id.imCheck));
            imageView.setImageResource(2131231216);
            View view3 = evaluateFragment.getView();
            View llCheck;
            if (view3 == null) {
                llCheck = null;
            } else {
                llCheck = view3.findViewById(R.id.llCheck);
            }
            Intrinsics.checkNotNullExpressionValue(llCheck, "llCheck");
            // EvaluateClickHandler takes a case number with the fragment: 0 for llCheck here, 1
            // for btnKf and 2 for llSubmit below. One handler class serves all three clicks.
            ViewExtKt.onClickWithView(llCheck, new EvaluateClickHandler(0, evaluateFragment));
            View view5 = evaluateFragment.getView();
            TextView textView = (TextView) (view5 == null ? null : view5.findViewById(R.id.btnKf));
            Intrinsics.checkNotNullExpressionValue(textView, "");
            SpHelper.setCompoundDrawablesSquare(textView, ConvertUtils.dp2px(28.0f), 0, 2131231188, 0, 0, 26);
            ViewExtKt.onClickWithView(textView, new EvaluateClickHandler(1, evaluateFragment));
            // Each of the four rating bars, resultRatingBar, totalRatingBar, attrRatingBar and
            // effRatingBar, gets its own listener bound to the fragment, so a score change on any
            // bar reaches fragment state.
            EvaluateRatingListener evaluateRatingListener = new EvaluateRatingListener(evaluateFragment);
            View view6 = evaluateFragment.getView();
            ((CommonRatingBar) (view6 == null ? null : view6.findViewById(R.id.resultRatingBar))).setOnCommonRatingBarListener(evaluateRatingListener);
            EvaluateFirstScoreListener evaluateFirstScoreListener = new EvaluateFirstScoreListener(evaluateFragment);
            View view7 = evaluateFragment.getView();
            ((CommonRatingBar) (view7 == null ? null : view7.findViewById(R.id.totalRatingBar))).setOnCommonRatingBarListener(evaluateFirstScoreListener);
            EvaluateSecondScoreListener evaluateSecondScoreListener = new EvaluateSecondScoreListener(evaluateFragment);
            View view8 = evaluateFragment.getView();
            ((CommonRatingBar) (view8 == null ? null : view8.findViewById(R.id.attrRatingBar))).setOnCommonRatingBarListener(evaluateSecondScoreListener);
            RatingBarListener evaluateResultRatingListener = new RatingBarListener(evaluateFragment);
            View view9 = evaluateFragment.getView();
            ((CommonRatingBar) (view9 == null ? null : view9.findViewById(R.id.effRatingBar))).setOnCommonRatingBarListener(evaluateResultRatingListener);
            View view10 = evaluateFragment.getView();
            // The submit area gets a solid color and a corner radius of 24 dp converted to pixels
            // before its click handler is set.
            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) (view10 == null ? null : view10.findViewById(R.id.llSubmit));
            shapeLinearLayout.setSolid(shapeLinearLayout.getResources().getColor(2131099757));
            shapeLinearLayout.setCorner(ConvertUtils.dp2px(24.0f));
            Intrinsics.checkNotNullExpressionValue(shapeLinearLayout, "");
            ViewExtKt.onClickWithView(shapeLinearLayout, new EvaluateClickHandler(2, evaluateFragment));
            View view11 = evaluateFragment.getView();
            TextView textView2 = (TextView) (view11 == null ? null : view11.findViewById(R.id.btnSubmit));
            // In form mode the button label is replaced with the submit-evaluation text and
            // recolored.
            textView2.setText("提交评价");
            textView2.setTextColor(textView2.getResources().getColor(2131100301));
            View view12 = evaluateFragment.getView();
            if (view12 != null) {
                inputWord = view12.findViewById(R.id.etInputWord);
            }
            // etInputWord must exist in the layout or Intrinsics throws. InputWordWatcher is built
            // with no arguments, so it gets no reference to the fragment from here.
            Intrinsics.checkNotNullExpressionValue(inputWord, "etInputWord");
            ((TextView) inputWord).addTextChangedListener(new InputWordWatcher());
        }
    }
}
