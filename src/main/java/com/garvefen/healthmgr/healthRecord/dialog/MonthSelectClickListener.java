/*
 * Serves both buttons of the month dialog as one click-callback class, choosing its action from
 * the index it was built with.
 */
package com.garvefen.healthmgr.healthRecord.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthSelectClickListener extends Lambda implements Function1 {
    /**
     * Typed as Object but cast to MonthSelectDialog on every click, so it must be that dialog.
     */
    public final Object dialog;
    public final int index;

    public MonthSelectClickListener(int index, Object dialog) {
        super(1);
        this.index = index;
        this.dialog = dialog;
    }

    // Index 0 only dismisses; index 1 passes the selected month to the block, then dismisses.
    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        if (i == 0) {
            // The clicked view must be non-null in both branches.
            Intrinsics.checkNotNullParameter((View) obj, "it");
            ((MonthSelectDialog) this.dialog).dismiss();
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            Function1<Integer, Unit> block = ((MonthSelectDialog) this.dialog).getBlock();
            // Sends selectMonth, the month the wheel shows.
            block.invoke(((MonthSelectDialog) this.dialog).getSelectMonth());
            ((MonthSelectDialog) this.dialog).dismiss();
            return Unit.INSTANCE;
        } else {
            // Any index other than 0 or 1 raises a NullPointerException, because throwing null
            // raises that exception.
            throw null;
        }
    }
}
