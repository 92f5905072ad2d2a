package app.homeservice.dialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import kotlin.text.StringsKt;
import com.bigkoo.pickerview.lib.WheelView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.dialog.SelectTimeDialog;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class HourWheelListener implements OnItemSelectedListener {
    public final SelectTimeDialog dialog;

    public HourWheelListener(SelectTimeDialog selectTimeDialog) {
        this.dialog = selectTimeDialog;
    }

    @Override
    public final void onItemSelected(int i) {
        Iterable minutesForHour;
        SelectTimeDialog timeDialog = this.dialog;
        int INITIAL_INDEX = SelectTimeDialog.INITIAL_INDEX;
        timeDialog.selectedDateIndex = i;
        timeDialog.selectedHourIndex = 0;
        timeDialog.selectedMinuteIndex = 0;
        timeDialog.hourLabels.clear();
        timeDialog.minuteLabels.clear();
        if (i == 0) {
            String selectedTime = timeDialog.selectedTime;
            if (!(selectedTime == null || selectedTime.length() == 0)) {
                // on the first day, minutes start from the already selected time
                int startMinute = 0;
                String minutePart = (String) StringsKt.split(timeDialog.selectedTime, new String[]{":"}, false, 0).get(1);
                char[] charArray = minutePart.toCharArray();
                if ((charArray[0] == '0' ? '1' : '\u0000') != 0) {
                    String substring = minutePart.substring(1, minutePart.length());
                    startMinute = Integer.parseInt(substring);
                } else {
                    startMinute = Integer.parseInt(minutePart);
                }
                timeDialog.populateHours(timeDialog.selectedTime, timeDialog.getConfigTime().getAppointEndTime());
                minutesForHour = timeDialog.getMinutesForHour(timeDialog.hourLabels.get(timeDialog.selectedHourIndex));
                if (minutesForHour != null) {
                    Iterator it = minutesForHour.iterator();
                    while (it.hasNext()) {
                        int intValue = ((Number) it.next()).intValue();
                        if (intValue >= startMinute) {
                            timeDialog.minuteLabels.add(Intrinsics.stringPlus(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(intValue)}, 1)), "分"));
                        }
                    }
                }
                ((WheelView) timeDialog.findViewById(R.id.wheel_hour)).setAdapter(new ArrayWheelAdapter<>(timeDialog.hourLabels));
                ((WheelView) timeDialog.findViewById(R.id.wheel_min)).setAdapter(new ArrayWheelAdapter<>(timeDialog.minuteLabels));
                ((WheelView) timeDialog.findViewById(R.id.wheel_hour)).setCurrentItem(0);
                ((WheelView) timeDialog.findViewById(R.id.wheel_min)).setCurrentItem(0);
                return;
            }
        }
        timeDialog.populateHours(timeDialog.getConfigTime().getAppointStartTime(), timeDialog.getConfigTime().getAppointEndTime());
        minutesForHour = timeDialog.getMinutesForHour(timeDialog.hourLabels.get(timeDialog.selectedHourIndex));
        if (minutesForHour != null) {
            Iterator it = minutesForHour.iterator();
            while (it.hasNext()) {
                timeDialog.minuteLabels.add(Intrinsics.stringPlus(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(((Number) it.next()).intValue())}, 1)), "分"));
            }
        }
        ((WheelView) timeDialog.findViewById(R.id.wheel_hour)).setAdapter(new ArrayWheelAdapter<>(timeDialog.hourLabels));
        ((WheelView) timeDialog.findViewById(R.id.wheel_min)).setAdapter(new ArrayWheelAdapter<>(timeDialog.minuteLabels));
        ((WheelView) timeDialog.findViewById(R.id.wheel_hour)).setCurrentItem(0);
        ((WheelView) timeDialog.findViewById(R.id.wheel_min)).setCurrentItem(0);
    }
}
