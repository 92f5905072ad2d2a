package app.homeservice.dialog;

import com.garvefen.healthmgr.homeservice.dialog.SelectTimeDialog;

/**
 * Minute wheel listener; it only records the chosen index and does not rebuild any wheel.
 */
public final class MinuteWheelListener implements s.d.a.c.a {
    public final SelectTimeDialog dialog;

    public MinuteWheelListener(SelectTimeDialog selectTimeDialog) {
        this.dialog = selectTimeDialog;
    }

    @Override
    public final void a(int i) {
        SelectTimeDialog timeDialog = this.dialog;
        int INITIAL_INDEX = SelectTimeDialog.INITIAL_INDEX;
        // Read later as the minute selection; reset to 0 by the hour and date listeners.
        timeDialog.selectedMinuteIndex = i;
    }
}
