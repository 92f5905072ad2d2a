/*
 * Selection listener for the hour wheel of a SelectTimeDialog. It stores the chosen hour index,
 * resets the minute choice to 0 and rebuilds the minute wheel's labels from the minutes available
 * for that hour, writing straight into the dialog's shared fields.
 */
package app.homeservice.dialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.lib.WheelView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.dialog.SelectTimeDialog;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DateWheelListener implements OnItemSelectedListener {
    public final SelectTimeDialog dialog;

    public DateWheelListener(SelectTimeDialog selectTimeDialog) {
        this.dialog = selectTimeDialog;
    }

    @Override
    public final void onItemSelected(int i) {
        SelectTimeDialog timeDialog = this.dialog;
        int INITIAL_INDEX = SelectTimeDialog.INITIAL_INDEX;
        timeDialog.selectedHourIndex = i;
        timeDialog.selectedMinuteIndex = 0;
        timeDialog.minuteLabels.clear();
        // On the first day the first hour starts at the already selected time, as the day wheel
        // builds it; every other hour keeps all its minutes.
        int startMinute = 0;
        String selectedTime = timeDialog.selectedTime;
        if (timeDialog.selectedDateIndex == 0 && i == 0 && !(selectedTime == null || selectedTime.length() == 0)) {
            // For a selectedTime of "09:30" the part after the colon gives 30, so only minutes 30
            // and later stay; selectedTime must contain a colon or get(1) throws.
            startMinute = Integer.parseInt((String) StringsKt.split(selectedTime, new String[]{":"}, false, 0).get(1));
        }
        Iterable minutesForHour = timeDialog.getMinutesForHour(timeDialog.hourLabels.get(timeDialog.selectedHourIndex));
        // getMinutesForHour may return null, and then the minute wheel is left empty.
        if (minutesForHour != null) {
            Iterator it = minutesForHour.iterator();
            while (it.hasNext()) {
                int minute = ((Number) it.next()).intValue();
                if (minute >= startMinute) {
                    // Each kept minute is zero-padded to two digits and followed by the minute
                    // character, so 5 becomes "05分".
                    timeDialog.minuteLabels.add(Intrinsics.stringPlus(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minute)}, 1)), "分"));
                }
            }
        }
        ((WheelView) timeDialog.findViewById(R.id.wheel_min)).setAdapter(new ArrayWheelAdapter<>(timeDialog.minuteLabels));
        ((WheelView) timeDialog.findViewById(R.id.wheel_min)).setCurrentItem(0);
    }
}
