/*
 * Centered confirmation popup with a content text, a confirm button label, and cancel and confirm
 * buttons whose taps go to ConfirmPopClickHandler. onCreate copies content and confirmText into
 * the views once, so setters called after the popup is created do not change what is shown. The
 * confirm path runs onConfirm before dismissing. The constructor does not set confirmText, so it
 * stays null until setConfirmText is called.
 */
package com.garvefen.common.widget;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPop extends CenterPopupView {
    public CharSequence content;
    public String confirmText;
    public Function0<Unit> onConfirm;

    public ConfirmPop(Context context, CharSequence content, Function0<Unit> onConfirm) {
        super(context);
        this.content = content;
        this.onConfirm = onConfirm;
    }

    public final CharSequence getContent() {
        return this.content;
    }

    public final void setContent(CharSequence content) {
        // The setters reject null through the Kotlin checks, unlike the constructor, which stores
        // its arguments as given.
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final String getConfirmText() {
        return this.confirmText;
    }

    public final void setConfirmText(String confirmText) {
        Intrinsics.checkNotNullParameter(confirmText, "<set-?>");
        this.confirmText = confirmText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_confirm;
    }

    @Override
    protected void onCreate() {
        ((TextView) ConfirmPop.this.findViewById(R.id.tvContent)).setText(content);
        ((ShapeTextView) ConfirmPop.this.findViewById(R.id.tvConfirm)).setText(confirmText);
        // Mode 0 only dismisses the popup; mode 1 runs onConfirm first.
        ViewExtKt.onClick(ConfirmPop.this.findViewById(R.id.tvCancel), new ConfirmPopClickHandler(0, this));
        ViewExtKt.onClick(ConfirmPop.this.findViewById(R.id.tvConfirm), new ConfirmPopClickHandler(1, this));
    }

    @Override
    public int getMaxHeight() {
        // Example: a base maximum of 1000 pixels becomes 900.
        return (int) (super.getMaxHeight() * 0.9F);
    }

    public final Function0<Unit> getOnConfirm() {
        return onConfirm;
    }

    public final void setOnConfirm(Function0<Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(onConfirm, "<set-?>");
        this.onConfirm = onConfirm;
    }
}
