/*
 * A LinearLayout with no behaviour of its own; both shorter constructors pass through to the
 * three-argument one with a default style of 0, which only adds a non-null check on the context.
 */
package com.garvefen.common.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationBottom extends LinearLayout {
    public ConversationBottom(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public ConversationBottom(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ConversationBottom(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
