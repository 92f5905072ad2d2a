// Stand-in for com.necer.utils.CalendarUtil (NCalendar 5.x); the lunar date comes from android.icu's ChineseCalendar.
package com.necer.utils;

import android.content.Context;
import android.icu.util.ChineseCalendar;
import android.util.TypedValue;
import com.necer.entity.CalendarDate;
import com.necer.entity.Lunar;
import java.util.GregorianCalendar;
import org.joda.time.LocalDate;

/**
 * Fills only the lunar fields, without NCalendar's holidays or solar terms. lunarYear is the
 * Gregorian year, less one when the lunar month is later: lunar month 12 in January gives the
 * prior year.
 */
public class CalendarUtil {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static float dp2px(Context context, int dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTime(new GregorianCalendar(localDate.getYear(), localDate.getMonthOfYear() - 1, localDate.getDayOfMonth()).getTime());
        Lunar lunar = new Lunar();
        lunar.isLeap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        lunar.lunarMonth = chinese.get(ChineseCalendar.MONTH) + 1;
        lunar.lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        lunar.lunarYear = localDate.getYear() - (lunar.lunarMonth > localDate.getMonthOfYear() ? 1 : 0);
        lunar.lunarMonthStr = (lunar.isLeap ? "闰" : "") + MONTHS[lunar.lunarMonth - 1] + "月";
        int day = lunar.lunarDay;
        lunar.lunarDayStr = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : TENS[day / 10] + UNITS[day % 10];
        lunar.lunarDrawStr = day == 1 ? lunar.lunarMonthStr : lunar.lunarDayStr;
        CalendarDate calendarDate = new CalendarDate();
        calendarDate.localDate = localDate;
        calendarDate.lunar = lunar;
        return calendarDate;
    }
}
