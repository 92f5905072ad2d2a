package com.garvefen.healthmgr.healthRecord.dialog;

import android.view.View;

import n1.n;
import n1.t.a.l;
import n1.t.b.j;
import n1.t.b.k;

/**
 * Shared click handler for both year dialog buttons; index chooses the action.
 */
public final class YearSelectClickListener extends k implements l {
    public final Object dialog;
    public final int index;

    public YearSelectClickListener(int index, Object dialog) {
        super(1);
        this.index = index;
        this.dialog = dialog;
    }

    // Index 0 only dismisses; index 1 passes the selected year to the block, then dismisses.
    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        if (i == 0) {
            j.e((View) obj, "it");
            ((YearSelectDialog) this.dialog).e();
            return n.a;
        } else if (i == 1) {
            j.e((View) obj, "it");
            l<String, n> block = ((YearSelectDialog) this.dialog).getBlock();
            // Sends selectYear, which o() sets and the wheel listener keeps current.
            block.invoke(((YearSelectDialog) this.dialog).getSelectYear());
            ((YearSelectDialog) this.dialog).e();
            return n.a;
        } else {
            // Any other index throws a NullPointerException; only 0 and 1 are ever built.
            throw null;
        }
    }
}
