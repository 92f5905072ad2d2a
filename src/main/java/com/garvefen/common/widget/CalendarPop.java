package com.garvefen.common.widget;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.garvefen.common.R;

import java.util.ArrayList;

import n1.t.b.Intrinsics;

import app.popup.CalendarCallback;
import app.popup.CalendarPainter;
import app.popup.NoopCallback;
import app.ui.view.ViewExtKt;
import s.w.c.d;

import t1.b.a.m;

/**
 * Bottom popup that lets the user pick two dates on a month calendar; selectList holds the picked
 * dates and the confirm button only closes the popup once it holds exactly two.
 */
public final class CalendarPop extends BottomPopupView {

    public static final int DEFAULT_INDEX = 0;
    public ArrayList<m> selectList = new ArrayList<>();

    public CalendarPop(Context context) {
        super(context);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.popup_calendar;
    }

    @Override
    public void o() {
        // Mode 0 of the click handler only dismisses the popup, without checking the selection.
        ViewExtKt.onClick(findViewById(R.id.tvClose), new CalendarPopClickHandler(0, this));

        BaseCalendar calendar = findViewById(R.id.monthCalendar);
        // The same mode value is stored on the calendar and passed to setSelectedMode below, so
        // both agree on multiple selection.
        d selectMode = calendar.d_3 = d.MULTIPLE;
        calendar.q = 1;
        calendar.r = 2;
        CalendarPainter calendarPainter = new CalendarPainter(
                getContext()
        );
        ((MonthCalendar) findViewById(R.id.monthCalendar)).setCalendarPainter(calendarPainter);
        ((MonthCalendar) findViewById(R.id.monthCalendar)).setSelectedMode(selectMode);
        ((MonthCalendar) findViewById(R.id.monthCalendar)).setOnCalendarMultipleChangedListener(new CalendarCallback(this));
        ((MonthCalendar) findViewById(R.id.monthCalendar)).setOnClickDisableDateListener(NoopCallback.INSTANCE);
        // Mode 1 is the confirm path, which requires exactly two selected dates before dismissing.
        ViewExtKt.onClick(findViewById(R.id.tvConfirm), new CalendarPopClickHandler(1, this));
    }


    public final ArrayList<m> getSelectList() {
        return selectList;
    }

    /**
     * Replaces the list reference; a null argument fails the intrinsic check instead of being
     * stored.
     */
    public final void setSelectList(ArrayList<m> selectList) {
        Intrinsics.e(selectList, "<set-?>");
        this.selectList = selectList;
    }
}
