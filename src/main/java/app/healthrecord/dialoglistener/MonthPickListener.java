/*
 * Passes the picker's zero-based selected index on to MonthSelectDialog as a month number.
 */
package app.healthrecord.dialoglistener;

import com.garvefen.healthmgr.healthRecord.dialog.MonthSelectDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 选择月
 */
public final class MonthPickListener implements com.bigkoo.pickerview.listener.OnItemSelectedListener {
    public final MonthSelectDialog dialog;

    public MonthPickListener(MonthSelectDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * For example, index 0 gives month 1 and index 11 gives month 12.
     */
    @Override
    public final void onItemSelected(int index) {
        MonthSelectDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The picker index is zero-based, months start at 1
        dialog.setSelectMonth(index + 1);
    }
}
