/*
 * Loads the page named by the launching intent's "webUrl" extra into a web view. initView applies
 * one colour resource to the status bar, the title bar and the web view background, stores the
 * address in webUrl and then loads it. initData does nothing.
 */
package com.garvefen.healthmgr.act;

import android.widget.FrameLayout;

import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.base.BaseWebActivity;
import com.garvefen.healthmgr.R;

import java.util.Objects;

public final class MemberProfitActivity extends BaseWebActivity {
    public String webUrl = "";

    @Override
    public void initView() {
        super.initView();
        setStatusBarColor(ResourceExtKt.color(this, 2131099744));
        setTitleBarBackgroundColor(ResourceExtKt.color(this, 2131099744));
        hideTitleDivider();
        getTitleBar().setLeftImage(getResources().getDrawable(2131231337));
        // requireNonNull throws NullPointerException when the intent has no "webUrl" extra, so the
        // activity fails before any web view is set up.
        String url = Objects.requireNonNull(getIntent().getStringExtra("webUrl"));
        webUrl = url;
        initWebView(url, (FrameLayout) findViewById(R.id.webViewParent));
        getWebView().setBackgroundColor(getResources().getColor(2131099744));
    }

    @Override
    public void initData() {
    }

    @Override
    public int getContentLayoutId() {
        return 2131558526;
    }
}
