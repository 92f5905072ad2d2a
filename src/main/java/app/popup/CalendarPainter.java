package app.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.just.agentweb.LogUtils;

import java.util.Collections;
import java.util.List;

import app.support.UiHelper;

/**
 * Draws calendar days: a circle for today, a filled band over the marked range, and the day number
 * and title.
 */
public class CalendarPainter implements s.w.f.b {
    public final Context context;
    public Paint textPaint;
    public Paint markPaint;
    public final float markHalfHeight;


    public CalendarPainter(Context context) {
        super();
        this.context = context;
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = textPaint;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.markPaint = textPaint;

        // Half of the marker band height, from 20.
        markHalfHeight = LogUtils.c0(context, 20);
        markPaint.setColor(Color.parseColor("#008B7F"));
    }

    public final void drawMarker(Canvas canvas, RectF rect, t1.b.a.m day, boolean isSelected, List<t1.b.a.m> markedDates) {
        // Alpha 100 dims markers on unselected days.
        markPaint.setAlpha(isSelected ? 255 : 100);
        RectF markRect;
        // circle around today's date
        long time = day.q().getTime();
        long startOfToday = s.e.a.b.q.d();
        // Today spans [startOfToday, startOfToday + 86400000), one day in milliseconds.
        if (time >= startOfToday && time < startOfToday + 86400000L) {
            markRect = new RectF(rect.left, rect.centerY() - markHalfHeight, rect.right, rect.centerY() + markHalfHeight);
            markPaint.setAntiAlias(true);
            markPaint.setStyle(Paint.Style.STROKE);
            markPaint.setStrokeWidth(l1.a.a.a.a.I0(2f));
            canvas.drawCircle(markRect.left + markRect.width() / 2f, markRect.top + markRect.height() / 2f, markRect.height() / 2f, markPaint);
        }
        if (hasConflict(day, markedDates)) {
            markRect = new RectF(rect.left, rect.centerY() - markHalfHeight, rect.right, rect.centerY() + markHalfHeight);
            // Anti-aliasing off for the filled band, so neighbouring cells join without visible
            // seams.
            markPaint.setAntiAlias(false);
            markPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRect(markRect, markPaint);
        }
    }

    // sorts the marked dates and tells whether day lies within their range, ends included
    public final boolean hasConflict(t1.b.a.m day, List<t1.b.a.m> markedDates) {
        // Sorts the caller's list in place, so its order changes on every call.
        Collections.sort(markedDates, (m1, m2) -> {
            if (m1.i(m2)) return 0;
            return m1.c(m2) ? 1 : -1;
        });
        // An empty list never counts as a conflict.
        if (markedDates.size() > 0) {
            t1.b.a.m firstMark = markedDates.get(0);
            t1.b.a.m lastMark = (t1.b.a.m) UiHelper.getFromEnd(markedDates, 1);
            // Matches a day between the first and last mark, or equal to either end.
            if ((day.c(firstMark) && day.d(lastMark))
                    || day.i(firstMark)
                    || day.i(lastMark)
            )
                return true;
        }
        return false;
    }


    public final void drawDayNumber(Canvas canvas, RectF rect, t1.b.a.m date, boolean hasConflict, boolean isSelected) {
        // Text size is set on every draw because textPaint is shared with drawTitle.
        textPaint.setTextSize(LogUtils.c0(context, 18));
        // White text on days inside the filled band, black elsewhere.
        textPaint.setColor(hasConflict ? Color.WHITE : Color.BLACK);
        textPaint.setAlpha(isSelected ? 255 : 100);
        int day = date.l();
        String dayString = String.valueOf(day);
        float x = rect.centerX();
        float y = rect.centerY();
        canvas.drawText(dayString, x, y, textPaint);
    }

    public final void drawTitle(Canvas canvas, RectF rect, t1.b.a.m day, boolean hasMark, boolean isSelected) {
        textPaint.setTextSize(LogUtils.c0(context, 10));
        s.w.b.a calendarInfo = LogUtils.C0(day);
        // Title comes from calendarInfo for the day, drawn 12 below the centre.
        String title = calendarInfo.b.e;
        textPaint.setColor(hasMark ? Color.WHITE : Color.GRAY);
        textPaint.setAlpha(isSelected ? 255 : 100);
        float x = rect.centerX();
        float y = rect.centerY() + LogUtils.c0(context, 12);
        canvas.drawText(title, x, y, textPaint);
    }


    @Override
    public void a(Canvas canvas, RectF rect, t1.b.a.m date, List<t1.b.a.m> markedDates) {
        // Always drawn as selected.
        drawMarker(canvas, rect, date, true, markedDates);
        boolean hasConflict = hasConflict(date, markedDates);
        boolean isSelected = true;
        drawDayNumber(canvas, rect, date, hasConflict, isSelected);
        drawTitle(canvas, rect, date, hasConflict, isSelected);
    }

    @Override
    public void b(Canvas canvas, RectF rect, t1.b.a.m date, List<t1.b.a.m> markedDates) {
        // Also always drawn as selected.
        drawMarker(canvas, rect, date, true, markedDates);
        boolean hasConflict = hasConflict(date, markedDates);
        boolean isSelected = true;
        drawDayNumber(canvas, rect, date, hasConflict, isSelected);
        drawTitle(canvas, rect, date, hasConflict, isSelected);
    }

    @Override
    public void c(Canvas canvas, RectF rect, t1.b.a.m date) {
        // No marker is drawn and text is dimmed.
        boolean hasConflict = false;
        boolean isSelected = false;
        drawDayNumber(canvas, rect, date, hasConflict, isSelected);
        drawTitle(canvas, rect, date, hasConflict, isSelected);
    }


    @Override
    public void d(s.w.h.a holder, Canvas canvas, RectF rect, t1.b.a.m date, int position, int disabledStyle) {

    }

    @Override
    public void e(Canvas canvas, RectF rect, t1.b.a.m date, List<t1.b.a.m> markedDates) {
        // Drawn unselected, so marker and text use alpha 100.
        drawMarker(canvas, rect, date, false, markedDates);
        boolean hasConflict = hasConflict(date, markedDates);
        boolean isSelected = false;
        drawDayNumber(canvas, rect, date, hasConflict, isSelected);
        drawTitle(canvas, rect, date, hasConflict, isSelected);
    }

}
