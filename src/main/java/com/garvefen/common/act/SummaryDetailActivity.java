/*
 * Puts the "summary" extra into a padded TextView in the layout's flBody frame, under a fixed
 * title; nothing is loaded or edited.
 */
package com.garvefen.common.act;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.R;
import com.garvefen.common.base.TitleBarActivity;

/**
 * Shows one chat summary ("summary" extra) in full.
 */
public final class SummaryDetailActivity extends TitleBarActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_summary_detail;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setup(0, "", "小结", 0, "");
        TextView tvSummary = new TextView(this);
        int padding = ConvertUtils.dp2px(15f);
        tvSummary.setPadding(padding, padding, padding, padding);
        // A missing extra gives null, which TextView shows as empty text.
        tvSummary.setText(getIntent().getStringExtra("summary"));
        ((FrameLayout) findViewById(R.id.flBody)).addView(tvSummary);
    }

    @Override
    public void initData() {
    }
}
