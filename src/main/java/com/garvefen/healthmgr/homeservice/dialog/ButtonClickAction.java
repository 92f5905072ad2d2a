/*
 * Handles the close and confirm clicks of the time-picking popup as a one-argument Kotlin function
 * that receives the clicked view. The index given at construction picks the branch. Index 0 only
 * dismisses the owner. Index 1 rebuilds the chosen moment from the owner's selected date, hour and
 * minute indices, passes it to the confirm listener when one is set, and then dismisses.
 */
package com.garvefen.healthmgr.homeservice.dialog;

import android.view.View;

import java.util.Calendar;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Click handler for the dialog buttons: 0 closes, 1 confirms the selection
public final class ButtonClickAction extends Lambda implements Function1 {
    public final Object owner;
    /**
     * Only 0 and 1 are handled; invoke throws for any other value.
     */
    public final int index;

    @Override
    public final Object invoke(Object view) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                throw null;
            }
            View clickedView = (View) view;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            // selectedDateIndex is used directly as a position in getAppointDates(), so it must be
            // within that list.
            long dateMillis = ((SelectTimeDialog) this.owner).getConfigTime().getAppointDates().get(((SelectTimeDialog) this.owner).selectedDateIndex).longValue();
            SelectTimeDialog selectTimeDialog = (SelectTimeDialog) this.owner;
            long timeMillis = ((SelectTimeDialog) this.owner).toTimeMillis(dateMillis, selectTimeDialog.hourLabels.get(selectTimeDialog.selectedHourIndex), ((SelectTimeDialog) this.owner).minuteLabels.get(((SelectTimeDialog) this.owner).selectedMinuteIndex));
            SelectTimeDialog.OnTimeConfirmListener listener = ((SelectTimeDialog) this.owner).getOnConfirmClickListener();
            if (listener != null) {
                Object obj = this.owner;
                Objects.requireNonNull((SelectTimeDialog) obj);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeMillis);
                // Calendar field 2 is the zero-based month, hence the +1; field 5 is day of month
                // and 12 is minute. The result looks like "yyyy/MM/dd  weekday HH:mm".
                listener.onConfirm(timeMillis, calendar.get(1) + "/" + String.format("%02d",  Integer.valueOf(calendar.get(2) + 1)) + "/" + String.format("%02d",  Integer.valueOf(calendar.get(5))) + "  "+ ((SelectTimeDialog) obj).formatWeekday(timeMillis)+" "+String.format("%02d",  Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)))+":"+String.format("%02d",  Integer.valueOf(calendar.get(12))));
            }
            ((SelectTimeDialog) this.owner).dismiss();
            return Unit.INSTANCE;
        }
        View closeView = (View) view;
        Intrinsics.checkNotNullParameter(closeView, "it");
        ((SelectTimeDialog) this.owner).dismiss();
        return Unit.INSTANCE;
    }

    public ButtonClickAction(int i, Object obj) {
        // Arity 1 matches the single view argument of invoke.
        super(1);
        this.index = i;
        this.owner = obj;
    }
}
