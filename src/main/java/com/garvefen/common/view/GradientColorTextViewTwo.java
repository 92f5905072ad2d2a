/*
 * Only swaps the pair of colors; the parent's onSizeChanged still builds the shader.
 */
package com.garvefen.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** GradientColorTextView with the lighter gradient of the card number line. */
public class GradientColorTextViewTwo extends GradientColorTextView {
    public GradientColorTextViewTwo(Context context) {
        super(context);
    }

    public GradientColorTextViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect at the next size change, when the parent reads it.
     */
    @Override
    protected int[] gradientColors() {
        return new int[]{Color.parseColor("#FFF1D6"), Color.parseColor("#DDB57C")};
    }
}
