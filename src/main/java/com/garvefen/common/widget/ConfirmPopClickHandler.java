/*
 * Click callback for ConfirmPop's buttons, chosen by mode: 0 dismisses the popup, and 1 invokes
 * the popup's onConfirm and then dismisses it. Any other mode throws a NullPointerException.
 */
package com.garvefen.common.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPopClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object popup;

    public ConfirmPopClickHandler(int mode, Object popup) {
        super(1);
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final Unit invoke(View view) {
        int action = this.mode;
        if (action != 0) {
            if (action != 1) {
                throw null;
            } else {
                // onConfirm runs while the popup is still showing; if it throws, dismiss is not
                // reached.
                Intrinsics.checkNotNullParameter(view, "it");
                ((ConfirmPop) this.popup).getOnConfirm().invoke();
                ((ConfirmPop) this.popup).dismiss();
                return Unit.INSTANCE;
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            ((ConfirmPop) this.popup).dismiss();
            return Unit.INSTANCE;
        }
    }
}
