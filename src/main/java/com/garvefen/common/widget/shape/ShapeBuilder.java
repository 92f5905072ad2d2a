package com.garvefen.common.widget.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Builds a view background: corner radius and stroke in dp, drawn over the gradient when one is
 * set, otherwise over a plain shape.
 */
public class ShapeBuilder {
    public final Context context;
    public TagDrawable gradient;
    /** Fill colour resource of a plain shape; 0 leaves it unfilled. */
    public int backgroundColor;
    /** Pill shape: corners of half the view's height. */
    public boolean isRound;
    private int radius;
    private float[] radii;
    private int strokeWidth;
    private int strokeColor;

    /**
     * Everything starts unset: no fill, radius 0, no stroke, no gradient.
     */
    public ShapeBuilder(Context context, AttributeSet attrs) {
        this.context = context;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Corner radii in dp: top-left, top-right, bottom-left, bottom-right. */
    public void setRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // GradientDrawable expects x/y pairs clockwise from top-left, so bottom-right comes before
        // bottom-left here.
        this.radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    public void setStroke(int width, int colorRes) {
        this.strokeWidth = width;
        this.strokeColor = colorRes;
    }

    public void applyTo(View view) {
        // With a gradient set, that instance receives the radius and stroke, and backgroundColor
        // is ignored.
        GradientDrawable drawable = gradient != null ? gradient : new GradientDrawable();
        if (gradient == null && backgroundColor != 0) {
            drawable.setColor(ContextCompat.getColor(context, backgroundColor));
        }
        float density = context.getResources().getDisplayMetrics().density;
        if (isRound) {
            drawable.setCornerRadius(10000f); // clamped to half the shorter side when drawn
        } else if (radii != null) {
            float[] px = new float[8];
            // Values are converted from dp to px, e.g. 8 dp at density 3 gives 24 px.
            for (int i = 0; i < 8; i++) px[i] = radii[i] * density;
            drawable.setCornerRadii(px);
        } else {
            // With neither isRound nor radii set, a radius of 0 gives square corners.
            drawable.setCornerRadius(radius * density);
        }
        // A stroke width of 0 or less draws no stroke. The width is rounded, e.g. 1 dp at density
        // 1.5 gives 2 px.
        if (strokeWidth > 0) {
            drawable.setStroke(Math.round(strokeWidth * density), ContextCompat.getColor(context, strokeColor));
        }
        view.setBackground(drawable);
    }
}
