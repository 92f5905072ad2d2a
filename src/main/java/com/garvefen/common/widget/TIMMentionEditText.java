/*
 * A plain AppCompatEditText subclass with no behaviour of its own; its three constructors only
 * pass their arguments on, so it can be built in code or inflated from a layout with or without a
 * default style attribute.
 */
package com.garvefen.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

/* Text input of the upload/evaluate forms (layouts activity_temp_upload, fragment_added_need). */
public class TIMMentionEditText extends AppCompatEditText {
    public TIMMentionEditText(Context context) {
        super(context);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
