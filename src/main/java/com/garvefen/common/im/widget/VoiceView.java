/*
 * A FrameLayout that inflates view_voice into itself, then gives its hint label a gray fill and
 * fixed text; it also exposes a constant max of 20000.
 */
package com.garvefen.common.im.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.ShapeTextView;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceView extends FrameLayout {

    /**
     * Set once to 20000 in the constructor; only getMax exposes it.
     */
    public final int max;

    public VoiceView(Context context) {
        this(context, null, 0);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setupHintText() {
        ShapeTextView tvHintText = (ShapeTextView) findViewById(R.id.tvHintText);
        Intrinsics.checkNotNullExpressionValue(tvHintText, "tvHintText");
        tvHintText.setMSolid(Color.GRAY);
        ((ShapeTextView) findViewById(R.id.tvHintText)).setText("手指上滑，取消发送");
    }

    public final int getMax() {
        return this.max;
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Must come before setupHintText, which finds tvHintText by id and would fail its non-null
        // check if the layout were not yet inflated.
        FrameLayout.inflate(context, R.layout.view_voice, this);
        setupHintText();
        this.max = 20000;
    }
}
