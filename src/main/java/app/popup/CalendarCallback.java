package app.popup;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.garvefen.common.widget.CalendarPop;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the popup passed in at construction and keeps its selectList equal to the dates checked on
 * the calendar.
 */
public final class CalendarCallback implements OnCalendarMultipleChangedListener {
    public final CalendarPop calendarPop;

    public CalendarCallback(CalendarPop calendarPop) {
        this.calendarPop = calendarPop;
    }

    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, List<LocalDate> currPagerCheckedList, List<LocalDate> totalCheckedList, DateChangeBehavior dateChangeBehavior) {
        calendarPop.setSelectList(new ArrayList<>(totalCheckedList));
    }
}
