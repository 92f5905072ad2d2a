/*
 * Click callback for CalendarPop's two buttons, chosen by mode: 0 closes the popup and 1 confirms.
 * Confirm dismisses only when the popup's selectList holds exactly two dates; otherwise it shows a
 * toast with a prompt and leaves the popup open. Example: with one date picked, the size is 1, so
 * the toast appears and nothing closes. Any other mode throws a NullPointerException.
 */
package com.garvefen.common.widget;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarPopClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final Object popup;

    public CalendarPopClickHandler(int mode, Object popup) {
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
                // The view argument must be non-null; it is checked but not otherwise used.
                Intrinsics.checkNotNullParameter(view, "it");
                if (((CalendarPop) this.popup).getSelectList().size() != 2) {
                    ToastUtils toast = new ToastUtils();
                    toast.setGravity(17, 0, 0);
                    toast.show("\u8bf7\u9009\u62e9\u5165\u4f4f\u65e5\u671f\u548c\u79bb\u5e97\u65e5\u671f");
                } else {
                    ((CalendarPop) this.popup).dismiss();
                }

                return Unit.INSTANCE;
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            ((CalendarPop) this.popup).dismiss();
            return Unit.INSTANCE;
        }
    }
}
