package com.garvefen.common.widget;

import android.content.Context;

import com.just.agentweb.LogUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.garvefen.common.R;

import n1.t.b.Intrinsics;
import n1.v.IntRange;

import app.ui.view.ViewExtKt;
import s.t.c.i.l;

/**
 * First-launch dialog whose content text has two clickable spans opening the agreement pages, plus
 * cancel and confirm buttons reporting to the callback.
 */
public final class FirstPop extends CenterPopupView {
    public FirstPopCallback firstCallBack;

    public FirstPop(Context context, FirstPopCallback firstCallBack) {
        super(context);
        Intrinsics.e(context, "context");
        Intrinsics.e(firstCallBack, "firstCallBack");
        this.firstCallBack = firstCallBack;
    }

    public final FirstPopCallback getFirstCallBack() {
        return firstCallBack;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_first;
    }

    @Override
    public int getMaxWidth() {
        // Width is capped at 90% of the value l.s returns for this context.
        return (int) (l.s(getContext()) * 0.9);
    }

    @Override
    public void o() {
        // The character ranges 33..39 and 40..46 must match the positions of the two links in the
        // layout text; changing that text means changing these ranges.
        LogUtils.H((QMUISpanTouchFixTextView) findViewById(R.id.tv_content), null, new IntRange(33, 39), LogUtils.M(this, R.color.member_color_text_select), false, new AgreementClickHandler(0, this), 9);
        LogUtils.H((QMUISpanTouchFixTextView) findViewById(R.id.tv_content), null, new IntRange(40, 46), LogUtils.M(this, R.color.member_color_text_select), false, new AgreementClickHandler(1, this), 9);
        ViewExtKt.onClickWithView(findViewById(R.id.tv_cancel), new FirstPopClickHandler(0, this));
        ViewExtKt.onClickWithView(findViewById(R.id.tv_ok), new FirstPopClickHandler(1, this));
    }

    public final void setFirstCallBack(FirstPopCallback firstCallBack) {
        Intrinsics.e(firstCallBack, "<set-?>");
        this.firstCallBack = firstCallBack;
    }

    public interface FirstPopCallback {
        void onConfirm();

        void onCancel();
    }
}
