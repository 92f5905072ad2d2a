/*
 * Minute-wheel listener for a SelectTimeDialog that only stores the chosen index;
 * DateWheelListener resets that field to 0 whenever it rebuilds the minute list.
 */
package app.homeservice.dialog;

import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.garvefen.healthmgr.homeservice.dialog.SelectTimeDialog;

public final class MinuteWheelListener implements OnItemSelectedListener {
    public final SelectTimeDialog dialog;

    public MinuteWheelListener(SelectTimeDialog selectTimeDialog) {
        this.dialog = selectTimeDialog;
    }

    @Override
    public final void onItemSelected(int i) {
        SelectTimeDialog timeDialog = this.dialog;
        int INITIAL_INDEX = SelectTimeDialog.INITIAL_INDEX;
        timeDialog.selectedMinuteIndex = i;
    }
}
