/*
 * Draws each day cell of a calendar view through the calendar library's painter callbacks. Each
 * callback that receives the marked dates draws a mark first, then the day number, then a lunar
 * title below it; disabled days skip the mark. A day counts as inside the marked span when
 * hasConflict finds it between the earliest and latest marked date, and that result turns the text
 * white so it stays readable on the filled block. Both paints are shared by every cell, so each
 * draw sets the size, color, alpha and style it needs rather than relying on what the previous
 * cell left behind.
 */
package app.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.necer.entity.CalendarDate;
import com.necer.utils.CalendarUtil;
import com.necer.view.ICalendarView;
import com.garvefen.common.androidktx.core.CommonExtKt;

import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;

import app.support.UiHelper;

public class CalendarPainter implements com.necer.painter.CalendarPainter {
    /**
     * Used for the dp-to-pixel conversions made on each draw.
     */
    public final Context context;
    public Paint textPaint;
    public Paint markPaint;
    /**
     * Half the height of the mark box: 20dp in pixels, so marks are 40dp tall and centered
     * vertically in the cell.
     */
    public final float markHalfHeight;


    public CalendarPainter(Context context) {
        super();
        this.context = context;
        // Center alignment makes drawText's x the horizontal center of the text, so passing the
        // cell's centerX centers the number and title.
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = textPaint;

        // The local variable is reused to build a second, separate Paint for marks; textPaint and
        // markPaint never point to the same instance.
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.markPaint = textPaint;

        markHalfHeight = CommonExtKt.dp2px(context, 20f);
        markPaint.setColor(Color.parseColor("#008B7F"));
    }

    public final void drawMarker(Canvas canvas, RectF rect, LocalDate day, boolean isSelected, List<LocalDate> markedDates) {
        // Full alpha for cells in view and 100 of 255 for dimmed cells; the value stays on the
        // shared paint until the next call.
        markPaint.setAlpha(isSelected ? 255 : 100);
        RectF markRect;
        // circle around today's date
        if (TimeUtils.isToday(day.toDate())) {
            // The circle's radius is markRect.height() / 2, which equals markHalfHeight, and it is
            // centered on the cell center; a cell narrower than 40dp gets a ring wider than
            // itself.
            markRect = new RectF(rect.left, rect.centerY() - markHalfHeight, rect.right, rect.centerY() + markHalfHeight);
            markPaint.setAntiAlias(true);
            markPaint.setStyle(Paint.Style.STROKE);
            // The ring is a 2dp outline, not a filled disc.
            markPaint.setStrokeWidth(ConvertUtils.dp2px(2f));
            canvas.drawCircle(markRect.left + markRect.width() / 2f, markRect.top + markRect.height() / 2f, markRect.height() / 2f, markPaint);
        }
        // The block is drawn after the ring, so when today falls inside the marked span the block
        // covers the ring.
        if (hasConflict(day, markedDates)) {
            markRect = new RectF(rect.left, rect.centerY() - markHalfHeight, rect.right, rect.centerY() + markHalfHeight);
            // Antialiasing is turned off for the block, which spans the full cell width and 40dp
            // of height.
            markPaint.setAntiAlias(false);
            markPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(markRect, markPaint);
        }
    }

    // sorts the marked dates and tells whether day lies within their range, ends included
    public final boolean hasConflict(LocalDate day, List<LocalDate> markedDates) {
        // The comparator orders dates ascending; Collections.sort reorders the caller's list in
        // place, so markedDates is left sorted after any draw.
        Collections.sort(markedDates, (m1, m2) -> {
            if (m1.isEqual(m2)) return 0;
            return m1.isAfter(m2) ? 1 : -1;
        });
        // An empty list returns false without looking at the day.
        if (markedDates.size() > 0) {
            LocalDate firstMark = markedDates.get(0);
            // For example, with markedDates [Mar 1, Mar 3, Mar 5] and lastMark Mar 5, the days Mar
            // 1, Mar 2 and Mar 5 return true while Feb 28 and Mar 6 return false; days between
            // marks count even if they are not marked themselves.
            LocalDate lastMark = (LocalDate) UiHelper.getFromEnd(markedDates, 1);
            if ((day.isAfter(firstMark) && day.isBefore(lastMark))
                    || day.isEqual(firstMark)
                    || day.isEqual(lastMark)
            )
                return true;
        }
        return false;
    }


    public final void drawDayNumber(Canvas canvas, RectF rect, LocalDate date, boolean hasConflict, boolean isSelected) {
        // The size is set on every call because drawTitle leaves the shared paint at 10dp.
        textPaint.setTextSize(CommonExtKt.dp2px(context, 18f));
        // White on the filled block, black elsewhere; alpha is set after the color because
        // setColor replaces the alpha too.
        textPaint.setColor(hasConflict ? Color.WHITE : Color.BLACK);
        textPaint.setAlpha(isSelected ? 255 : 100);
        int day = date.getDayOfMonth();
        String dayString = String.valueOf(day);
        float x = rect.centerX();
        float y = rect.centerY();
        // y is the text baseline at the cell's vertical center, so the digits sit above the center
        // and the title is drawn 12dp lower.
        canvas.drawText(dayString, x, y, textPaint);
    }

    public final void drawTitle(Canvas canvas, RectF rect, LocalDate day, boolean hasMark, boolean isSelected) {
        textPaint.setTextSize(CommonExtKt.dp2px(context, 10f));
        CalendarDate calendarInfo = CalendarUtil.getCalendarDate(day);
        // The title text comes from the lunar date info the calendar library computes for this
        // day.
        String title = calendarInfo.lunar.lunarDrawStr;
        // Callers pass their hasConflict result as hasMark, so the title turns white on the same
        // cells as the number.
        textPaint.setColor(hasMark ? Color.WHITE : Color.GRAY);
        textPaint.setAlpha(isSelected ? 255 : 100);
        float x = rect.centerX();
        float y = rect.centerY() + CommonExtKt.dp2px(context, 12f);
        canvas.drawText(title, x, y, textPaint);
    }


    @Override
    public void onDrawToday(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> markedDates) {
        // Today's cell draws at full alpha; the ring itself comes from drawMarker's own today
        // check, not from this callback.
        drawMarker(canvas, rect, date, true, markedDates);
        boolean hasConflict = hasConflict(date, markedDates);
        boolean isSelected = true;
        drawDayNumber(canvas, rect, date, hasConflict, isSelected);
        drawTitle(canvas, rect, date, hasConflict, isSelected);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> markedDates) {
        // Days of the displayed month or week are drawn exactly like today's cell.
        drawMarker(canvas, rect, date, true, markedDates);
        boolean hasConflict = hasConflict(date, markedDates);
        boolean isSelected = true;
        drawDayNumber(canvas, rect, date, hasConflict, isSelected);
        drawTitle(canvas, rect, date, hasConflict, isSelected);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rect, LocalDate date) {
        // Disabled days get no mark, with a dimmed black number and a dimmed gray title.
        boolean hasConflict = false;
        boolean isSelected = false;
        drawDayNumber(canvas, rect, date, hasConflict, isSelected);
        drawTitle(canvas, rect, date, hasConflict, isSelected);
    }


    /**
     * Left empty, so no background is painted behind the cells.
     */
    @Override
    public void onDrawCalendarBackground(ICalendarView holder, Canvas canvas, RectF rect, LocalDate date, int position, int disabledStyle) {

    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> markedDates) {
        // Days from the neighbouring months still get the ring and block, but everything is drawn
        // at the dimmed alpha.
        drawMarker(canvas, rect, date, false, markedDates);
        boolean hasConflict = hasConflict(date, markedDates);
        boolean isSelected = false;
        drawDayNumber(canvas, rect, date, hasConflict, isSelected);
        drawTitle(canvas, rect, date, hasConflict, isSelected);
    }

}
