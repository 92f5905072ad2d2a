/*
 * FrameLayout that inflates view_voice and sets up its hint label, exposing a fixed max value of
 * 20000. Both shorter constructors pass through to the three-argument one.
 */
package com.garvefen.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;

public final class VoiceView extends FrameLayout {
    public final int max;

    public VoiceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        FrameLayout.inflate(context, R.layout.view_voice, this);
        // setupHint runs before max is assigned and does not read it.
        setupHint();
        this.max = 20000;
    }

    public final void setupHint() {
        ShapeTextView shapeTextView = (ShapeTextView) findViewById(R.id.tvHintText);
        // Sets the label's shape style, then its hint text.
        ShapeTextView.setup(shapeTextView, 0, 0, -7829368, 0, 0, 0, false, 0, 0, 0, 0, 2043, null);
        ((ShapeTextView) findViewById(R.id.tvHintText)).setText("手指上滑，取消发送");
    }

    public final int getMax() {
        return this.max;
    }

    public VoiceView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VoiceView(Context context) {
        this(context, (AttributeSet) null, 0);
    }
}
