/*
 * Builds a shape background from four values read in the constructor, each defaulting to 0, and
 * passes them to ShapeTextView.applyShape. Only the border color can be changed later; setStroke
 * rebuilds the background from the stored values.
 */
package com.garvefen.common.androidktx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with a shape background: fill, border and corner radius in px (layout attrs srl_solid,
 * srl_stroke, srl_strokeWidth, srl_corner).
 */
public class ShapeRelativeLayout extends RelativeLayout {
    private int solid, stroke, strokeWidth, corner;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with defStyleAttr 0, so the attributes are read
        // on every path.
        this(context, attrs, 0);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        XmlAttrs a = new XmlAttrs(context, attrs, "srl_solid", "srl_stroke", "srl_strokeWidth", "srl_corner");
        solid = a.color("srl_solid", 0);
        stroke = a.color("srl_stroke", 0);
        strokeWidth = a.dimen("srl_strokeWidth", 0);
        corner = a.dimen("srl_corner", 0);
        // Every read comes before recycle.
        a.recycle();
        apply();
    }

    private void apply() {
        ShapeTextView.applyShape(this, solid, stroke, strokeWidth, corner);
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
        apply();
    }
}
