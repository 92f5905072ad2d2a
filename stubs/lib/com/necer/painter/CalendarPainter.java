// Stand-in for com.necer.painter.CalendarPainter (NCalendar 5.x)
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;
import com.necer.view.ICalendarView;
import java.util.List;
import org.joda.time.LocalDate;

public interface CalendarPainter {
    void onDrawCalendarBackground(ICalendarView iCalendarView, Canvas canvas, RectF rectF, LocalDate localDate, int totalDistance, int currentDistance);

    void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> checkedDateList);

    void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate);
}
