// Stand-in for com.necer.calendar.BaseCalendar (NCalendar 5.x): a plain View (no month grid is drawn) that keeps the checked dates and calls the listeners.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.enumeration.MultipleCountModel;
import com.necer.listener.OnCalendarMultipleChangedListener;
import com.necer.listener.OnClickDisableDateListener;
import com.necer.painter.CalendarPainter;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.LocalDate;

/**
 * Nothing here handles touch, pages months or calls calendarPainter, so dates are checked only
 * through onClickCurrentMonthOrWeekDate, and only the multiple-change listener exists. The range
 * is fixed to the years 1901 through 2099. In MULTIPLE mode, tapping a checked date unchecks it.
 * With multipleCount 3 and FULL_REMOVE_FIRST, a fourth new date drops the oldest, while FULL_CLEAR
 * keeps only the new date.
 */
public abstract class BaseCalendar extends View {
    private final LocalDate startDate = new LocalDate(1901, 1, 1), endDate = new LocalDate(2099, 12, 31);
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private MultipleCountModel multipleCountModel;
    private int multipleCount;
    protected CalendarPainter calendarPainter;
    private OnClickDisableDateListener onClickDisableDateListener;
    private OnCalendarMultipleChangedListener onCalendarMultipleChangedListener;
    private final List<LocalDate> totalCheckedDateList = new ArrayList<>();

    public BaseCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        totalCheckedDateList.add(new LocalDate());
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        totalCheckedDateList.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) totalCheckedDateList.add(new LocalDate());
    }

    public void setMultipleCount(int multipleCount, MultipleCountModel multipleCountModel) {
        this.checkModel = CheckModel.MULTIPLE;
        this.multipleCount = multipleCount;
        this.multipleCountModel = multipleCountModel;
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    public void setOnClickDisableDateListener(OnClickDisableDateListener listener) {
        this.onClickDisableDateListener = listener;
    }

    public void setOnCalendarMultipleChangedListener(OnCalendarMultipleChangedListener listener) {
        this.onCalendarMultipleChangedListener = listener;
    }

    /** What a tap on a date of the shown month does. */
    public void onClickCurrentMonthOrWeekDate(LocalDate localDate) {
        if (localDate.isBefore(startDate) || localDate.isAfter(endDate)) {
            if (onClickDisableDateListener != null) onClickDisableDateListener.onClickDisableDate(localDate);
            return;
        }
        if (checkModel != CheckModel.MULTIPLE) {
            totalCheckedDateList.clear();
            totalCheckedDateList.add(localDate);
        } else if (!totalCheckedDateList.remove(localDate)) {
            if (multipleCount > 0 && totalCheckedDateList.size() >= multipleCount) {
                if (multipleCountModel == MultipleCountModel.FULL_CLEAR) totalCheckedDateList.clear();
                else totalCheckedDateList.remove(0);
            }
            totalCheckedDateList.add(localDate);
        }
        List<LocalDate> pageChecked = new ArrayList<>();
        for (LocalDate date : totalCheckedDateList)
            if (date.getYear() == localDate.getYear() && date.getMonthOfYear() == localDate.getMonthOfYear()) pageChecked.add(date);
        invalidate();
        if (onCalendarMultipleChangedListener != null && checkModel == CheckModel.MULTIPLE && getVisibility() == VISIBLE)
            onCalendarMultipleChangedListener.onCalendarChange(this, localDate.getYear(), localDate.getMonthOfYear(), pageChecked, totalCheckedDateList, DateChangeBehavior.CLICK);
    }
}
