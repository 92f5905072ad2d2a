/*
 * Builds a shape background from four values read in the constructor, each defaulting to 0. The
 * values are handed with the view to ShapeTextView.applyShape. Each setter stores one value and
 * rebuilds the background from all four, so the values may be set in any order.
 */
package com.garvefen.common.androidktx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with a shape background: fill, border and corner radius in px (layout attrs sll_solid,
 * sll_stroke, sll_strokeWidth, sll_corner).
 */
public class ShapeLinearLayout extends LinearLayout {
    private int solid, stroke, strokeWidth, corner;

    public ShapeLinearLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, so the attributes are read
        // whichever way the view is created.
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The names passed here must match the names read below.
        XmlAttrs a = new XmlAttrs(context, attrs, "sll_solid", "sll_stroke", "sll_strokeWidth", "sll_corner");
        solid = a.color("sll_solid", 0);
        stroke = a.color("sll_stroke", 0);
        strokeWidth = a.dimen("sll_strokeWidth", 0);
        corner = a.dimen("sll_corner", 0);
        // Every read comes before recycle.
        a.recycle();
        apply();
    }

    private void apply() {
        ShapeTextView.applyShape(this, solid, stroke, strokeWidth, corner);
    }

    public void setSolid(int solid) {
        this.solid = solid;
        apply();
    }

    public void setCorner(int corner) {
        this.corner = corner;
        apply();
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
        apply();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        apply();
    }
}
