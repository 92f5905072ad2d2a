// Stand-in for AgentWeb com.just.agentweb.DefaultWebCreator: puts the web view (and a thin progress bar when the indicator
// is on) into the parent AgentWeb was given.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

public class DefaultWebCreator implements WebCreator {
    private final WebView mWebView;
    ProgressBar mIndicator;

    DefaultWebCreator(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, int index, WebView webView,
                      boolean indicator, int color, int heightDp) {
        mWebView = webView != null ? webView : new AgentWebView(activity);
        FrameLayout layout = new FrameLayout(activity);
        layout.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (indicator) {
            mIndicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            mIndicator.setMax(100);
            if (color != -1) mIndicator.setProgressTintList(android.content.res.ColorStateList.valueOf(color));
            int h = (int) ((heightDp > 0 ? heightDp : 3) * activity.getResources().getDisplayMetrics().density);
            layout.addView(mIndicator, new FrameLayout.LayoutParams(-1, h, Gravity.TOP));
        }
        if (parent != null) {
            if (index < 0) parent.addView(layout, lp);
            else parent.addView(layout, index, lp);
        } else {
            activity.setContentView(layout);
        }
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
