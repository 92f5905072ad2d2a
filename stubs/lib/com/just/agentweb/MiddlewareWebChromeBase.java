// Stand-in for AgentWeb (X5 flavour) com.just.agentweb.MiddlewareWebChromeBase: a chrome-client chain link that passes
// callbacks on to the next link (and the last link to AgentWeb's default chrome client).
package com.just.agentweb;

import com.tencent.smtt.sdk.WebView;

public class MiddlewareWebChromeBase extends com.tencent.smtt.sdk.WebChromeClient {
    private com.tencent.smtt.sdk.WebChromeClient mDelegate;
    private MiddlewareWebChromeBase mNext;

    protected MiddlewareWebChromeBase() {
    }

    final MiddlewareWebChromeBase next() {
        return mNext;
    }

    final void setDelegate(com.tencent.smtt.sdk.WebChromeClient delegate) {
        mDelegate = delegate;
    }

    final MiddlewareWebChromeBase enq(MiddlewareWebChromeBase next) {
        mDelegate = next;
        mNext = next;
        return next;
    }

    /**
     * Only these two callbacks reach the next link; the library forwards all.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mDelegate != null) mDelegate.onProgressChanged(view, newProgress);
        else super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mDelegate != null) mDelegate.onReceivedTitle(view, title);
        else super.onReceivedTitle(view, title);
    }
}
