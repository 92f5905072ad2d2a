package app.homeservice.dialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.lib.WheelView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.dialog.SelectTimeDialog;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wheel listener that sets the selected hour and rebuilds the minute wheel for it.
 */
public final class DateWheelListener implements OnItemSelectedListener {
    public final SelectTimeDialog dialog;

    public DateWheelListener(SelectTimeDialog selectTimeDialog) {
        this.dialog = selectTimeDialog;
    }

    @Override
    public final void onItemSelected(int i) {
        SelectTimeDialog timeDialog = this.dialog;
        int INITIAL_INDEX = SelectTimeDialog.INITIAL_INDEX;
        // Stores the wheel index as the hour, not the date, despite the class name.
        timeDialog.selectedHourIndex = i;
        // Minute index resets to 0 so it cannot point past the end of the rebuilt, possibly
        // shorter list.
        timeDialog.selectedMinuteIndex = 0;
        timeDialog.minuteLabels.clear();
        // A null minute set leaves the minute wheel empty instead of failing.
        Iterable minutesForHour = timeDialog.getMinutesForHour(timeDialog.hourLabels.get(timeDialog.selectedHourIndex));
        if (minutesForHour != null) {
            Iterator it = minutesForHour.iterator();
            while (it.hasNext()) {
                // Labels are zero-padded, e.g. 5 becomes "05分".
                timeDialog.minuteLabels.add(Intrinsics.stringPlus(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) it.next()).intValue())}, 1)), "分"));
            }
        }
        ((WheelView) timeDialog.findViewById(R.id.wheel_min)).setAdapter(new ArrayWheelAdapter<>(timeDialog.minuteLabels));
        ((WheelView) timeDialog.findViewById(R.id.wheel_min)).setCurrentItem(0);
    }
}
