// Stand-in for AgentWeb (X5 flavour) com.just.agentweb.MiddlewareWebClientBase: a chain link that passes each callback it
// does not override on to the next link (and the last link to AgentWeb's default client).
package com.just.agentweb;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * Only the callbacks overridden below are passed down the chain in this stub. Any other callback a
 * link does not override goes to the X5 WebViewClient default instead of the next link, whereas
 * the library's delegate forwards the full WebViewClient callback set.
 */
public class MiddlewareWebClientBase extends com.tencent.smtt.sdk.WebViewClient {
    private com.tencent.smtt.sdk.WebViewClient mDelegate;
    private MiddlewareWebClientBase mNext;

    protected MiddlewareWebClientBase() {
    }

    final MiddlewareWebClientBase next() {
        return mNext;
    }

    final void setDelegate(com.tencent.smtt.sdk.WebViewClient delegate) {
        mDelegate = delegate;
    }

    final MiddlewareWebClientBase enq(MiddlewareWebClientBase next) {
        mDelegate = next;
        mNext = next;
        return next;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mDelegate != null) mDelegate.onPageStarted(view, url, favicon);
        else super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mDelegate != null) mDelegate.onPageFinished(view, url);
        else super.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (mDelegate != null) mDelegate.onLoadResource(view, url);
        else super.onLoadResource(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return mDelegate != null ? mDelegate.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return mDelegate != null ? mDelegate.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return mDelegate != null ? mDelegate.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return mDelegate != null ? mDelegate.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (mDelegate != null) mDelegate.onReceivedError(view, request, error);
        else super.onReceivedError(view, request, error);
    }
}
