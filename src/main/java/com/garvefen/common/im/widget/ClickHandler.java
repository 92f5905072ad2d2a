/*
 * Click callbacks for the three class entries in ConversationTop, with one shared instance per
 * entry, told apart by clickType.
 */
package com.garvefen.common.im.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickHandler extends Lambda implements Function1 {
    public static final ClickHandler NOTICE_CLICK = new ClickHandler(0);
    public static final ClickHandler DATA_CLICK = new ClickHandler(1);
    public static final ClickHandler PLAN_CLICK = new ClickHandler(2);
    /**
     * Fixed at construction; the constants use 0 for the notice entry, 1 for data and 2 for plan.
     */
    public final int clickType;

    public ClickHandler(int i) {
        super(1);
        this.clickType = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Types 0, 1 and 2 each cast the argument to View, require it to be non-null and return
        // Unit with no further effect.
        int i = this.clickType;
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            return Unit.INSTANCE;
        } else if (i != 2) {
            throw null;
        } else {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            return Unit.INSTANCE;
        }
    }
}
