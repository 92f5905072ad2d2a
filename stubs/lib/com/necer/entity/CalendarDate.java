// Stand-in for com.necer.entity.CalendarDate (NCalendar 5.x)
package com.necer.entity;

import org.joda.time.LocalDate;

public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar = new Lunar();
}
