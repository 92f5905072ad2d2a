package app.popup;

import com.garvefen.common.widget.CalendarPop;

/**
 * Holds the popup passed in at construction.
 */
public final class CalendarCallback implements s.w.e.b {
    public final CalendarPop calendarPop;

    public CalendarCallback(CalendarPop calendarPop) {
        this.calendarPop = calendarPop;
    }
}
