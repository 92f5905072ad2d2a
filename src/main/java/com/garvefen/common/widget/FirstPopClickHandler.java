/*
 * Click callback for FirstPop's buttons, chosen by mode: 0 is cancel and 1 is ok. Both modes
 * dismiss the popup first and then call onCancel or onConfirm on its callback, skipping the call
 * if the callback is null. Any other mode throws a NullPointerException.
 */
package com.garvefen.common.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstPopClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object popup;

    public FirstPopClickHandler(int mode, Object popup) {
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
                // Dismissal is requested before the callback runs, in both modes.
                Intrinsics.checkNotNullParameter(view, "it");
                ((FirstPop) this.popup).dismiss();
                if (((FirstPop) this.popup).getFirstCallBack() != null) {
                    ((FirstPop) this.popup).getFirstCallBack().onConfirm();
                }

                return Unit.INSTANCE;
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            ((FirstPop) this.popup).dismiss();
            if (((FirstPop) this.popup).getFirstCallBack() != null) {
                ((FirstPop) this.popup).getFirstCallBack().onCancel();
            }

            return Unit.INSTANCE;
        }
    }
}
