/*
 * Shows a bottom popup with one text field and an OK button, and passes the entered text to a
 * listener. onCreate reads the number-only mode and the initial text from the fields, so setNumber
 * and setDesc change the popup only when called before it is created. Empty input is refused with
 * a toast. On submit the popup does not dismiss itself.
 */
package com.garvefen.healthmgr.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtKt;
import app.support.UiHelper;

/**
 * 底部的编辑框
 */

public final class CustomEditTextBottomPopup extends BottomPopupView {

    public String desc;
    public boolean numberOnly;
    public Function1<? super String, Unit> listener;

    public CustomEditTextBottomPopup(Context context, String desc, boolean numberOnly, Function1<? super String, Unit> listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.desc = desc;
        this.numberOnly = numberOnly;
        this.listener = listener;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String desc) {
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setNumber(boolean numberOnly) {
        this.numberOnly = numberOnly;
    }

    public final Function1<String, Unit> getListener() {
        return (Function1<String, Unit>) this.listener;
    }

    public final void setListener(Function1<? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return 2131559113;
    }

    @Override
    protected void onCreate() {


        // Input type 2 is InputType.TYPE_CLASS_NUMBER. The length filter limits the field to 11
        // characters, and because it is set before the text below, a longer desc is cut to 11
        // characters.
        if (this.numberOnly) {
            ((EditText) this.findViewById(R.id.et_input)).setInputType(2);
            ((EditText) this.findViewById(R.id.et_input)).setFilters(new InputFilter[]{(InputFilter) (new InputFilter.LengthFilter(11))});
        }

        // The initial text is set only when it is not empty, and the cursor moves to its end so
        // that typing adds to it.
        if (this.desc.length() > 0) {
            ((EditText) this.findViewById(R.id.et_input)).setText(this.desc);
            ((EditText) this.findViewById(R.id.et_input)).setSelection(((EditText) this.findViewById(R.id.et_input)).getText().length());
        }

        class SubmitClickHandler extends Lambda implements Function1 {
            /**
             * Reads the field when the button is clicked. Text made only of spaces counts as
             * non-empty and is passed on unchanged.
             */
            public Object invoke(Object it) {

                Intrinsics.checkNotNullParameter((View) it, "it");
                String content = ((EditText) CustomEditTextBottomPopup.this.findViewById(R.id.et_input)).getText().toString();
                if (content.length() > 0) {
                    CustomEditTextBottomPopup.this.getListener().invoke(content);

                } else {
                    // Shows a toast saying the content cannot be empty; the listener is not
                    // called.
                    UiHelper.createToast(17, 0, 0).show("内容不能为空");
                }
                return Unit.INSTANCE;
            }

            SubmitClickHandler() {
                super(1);
            }
        }

        ShapeTextView okView = (ShapeTextView) this.findViewById(R.id.ok);
        Intrinsics.checkNotNullExpressionValue(okView, "ok");
        ViewExtKt.onClickWithView(okView, new SubmitClickHandler());
    }


}
