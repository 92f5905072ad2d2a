// Stand-in for com.necer.view.ICalendarView (NCalendar 5.x)
package com.necer.view;

/**
 * Empty in this stub, whereas NCalendar's ICalendarView declares the view's methods.
 */
public interface ICalendarView {
}
