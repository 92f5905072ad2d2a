/*
 * Gives a text view a background drawn from a fill color, a border color, a border width and a
 * corner radius, all read from layout attributes. The static applyShape also serves the two shape
 * layouts, which keep the same four values and call it after each change.
 */
package com.garvefen.common.androidktx.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a shape background: fill, border and corner radius in px (layout attrs stv_solid,
 * stv_stroke, stv_strokeWidth, stv_corner).
 */
public class ShapeTextView extends AppCompatTextView {
    private int mSolid, mStroke, mStrokeWidth, mCorner;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        XmlAttrs a = new XmlAttrs(getContext(), attrs, "stv_solid", "stv_stroke", "stv_strokeWidth", "stv_corner");
        mSolid = a.color("stv_solid", 0);
        mStroke = a.color("stv_stroke", 0);
        mStrokeWidth = a.dimen("stv_strokeWidth", 0);
        mCorner = a.dimen("stv_corner", 0);
        a.recycle();
        applyShape(this, mSolid, mStroke, mStrokeWidth, mCorner);
    }

    /** Sets the view's background to the shape; nothing is set while both colors are 0. */
    static void applyShape(View view, int solid, int stroke, int strokeWidth, int corner) {
        // When both colors are 0 the current background is left as it is. A fill of 0, which is a
        // transparent color, with a border color draws only the outline: for example, stroke red,
        // width 2 and corner 8 give a 2px red frame with 8px rounded corners.
        if (solid == 0 && stroke == 0) return;
        // A new drawable is built on every call, so earlier settings carry over only through the
        // four arguments.
        GradientDrawable d = new GradientDrawable();
        d.setColor(solid);
        d.setStroke(strokeWidth, stroke);
        d.setCornerRadius(corner);
        view.setBackground(d);
    }

    public int getMSolid() {
        return mSolid;
    }

    /**
     * Each setter stores its value and rebuilds the background from all four stored values.
     */
    public void setMSolid(int solid) {
        mSolid = solid;
        applyShape(this, mSolid, mStroke, mStrokeWidth, mCorner);
    }

    public void setMStroke(int stroke) {
        mStroke = stroke;
        applyShape(this, mSolid, mStroke, mStrokeWidth, mCorner);
    }
}
