/*
 * Builds a two-colour linear gradient whose direction comes from an angle in degrees.
 * ShapeConfigBuilder resolves colour resources to colours as soon as they are set, stores the
 * angle and passes all three to the constructor in build().
 */
package com.garvefen.common.widget.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * Two-colour linear gradient; the angle follows the shape-XML convention (0 = left to right,
 * 90 = bottom to top, 270 = top to bottom).
 */
public class TagDrawable extends GradientDrawable {
    /**
     * Eight directions in 45-degree steps going counterclockwise from left-to-right; an angle's
     * step number is its index.
     */
    private static final Orientation[] ORIENTATIONS = {Orientation.LEFT_RIGHT, Orientation.BL_TR,
            Orientation.BOTTOM_TOP, Orientation.BR_TL, Orientation.RIGHT_LEFT, Orientation.TR_BL,
            Orientation.TOP_BOTTOM, Orientation.TL_BR};

    TagDrawable(int startColor, int endColor, int angle) {
        // The angle is first brought into 0..359. For example, -90 gives -90 % 360 = -90, plus 360
        // is 270, so index 6 (TOP_BOTTOM). 100 gives 100 / 45 = 2 (BOTTOM_TOP), so angles between
        // the steps round down.
        super(ORIENTATIONS[((angle % 360 + 360) % 360) / 45], new int[]{startColor, endColor});
    }

    public static final class ShapeConfigBuilder {
        public final Context context;
        public int primaryColor;
        public int secondaryColor;
        private int angle;

        public ShapeConfigBuilder(Context context) {
            this.context = context;
        }

        /**
         * The colour is resolved here, so the context must be usable at this point; a colour that
         * is never set stays 0.
         */
        public void setStartColor(int colorRes) {
            primaryColor = ContextCompat.getColor(context, colorRes);
        }

        public void setEndColor(int colorRes) {
            secondaryColor = ContextCompat.getColor(context, colorRes);
        }

        public void setAngle(int angle) {
            this.angle = angle;
        }

        public TagDrawable build() {
            return new TagDrawable(primaryColor, secondaryColor, angle);
        }
    }
}
