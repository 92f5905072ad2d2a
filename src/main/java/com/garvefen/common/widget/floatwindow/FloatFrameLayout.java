/*
 * Frame layout that carries an integer flag and a title string; the primary constructor applies a
 * defaults bitmask so that the shorter constructors can share it.
 */
package com.garvefen.common.widget.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public class FloatFrameLayout extends FrameLayout {

    public int flag;

    public String mTitle = "";

    // Bits 2, 4 and 8 of defaultsMask replace attrs, defStyleAttr and flag with their defaults.
    public FloatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int flag, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Every shorter constructor sets bit 8, so views built through them start with flag 100
        // whatever value they pass.
        this.flag = (defaultsMask & 8) != 0 ? 100 : flag;
    }

    public FloatFrameLayout(Context context) {
        // Mask 14 is 2|4|8: attrs becomes null, defStyleAttr becomes 0 and flag becomes 100.
        this(context, null, 0, 0, 14);
    }

    public FloatFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12);
    }

    public FloatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8);
    }

    public final int getFlag() {
        return this.flag;
    }

    public final void setFlag(int flag) {
        this.flag = flag;
    }

    public final String getMTitle() {
        return this.mTitle;
    }

    public final void setMTitle(String mTitle) {
        // Null is rejected, so mTitle is never null; it starts empty.
        Intrinsics.checkNotNullParameter(mTitle, "<set-?>");
        this.mTitle = mTitle;
    }

}
