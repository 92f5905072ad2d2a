/*
 * Draws the outline of a circle at a fixed position and sizes itself straight from its parent's
 * measure specs. The constructor sets up two paints of the same color, one stroked at 5 px and one
 * filled. onDraw uses only the stroked paint, and onMeasure records the width in measuredSize when
 * the width mode is EXACTLY.
 */
package com.garvefen.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LabelView extends View {
    /**
     * Holds the exact width from the last onMeasure pass. It keeps its earlier value, zero at
     * first, whenever the width mode is not EXACTLY.
     */
    public int measuredSize;
    public final Paint strokePaint;
    public final Paint fillPaint;

    public LabelView(Context ctx, AttributeSet attrs, int defaultStyleAttr) {
        super(ctx,attrs,defaultStyleAttr);
        Intrinsics.checkNotNullParameter(ctx, "context");
        this.strokePaint = new Paint();
        this.fillPaint = new Paint();
        strokePaint.setColor(-16776961);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5.0F);
        fillPaint.setColor(-16776961);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Centre and radius are both 300 px, so the circle spans 0 to 600 px on each axis and
            // is clipped when the view is smaller than that.
            canvas.drawCircle(300.0F, 300.0F, 300.0F, this.strokePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthType = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightType = MeasureSpec.getMode(heightMeasureSpec);
        if(widthType == MeasureSpec.EXACTLY) {
            measuredSize = width;
            int halfSize = width/2;
        }
        // Reports the sizes the parent's measure specs give.
        setMeasuredDimension(width,height);
    }
}
