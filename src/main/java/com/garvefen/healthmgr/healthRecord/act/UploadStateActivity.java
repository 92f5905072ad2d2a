/*
 * Shows the screen titled "提交成功" with two buttons. btnBack closes the screen through
 * ButtonClickListener type 0. btnUploadHis opens OriginalSourceActivity and closes this screen
 * through type 1. initData loads nothing.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;

public final class UploadStateActivity extends TitleBarActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.health_activity_upload_state;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitle("提交成功");


        ShapeTextView notRegisterBtn = findViewById(R.id.btnBack);
        Intrinsics.checkNotNullExpressionValue(notRegisterBtn, "btnBack");
        // Type 0 only calls finish on this activity.
        ViewExtKt.onClickWithView(notRegisterBtn, new ButtonClickListener(0, this));

        ShapeTextView submitBtn = findViewById(R.id.btnUploadHis);
        Intrinsics.checkNotNullExpressionValue(submitBtn, "btnUploadHis");
        // Type 1 starts OriginalSourceActivity first and then finishes this one.
        ViewExtKt.onClickWithView(submitBtn, new ButtonClickListener(1, this));
    }
}
