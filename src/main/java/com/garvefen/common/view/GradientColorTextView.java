/*
 * Paints the text through a horizontal LinearGradient set on the TextView's own Paint. The
 * gradient is rebuilt on each size change so that it spans the current width.
 */
package com.garvefen.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView whose text is painted with a left-to-right gold gradient (member card name and number). */
public class GradientColorTextView extends AppCompatTextView {
    public GradientColorTextView(Context context) {
        this(context, null);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclasses override this; it is read only in onSizeChanged.
     */
    protected int[] gradientColors() {
        return new int[]{Color.parseColor("#F6DDB0"), Color.parseColor("#C9995B")};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs from x 0 to the view width; CLAMP extends the end colors past both ends.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, gradientColors(), null, Shader.TileMode.CLAMP));
    }
}
