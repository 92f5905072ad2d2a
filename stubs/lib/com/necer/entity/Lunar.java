// Stand-in for com.necer.entity.Lunar (NCalendar 5.x)
package com.necer.entity;

public class Lunar {
    public boolean isLeap;
    public int lunarYear, lunarMonth, lunarDay;
    public String lunarMonthStr, lunarDayStr, lunarDrawStr;
}
