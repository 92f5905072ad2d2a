/*
 * Centered popup that shows a text with two clickable agreement links, plus cancel and ok buttons.
 * onCreate marks two ranges of tv_content through clickSpan, each with an AgreementClickHandler:
 * mode 0 opens the privacy agreement and mode 1 the usage agreement. The buttons use
 * FirstPopClickHandler, which dismisses the popup and then calls onCancel or onConfirm on
 * firstCallBack. The callback is required, since both the constructor and the setter reject null.
 */
package com.garvefen.common.widget;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.androidktx.core.SpanExtKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import app.ui.view.ViewExtKt;

public final class FirstPop extends CenterPopupView {
    public FirstPopCallback firstCallBack;

    public FirstPop(Context context, FirstPopCallback firstCallBack) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(firstCallBack, "firstCallBack");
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
        // Width is capped at 90% of the window width.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.9);
    }

    @Override
    public void onCreate() {
        // The ranges 33–39 and 40–46 are fixed character positions; if the text changes, they must
        // still cover the link words.
        SpanExtKt.clickSpan((QMUISpanTouchFixTextView) findViewById(R.id.tv_content), "", new IntRange(33, 39), ResourceExtKt.color(this, R.color.member_color_text_select), false, new AgreementClickHandler(0, this));
        SpanExtKt.clickSpan((QMUISpanTouchFixTextView) findViewById(R.id.tv_content), "", new IntRange(40, 46), ResourceExtKt.color(this, R.color.member_color_text_select), false, new AgreementClickHandler(1, this));
        ViewExtKt.onClickWithView(findViewById(R.id.tv_cancel), new FirstPopClickHandler(0, this));
        ViewExtKt.onClickWithView(findViewById(R.id.tv_ok), new FirstPopClickHandler(1, this));
    }

    public final void setFirstCallBack(FirstPopCallback firstCallBack) {
        Intrinsics.checkNotNullParameter(firstCallBack, "<set-?>");
        this.firstCallBack = firstCallBack;
    }

    public interface FirstPopCallback {
        void onConfirm();

        void onCancel();
    }
}
