/*
 * A bottom popup that lets the user pick an appointment day, hour and minute from a
 * CommodityTimeBean and reports the choice through OnTimeConfirmListener. The constructor does the
 * work up front. It turns the bean's start and end "HH:mm" strings into a minute-of-day range,
 * walks that range by the configured step into minutesByHour, and fills the day, hour and minute
 * label lists. When the start-day count is not positive, it trims those lists to times still ahead
 * of the first date's own time. onCreate later binds the lists to three wheels and wires
 * ButtonClickAction, which reads the selected indices back through toTimeMillis.
 */
package com.garvefen.healthmgr.homeservice.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.CommodityTimeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.view.ViewExtKt;
import app.homeservice.dialog.DateWheelListener;
import app.homeservice.dialog.HourWheelListener;
import app.homeservice.dialog.MinuteWheelListener;

public final class SelectTimeDialog extends BottomPopupView {

    /**
     * Every wheel is shown at this item in onCreate.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Read in the constructor to build every list below; ButtonClickAction also reads its dates on
     * confirm.
     */
    public CommodityTimeBean configTime;

    public OnTimeConfirmListener onConfirmClickListener;

    /**
     * Day labels are "MM月dd日" plus a weekday, hour labels are two digits plus 时, and minute labels
     * are two digits plus 分.
     */
    public List<String> dayLabels = new ArrayList<>();
    public List<String> hourLabels = new ArrayList<>();
    public List<String> minuteLabels = new ArrayList<>();

    // Selectable minutes keyed by hour of day
    public HashMap<Integer,List<Integer>> minutesByHour = new HashMap<>();

    /**
     * Holds the earliest "HH:mm" still ahead on the first date. It stays empty when none is found,
     * which sends the constructor down the branch that drops the first date.
     */
    public String selectedTime = "";

    /**
     * These start at 0 and index into the label lists and, for the date, into getAppointDates();
     * ButtonClickAction reads them on confirm.
     */
    public int selectedDateIndex;
    public int selectedHourIndex;
    public int selectedMinuteIndex;

    public SelectTimeDialog(Context context,CommodityTimeBean configTime,OnTimeConfirmListener onConfirmListener) {
        super(context);
        this.configTime = configTime;
        this.onConfirmClickListener = onConfirmListener;
        String startTime = configTime.getAppointStartTime();
        String endTime = configTime.getAppointEndTime();

        int startHour;
        int startMinute;
        int endHour;
        int endMinute;

        // Each of the four parses drops one leading '0' before parseInt, so "09:30" gives hour 9
        // and minute 30. Each time string needs a ':' with non-empty parts on both sides, or the
        // get(1) or [0] access throws.
        String startHourString = ((String) StringsKt.split(startTime, new String[]{":"}, false, 0).get(0));
        char[] startHourStringToCharArray = startHourString.toCharArray();
        Intrinsics.checkNotNullExpressionValue(startHourStringToCharArray, "this as java.lang.String).toCharArray()");
        if (startHourStringToCharArray[0] == '0') {
            String startHourDigits = startHourString.substring(1, startHourString.length());
            Intrinsics.checkNotNullExpressionValue(startHourDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            startHour = Integer.parseInt(startHourDigits);
        }else {
             startHour = Integer.parseInt(startHourString);
        }

        String startMinuteString = ((String)StringsKt.split(startTime, new String[]{":"}, false, 0).get(1));
        char[] startMinuteStringToCharArray = startMinuteString.toCharArray();
        Intrinsics.checkNotNullExpressionValue(startMinuteStringToCharArray, "this as java.lang.String).toCharArray()");
        if (startMinuteStringToCharArray[0] == '0') {
            String startMinuteDigits = startMinuteString.substring(1, startMinuteString.length());
            Intrinsics.checkNotNullExpressionValue(startMinuteDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            startMinute = Integer.parseInt(startMinuteDigits);
        }else {
            startMinute = Integer.parseInt(startMinuteString);
        }

        String endHourString = ((String)StringsKt.split(endTime, new String[]{":"}, false, 0).get(0));
        char[] endHourStringToCharArray = endHourString.toCharArray();
        Intrinsics.checkNotNullExpressionValue(endHourStringToCharArray, "this as java.lang.String).toCharArray()");
        if (endHourStringToCharArray[0] == '0') {
            String endHourDigits = endHourString.substring(1, endHourString.length());
            Intrinsics.checkNotNullExpressionValue(endHourDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            endHour = Integer.parseInt(endHourDigits);
        }else {
            endHour = Integer.parseInt(endHourString);
        }

        String endMinuteString = ((String)StringsKt.split(endTime, new String[]{":"}, false, 0).get(1));
        char[] endMinuteStringToCharArray = endMinuteString.toCharArray();
        Intrinsics.checkNotNullExpressionValue(endMinuteStringToCharArray, "this as java.lang.String).toCharArray()");
        if (endMinuteStringToCharArray[0] == '0') {
            String endMinuteDigits = endMinuteString.substring(1, endMinuteString.length());
            Intrinsics.checkNotNullExpressionValue(endMinuteDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            endMinute = Integer.parseInt(endMinuteDigits);
        }else {
            endMinute = Integer.parseInt(endMinuteString);
        }

        // Minutes since midnight: "08:30" to "17:00" gives 510 to 1020.
        int start = startHour * 60 + startMinute;
        int end =  endHour * 60 + endMinute;

        int step = this.configTime.getAppointTimeStep();
        // A zero or negative step would never advance the walk below, so it is rejected first.
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        } else {
            // Walk from start to end in steps and group the reachable minutes by hour
            int lastMinute = ProgressionUtilKt.getProgressionLastElement(start, end, step);
            // When the start is after the end no slot is added and minutesByHour stays empty.
            if (start <= lastMinute) {
                int timeInPeriod = start;
                while(true) {
                    int it = timeInPeriod;
                    timeInPeriod += step;
                    // For example, it = 555 gives hour 9 and minute 15. Minutes are appended in
                    // ascending order because the walk only rises.
                    int hour = it / 60;
                    int minute = it % 60;
                    if (minutesByHour.containsKey(hour)){
                        List<Integer> integers = minutesByHour.get(hour);
                        if (integers != null) {
                            integers.add(minute);
                        }
                    }else {
                        List<Integer> integers = new ArrayList<>();
                        integers.add(minute);
                        minutesByHour.put(hour,integers);
                    }
                    // The exit test uses equality, which works because lastMinute lies on the same
                    // progression as it.
                    if (it == lastMinute) {
                        break;
                    }
                }
            }
        }

        // With a positive start-day count, every date and the full window are offered. Otherwise
        // the first date's time of day is treated as the current moment and compared with the
        // window.
        if (this.configTime.getAppointStartDays() > 0) {
            for(long day : this.configTime.getAppointDates()) {
                dayLabels.add(formatDate(day)+" "+formatWeekday(day));
            }
            populateHours(this.configTime.getAppointStartTime(),this.configTime.getAppointEndTime());
            // The first minutes shown belong to the first hour label, since selectedHourIndex is
            // still 0. An hour with no key gives null and leaves minuteLabels empty.
            List<Integer> times = getMinutesForHour(hourLabels.get(selectedHourIndex));
            if (times != null) {
                for(int min : times) {
                    String formatString = String.format("%02d", min);
                    String minuteString = formatString + "分";
                    minuteLabels.add(minuteString);
                }
            }
        }else {
            // These are the same day as the first date at the configured start and end times; the
            // 时 and 分 suffixes are appended because toTimeMillis strips one trailing character.
            long startTimeMillis = toTimeMillis(this.configTime.getAppointDates().get(0),Intrinsics.stringPlus(((String)StringsKt.split(this.configTime.getAppointStartTime(), new String[]{":"}, false, 0).get(0)) ,"时"), Intrinsics.stringPlus(((String)StringsKt.split(this.configTime.getAppointStartTime(), new String[]{":"}, false, 0).get(1)), "分"));
            long endTimeMillis = toTimeMillis(this.configTime.getAppointDates().get(0), Intrinsics.stringPlus(((String)StringsKt.split(this.configTime.getAppointEndTime(), new String[]{":"}, false, 0).get(0)),"时"), Intrinsics.stringPlus(((String)StringsKt.split(this.configTime.getAppointEndTime(), new String[]{":"}, false, 0).get(1)),"分"));
            boolean inTime = false;
            // The window is half-open: the first date's time counts as inside from the start time
            // up to, but not including, the end time.
            if (startTimeMillis <= this.configTime.getAppointDates().get(0) && this.configTime.getAppointDates().get(0) < endTimeMillis) {
                inTime = true;
            }
            if (inTime) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(this.configTime.getAppointDates().get(0));
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // The label built here has no leading zero, which getMinutesForHour accepts.
                List<Integer> times = getMinutesForHour(hour+"时");

                // Find the first selectable minute after now, falling back to the next hour
                boolean noTime = true;
                if (times != null) {
                    Iterator<Integer> timesIterator = times.iterator();
                    while (timesIterator.hasNext()) {
                        int timeMinute = timesIterator.next();
                        // The comparison is strict, so a slot equal to the current minute is
                        // skipped. At 10:20 with minutes [0, 30], 10:30 is picked; at 10:30,
                        // nothing in that hour qualifies.
                        if (timeMinute > minute) {
                            calendar.set(Calendar.MINUTE,timeMinute);
                            selectedTime = formatTime(calendar.getTimeInMillis());
                            noTime = false;
                            break;
                        }
                    }
                }
                String noTimeStr = selectedTime;
                if (noTimeStr == null || noTimeStr.length() == 0) {
                    noTime = true;
                }
                if (noTime) {
                    // With nothing later in this hour, the first slot of the next hour is taken;
                    // 10:45 with [0, 30] becomes 11:00. If that hour has no slots, selectedTime
                    // stays empty.
                    hour = hour + 1;
                    List<Integer> hourAlone = getMinutesForHour(hour + "时");
                    if (hourAlone == null || hourAlone.isEmpty()){
                        noTime = true;
                    }else {
                        noTime = false;
                    }
                    if (!noTime) {
                        calendar.set(Calendar.HOUR_OF_DAY,hour);
                        calendar.set(Calendar.MINUTE,hourAlone.get(0));
                        selectedTime = formatTime(calendar.getTimeInMillis());
                    }
                }

                String strAlone = selectedTime;
                String time = strAlone;
                int timeEmpty = 0;
                if (time == null || time.length() == 0) {
                    timeEmpty = 1;
                }
                // A slot remains on the first date, so all dates are listed and the hours start
                // from selectedTime's hour instead of the configured start.
                if (timeEmpty == 0) {
                    Iterator<Long> dateIterator = this.configTime.getAppointDates().iterator();
                    while (dateIterator.hasNext()) {
                        long day = dateIterator.next();
                        dayLabels.add(formatDate(day)+" "+formatWeekday(day));
                    }

                    // This is the minute part of selectedTime, used to drop earlier slots of the
                    // first listed hour; "10:30" with [0, 30] shows only "30分".
                    int firstMinute = Integer.parseInt(((String)StringsKt.split(selectedTime, new String[]{":"}, false, 0).get(1)));
                    populateHours(selectedTime,this.configTime.getAppointEndTime());
                    List<Integer> remainingMinutes = getMinutesForHour(hourLabels.get(selectedHourIndex));
                    if (remainingMinutes != null) {
                        Iterator<Integer> iterator = remainingMinutes.iterator();
                        while (iterator.hasNext()) {
                            int min = iterator.next();
                            if (min >= firstMinute) {
                                String formatString = String.format("%02d", min);
                                String minuteString = formatString + "分";
                                minuteLabels.add(minuteString);
                            }
                        }
                    }
                }else {
                    // Nothing left today: skip the first date
                    int index = 0;
                    Iterator<Long> iterator = this.configTime.getAppointDates().iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // The negative-index branch is reached only if the counter overflows int.
                        if (index >= 0) {
                            long day = ((Number) item).longValue();
                            // Index 0 is the first date, which has no slots left, so only later
                            // dates get labels.
                            if (index!=0){
                                dayLabels.add(formatDate(day)+" "+formatWeekday(day));
                            }
                            index = nextIndex;
                        }else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }

                    // The remaining days get the full window from the configured start hour.
                    populateHours(this.configTime.getAppointStartTime(),this.configTime.getAppointEndTime());
                    List<Integer> hourMinutes = getMinutesForHour(hourLabels.get(selectedHourIndex));
                    if (hourMinutes != null) {
                        Iterator<Integer> iteratorForMinute = hourMinutes.iterator();
                        while (iteratorForMinute.hasNext()) {
                            int min = iteratorForMinute.next();
                            String formatString = String.format("%02d", min);
                            String minuteString = formatString + "分";
                            minuteLabels.add(minuteString);
                        }
                    }
                }
            } else if (this.configTime.getAppointDates().get(0).longValue() >= endTimeMillis) {
                // Past today's end time: skip the first date
                int index = 0;
                Iterator<Long> iterator = this.configTime.getAppointDates().iterator();
                while (iterator.hasNext()) {
                    long day = iterator.next().longValue();
                    int nextIndex = index + 1;
                    if (index >= 0) {
                        // The first date is past its end time, so it is left out, as in the branch
                        // above.
                        if (index != 0){
                            dayLabels.add(formatDate(day)+" "+formatWeekday(day));
                        }
                        index = nextIndex;
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                populateHours(this.configTime.getAppointStartTime(),this.configTime.getAppointEndTime());
                List<Integer> times = getMinutesForHour(hourLabels.get(selectedHourIndex));
                if (times != null) {
                    Iterator<Integer> minuteIterator = times.iterator();
                    while (minuteIterator.hasNext()) {
                        int min = minuteIterator.next().intValue();
                        String format = String.format("%02d", Integer.valueOf(min));
                        minuteLabels.add(format + "分");
                    }
                }
            } else {
                // The first date's time is before the start, so the whole window is still open and
                // every date and slot is offered.
                Iterator<Long> iterator = this.configTime.getAppointDates().iterator();
                while (iterator.hasNext()) {
                    long day = iterator.next();
                    dayLabels.add(formatDate(day) + " " + formatWeekday(day));
                }
                populateHours(this.configTime.getAppointStartTime(),this.configTime.getAppointEndTime());
                List<Integer> times = getMinutesForHour(hourLabels.get(selectedHourIndex));
                if (times != null) {
                    Iterator<Integer> minuteIterator = times.iterator();
                    while (minuteIterator.hasNext()) {
                        int min = minuteIterator.next();
                        minuteLabels.add(String.format("%02d", Integer.valueOf(min)) + "分");
                    }
                }
            }
        }
    }

    /**
     * Maps Calendar's 1-to-7 day of week to its weekday text; the default branch would return an
     * empty string.
     */
    public final String formatWeekday(long millis) {
        Calendar instant = Calendar.getInstance();
        instant.setTimeInMillis(millis);
        String date = "";
        switch (instant.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY: {
                date = "周日";
                break;
            }
            case Calendar.MONDAY: {
                date = "周一";
                break;
            }
            case Calendar.TUESDAY: {
                date = "周二";
                break;
            }
            case Calendar.WEDNESDAY: {
                date = "周三";
                break;
            }
            case Calendar.THURSDAY: {
                date = "周四";
                break;
            }
            case Calendar.FRIDAY: {
                date = "周五";
                break;
            }
            case Calendar.SATURDAY: {
                date = "周六";
                break;
            }
            default:
                break;
        }
        return date;
    }


    /**
     * Uses the default locale and time zone, with two-digit month and day.
     */
    public final String formatDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        String pattern = "MM月dd日";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(calendar.time)");
        return format;
    }

    public final CommodityTimeBean getConfigTime() {
        return configTime;
    }

    /**
     * Only the bean is replaced; minutesByHour and the label lists built from the old bean in the
     * constructor stay as they were.
     */
    public final void setConfigTime(CommodityTimeBean commodityTimeBean) {
        Intrinsics.checkNotNullParameter(commodityTimeBean,"<set-?>");
        this.configTime = commodityTimeBean;
    }

    public final OnTimeConfirmListener getOnConfirmClickListener() {
        return onConfirmClickListener;
    }

    public final void setOnConfirmClickListener(OnTimeConfirmListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * This runs after the constructor has filled the lists, so each adapter wraps a complete list.
     * All three wheels are non-cyclic, start at INITIAL_INDEX and are given this dialog through
     * their listener objects.
     */
    @Override
    public void onCreate() {
        ((WheelView) findViewById(R.id.wheel_day)).setAdapter(new ArrayWheelAdapter<>(dayLabels));
        ((WheelView) findViewById(R.id.wheel_day)).setCyclic(false);
        ((WheelView) findViewById(R.id.wheel_day)).setLineSpacingMultiplier(2f);
        ((WheelView) findViewById(R.id.wheel_day)).setCurrentItem(INITIAL_INDEX);
        ((WheelView) findViewById(R.id.wheel_day)).setOnItemSelectedListener(new HourWheelListener(this));

        ((WheelView) findViewById(R.id.wheel_hour)).setLineSpacingMultiplier(2f);
        ((WheelView) findViewById(R.id.wheel_hour)).setAdapter(new ArrayWheelAdapter<>(hourLabels));
        ((WheelView) findViewById(R.id.wheel_hour)).setCyclic(false);
        ((WheelView) findViewById(R.id.wheel_hour)).setCurrentItem(INITIAL_INDEX);
        ((WheelView) findViewById(R.id.wheel_hour)).setOnItemSelectedListener(new DateWheelListener(this));

        ((WheelView) findViewById(R.id.wheel_min)).setLineSpacingMultiplier(2f);
        ((WheelView) findViewById(R.id.wheel_min)).setAdapter(new ArrayWheelAdapter<>(minuteLabels));
        ((WheelView) findViewById(R.id.wheel_min)).setCurrentItem(INITIAL_INDEX);
        ((WheelView) findViewById(R.id.wheel_min)).setCyclic(false);
        ((WheelView) findViewById(R.id.wheel_min)).setOnItemSelectedListener(new MinuteWheelListener(this));

        ImageView imageView = (ImageView) findViewById(R.id.close);
        Intrinsics.checkNotNullExpressionValue(imageView, "close");
        // The close image gets index 0 (dismiss only) and the confirm text gets index 1.
        ViewExtKt.onClickWithView(imageView, new ButtonClickAction(0, SelectTimeDialog.this));

        TextView textView = (TextView) findViewById(R.id.confirm);
        Intrinsics.checkNotNullExpressionValue(textView, "confirm");
        ViewExtKt.onClickWithView(textView, new ButtonClickAction(1, SelectTimeDialog.this));
    }

    /**
     * The layout must contain the wheel_day, wheel_hour, wheel_min, close and confirm views that
     * onCreate looks up.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_time;
    }

    // Adds an hour label for every hour from the first time's hour to the second time's hour
    public final void populateHours(String fromTime, String toTime) {
        // Only the hour part of each "HH:mm" is used, so "09:45" to "11:00" yields "09时", "10时"
        // and "11时".
        String fromHourString = ((String) StringsKt.split(fromTime, new String[]{":"}, false, 0).get(0));
        char[] fromChars = fromHourString.toCharArray();
        Intrinsics.checkNotNullExpressionValue(fromChars, "this as java.lang.String).toCharArray()");
        int fromHour;
        if (fromChars[0] == '0') {
            String fromDigits = fromHourString.substring(1, fromHourString.length());
            Intrinsics.checkNotNullExpressionValue(fromDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            fromHour = Integer.parseInt(fromDigits);
        } else {
            fromHour = Integer.parseInt(fromHourString);
        }

        String toHourString = ((String) StringsKt.split(toTime, new String[]{":"}, false, 0).get(0));
        char[] toChars = toHourString.toCharArray();
        Intrinsics.checkNotNullExpressionValue(toChars, "this as java.lang.String).toCharArray()");
        int toHour;
        if (toChars[0] == '0') {
            String toDigits = toHourString.substring(1, toHourString.length());
            Intrinsics.checkNotNullExpressionValue(toDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            toHour = Integer.parseInt(toDigits);
        } else {
            toHour = Integer.parseInt(toHourString);
        }

        // When the from hour is after the to hour nothing is added. Labels are appended, so a
        // second call adds to the existing list.
        if (fromHour <= toHour) {
            while (true) {
                int nextHour = fromHour + 1;
                StringBuilder sb = new StringBuilder();
                sb.append(String.format("%02d", Integer.valueOf(fromHour)));
                sb.append("时");
                hourLabels.add(sb.toString());
                // The equality check comes after the add, which makes the end hour inclusive.
                if (fromHour == toHour) {
                    return;
                }
                fromHour = nextHour;
            }
        }
    }

    // Applies hour and minute labels such as "09时" and "05分" to the given day
    public final long toTimeMillis(long dateMillis, String hourLabel, String minuteLabel) {
        Calendar instant = Calendar.getInstance();
        // The day comes from dateMillis; hour and minute are set from the labels, seconds become 0
        // and milliseconds are kept from dateMillis.
        instant.setTimeInMillis(dateMillis);
        char[] hourChars = hourLabel.toCharArray();
        Intrinsics.checkNotNullExpressionValue(hourChars, "this as java.lang.String).toCharArray()");
        if (hourChars[0] == '0') {
            // The length() - 1 drops the one-character suffix, and a leading '0' is also skipped,
            // so "09时" gives 9 and "10时" gives 10.
            String hourDigits = hourLabel.substring(1, hourLabel.length() - 1);
            Intrinsics.checkNotNullExpressionValue(hourDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            instant.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourDigits));
        } else {
            String hourDigits = hourLabel.substring(0, hourLabel.length() - 1);
            Intrinsics.checkNotNullExpressionValue(hourDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            instant.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourDigits));
        }
        char[] minuteChars = minuteLabel.toCharArray();
        Intrinsics.checkNotNullExpressionValue(minuteChars, "this as java.lang.String).toCharArray()");
        if (minuteChars[0] == '0') {
            // Minute labels follow the same rule: "05分" gives 5 and "30分" gives 30.
            String minuteDigits = minuteLabel.substring(1, minuteLabel.length() - 1);
            Intrinsics.checkNotNullExpressionValue(minuteDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            instant.set(Calendar.MINUTE, Integer.parseInt(minuteDigits));
        } else {
            String minuteDigits = minuteLabel.substring(0, minuteLabel.length() - 1);
            Intrinsics.checkNotNullExpressionValue(minuteDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            instant.set(Calendar.MINUTE, Integer.parseInt(minuteDigits));
        }
        instant.set(Calendar.SECOND, 0);
        return instant.getTimeInMillis();
    }

    /**
     * Returns 24-hour "HH:mm", for example 9:05 becomes "09:05"; the constructor later splits this
     * on ':'.
     */
    public final String formatTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return String.format("%02d", Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY))) + ":" + String.format("%02d", Integer.valueOf(calendar.get(Calendar.MINUTE)));
    }

    // Looks up the minutes for an hour label such as "09时"
    public final List<Integer> getMinutesForHour(String hourLabel) {
        char[] charArray = hourLabel.toCharArray();
        Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
        int hour;
        // "09时" gives 9, and "9时" works too because it has no leading zero.
        if (charArray[0] == '0') {
            String hourDigits = hourLabel.substring(1, hourLabel.length() - 1);
            Intrinsics.checkNotNullExpressionValue(hourDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            hour = Integer.parseInt(hourDigits);
        } else {
            String hourDigits = hourLabel.substring(0, hourLabel.length() - 1);
            Intrinsics.checkNotNullExpressionValue(hourDigits, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            hour = Integer.parseInt(hourDigits);
        }
        // Returns null when the hour has no slots, which callers check, or the stored list itself,
        // which callers only iterate.
        return minutesByHour.get(hour);
    }

    /**
     * Receives epoch millis and the display string that ButtonClickAction builds.
     */
    public static interface OnTimeConfirmListener {
        public void onConfirm(long timeMillis,String selectedTime);
    }
}
