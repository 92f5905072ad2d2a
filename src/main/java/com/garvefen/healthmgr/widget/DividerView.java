/*
 * Draws one dashed line across the view's middle, either horizontally or vertically. The
 * three-argument constructor, which the other two constructors chain into, reads dash gap, dash
 * length, thickness, color and orientation from styled attributes and then builds mPaint from them
 * once. onDraw reads orientation on each call, but color and the dash sizes reach the screen only
 * through mPaint as the constructor built it or as setMPaint replaces it. The other setters change
 * only their fields.
 */
package com.garvefen.healthmgr.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garvefen.healthmgr.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and also has a getter and setter, and these do not call invalidate.
 */
public final class DividerView extends View {
    public int dashGap;
    public int dashLength;
    public int dashThickness;
    public Paint mPaint;
    public int orientation;
    public int color;

    public DividerView(Context context) {
        this(context, null, 0);
    }

    public DividerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DividerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The attributes come from the theme with no default style, so only the XML attributes and
        // the theme supply values.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.DividerView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl…leable.DividerView, 0, 0)");
        try {
            // The indices follow the order of R.styleable.DividerView. If an attribute is missing,
            // the defaults are 5px gap, 5px length, 3px thickness, opaque black and orientation 0.
            this.dashGap = obtainStyledAttributes.getDimensionPixelOffset(0, 5);
            this.dashLength = obtainStyledAttributes.getDimensionPixelOffset(1, 5);
            this.dashThickness = obtainStyledAttributes.getDimensionPixelOffset(2, 3);
            this.color = obtainStyledAttributes.getColor(3, -16777216);
            this.orientation = obtainStyledAttributes.getInt(4, 0);
        } finally {
            // recycle sits in finally so the TypedArray is returned even if a read throws.
            obtainStyledAttributes.recycle();
        }
        Paint paint = new Paint();
        this.mPaint = paint;
        Intrinsics.checkNotNull(paint);
        paint.setAntiAlias(true);
        Paint paint2 = this.mPaint;
        Intrinsics.checkNotNull(paint2);
        paint2.setColor(this.color);
        Paint paint3 = this.mPaint;
        Intrinsics.checkNotNull(paint3);
        // STROKE style together with the stroke width gives a line as thick as dashThickness,
        // centered on the path.
        paint3.setStyle(Paint.Style.STROKE);
        Paint paint4 = this.mPaint;
        Intrinsics.checkNotNull(paint4);
        paint4.setStrokeWidth((float) this.dashThickness);
        Paint paint5 = this.mPaint;
        Intrinsics.checkNotNull(paint5);
        // The dash intervals are built from dashGap and then dashLength, with phase 0 so the
        // pattern starts at the line's start. With the defaults of 5 and 5 this gives 5px dashes
        // and 5px spaces.
        paint5.setPathEffect(new DashPathEffect(new float[]{(float) this.dashGap, (float) this.dashLength}, 0.0f));
    }

    public final int getColor() {
        return this.color;
    }

    public final int getDashGap() {
        return this.dashGap;
    }

    public final int getDashLength() {
        return this.dashLength;
    }

    public final int getDashThickness() {
        return this.dashThickness;
    }

    public final Paint getMPaint() {
        return this.mPaint;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Orientation 0 draws a horizontal line at half the height, so a view 20px tall gets the
        // line at y=10. Any other value draws a vertical line at half the width.
        if (this.orientation == 0) {
            float height = ((float) getHeight()) * 0.5f;
            float width = (float) getWidth();
            Paint paint = this.mPaint;
            Intrinsics.checkNotNull(paint);
            canvas.drawLine(0.0f, height, width, height, paint);
            return;
        }
        float width2 = ((float) getWidth()) * 0.5f;
        float height2 = (float) getHeight();
        Paint paint2 = this.mPaint;
        Intrinsics.checkNotNull(paint2);
        canvas.drawLine(width2, 0.0f, width2, height2, paint2);
    }

    public final void setColor(int value) {
        this.color = value;
    }

    public final void setDashGap(int value) {
        this.dashGap = value;
    }

    public final void setDashLength(int value) {
        this.dashLength = value;
    }

    public final void setDashThickness(int value) {
        this.dashThickness = value;
    }

    public final void setMPaint(Paint paint) {
        this.mPaint = paint;
    }

    public final void setOrientation(int value) {
        this.orientation = value;
    }
}
