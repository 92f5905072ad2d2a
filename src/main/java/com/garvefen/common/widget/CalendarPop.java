/*
 * Bottom sheet popup with a month calendar that lets at most two dates be checked. onCreate wires
 * the close button to dismiss, sets up the calendar's check mode, painter and listeners, and then
 * wires the confirm button. The confirm button's handler closes the popup only once selectList
 * holds exactly two dates. selectList is the state this view shares with its handlers, and
 * setSelectList replaces it but rejects null.
 */
package com.garvefen.common.widget;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.MultipleCountModel;
import com.garvefen.common.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.popup.CalendarCallback;
import app.popup.CalendarPainter;
import app.popup.NoopCallback;
import app.ui.view.ViewExtKt;

import org.joda.time.LocalDate;

public final class CalendarPop extends BottomPopupView {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Starts empty, so confirm shows the prompt toast until two dates are in the list.
     */
    public ArrayList<LocalDate> selectList = new ArrayList<>();

    public CalendarPop(Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.popup_calendar;
    }

    @Override
    protected void onCreate() {
        // Mode 0 of the click handler only dismisses the popup.
        ViewExtKt.onClick(findViewById(R.id.tvClose), new CalendarPopClickHandler(0, this));

        BaseCalendar calendar = findViewById(R.id.monthCalendar);
        // The same mode value is set on the calendar and passed to setCheckMode below, so both
        // agree on multiple selection; at most two dates stay checked.
        CheckModel selectMode = CheckModel.MULTIPLE;
        calendar.setCheckMode(selectMode);
        // The limit of two matches the exact list size the confirm handler requires.
        calendar.setMultipleCount(2, MultipleCountModel.FULL_REMOVE_FIRST);
        // The painter and both listeners go on the same monthCalendar view. CalendarCallback is
        // given this popup, the object whose selectList the confirm check reads, and taps on
        // disabled dates go to the shared NoopCallback.INSTANCE.
        CalendarPainter calendarPainter = new CalendarPainter(
                getContext()
        );
        ((MonthCalendar) findViewById(R.id.monthCalendar)).setCalendarPainter(calendarPainter);
        ((MonthCalendar) findViewById(R.id.monthCalendar)).setCheckMode(selectMode);
        ((MonthCalendar) findViewById(R.id.monthCalendar)).setOnCalendarMultipleChangedListener(new CalendarCallback(this));
        ((MonthCalendar) findViewById(R.id.monthCalendar)).setOnClickDisableDateListener(NoopCallback.INSTANCE);
        // Mode 1 is the confirm check on the size of selectList.
        ViewExtKt.onClick(findViewById(R.id.tvConfirm), new CalendarPopClickHandler(1, this));
    }


    public final ArrayList<LocalDate> getSelectList() {
        return selectList;
    }

    public final void setSelectList(ArrayList<LocalDate> selectList) {
        Intrinsics.checkNotNullParameter(selectList, "<set-?>");
        this.selectList = selectList;
    }
}
