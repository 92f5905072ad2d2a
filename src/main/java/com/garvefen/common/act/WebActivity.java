package com.garvefen.common.act;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;
import com.garvefen.common.R;
import com.garvefen.common.base.BaseWebActivity;

import app.ui.view.ViewExtKt;
import kotlin.Unit;

/**
 * Web page under the title bar; extras "title" and "url". Back goes back in the page history first.
 */
public final class WebActivity extends BaseWebActivity {
    /**
     * Java callers reach start through this field, as in WebActivity.Companion.start(...).
     */
    public static final Companion Companion = new Companion();
    public String title = "";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // An empty title lets onPageFinished show the document's title instead.
        this.title = title == null ? "" : title;
        String url = getIntent().getStringExtra("url");
        this.url = url == null ? "" : url;
        getTitleBar().setTitle(this.title);
        ViewExtKt.onClick(getTitleBar().leftImageView(), view -> {
            // The back arrow goes through onBackPressed, so it also steps back in page history.
            onBackPressed();
            return Unit.INSTANCE;
        });
        initWebView(this.url, (FrameLayout) findViewById(R.id.webViewParent));
    }

    /** An untitled page takes the title of the loaded document. */
    @Override
    public void onPageFinished(WebView webView, String pageTitle) {
        // An explicit title always wins over the page's own title.
        if (this.title.isEmpty() && pageTitle != null) {
            getTitleBar().setTitle(pageTitle);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when there is no web view yet or it has no page to go back to.
        if (agentWeb == null || !agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // agentWeb is null when the web view was never set up.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    public static final class Companion {
        /** Opens url titled title, in a new task so that any context can start it. */
        public final void start(String title, String url, Context context) {
            Intent intent = new Intent(context, WebActivity.class);
            // NEW_TASK is needed when context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }
}
