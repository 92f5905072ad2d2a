/*
 * Shows a screen titled as a successful submission with a back button and an upload-history
 * button. Both clicks go to UploadInfoStateClickListener, with types 0 and 1. Each path reads the
 * shared pendingNavigation flag, clears it and finishes this activity.
 */
package com.garvefen.healthmgr.intention.act;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;

import app.ui.view.ViewExtKt;

public final class UploadInfoStateActivity extends TitleBarActivity {

    /**
     * Static, so it outlives any one instance of the screen; zero is the resting value that both
     * buttons reset it to.
     */
    public static int pendingNavigation;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_upload_info_state;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitle("提交成功");
        ShapeTextView btnBack = findViewById(R.id.btnBack);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        ViewExtKt.onClickWithView(btnBack, new UploadInfoStateClickListener(0, UploadInfoStateActivity.this));
        ShapeTextView btnUploadHis = findViewById(R.id.btnUploadHis);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnUploadHis, "btnUploadHis");
        ViewExtKt.onClickWithView(btnUploadHis, new UploadInfoStateClickListener(1, UploadInfoStateActivity.this));
    }

    @Override
    public void initData() {

    }
}
