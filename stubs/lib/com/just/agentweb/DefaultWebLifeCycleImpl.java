// Stand-in for AgentWeb com.just.agentweb.DefaultWebLifeCycleImpl: pauses/resumes the web view and its timers, and tears it
// down on destroy.
package com.just.agentweb;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

public class DefaultWebLifeCycleImpl implements WebLifeCycle {
    private final WebView mWebView;

    DefaultWebLifeCycleImpl(WebView webView) {
        mWebView = webView;
    }

    @Override
    public void onResume() {
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebView == null) return;
        mWebView.stopLoading();
        if (mWebView.getParent() instanceof ViewGroup) ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.clearHistory();
        mWebView.destroy();
    }
}
