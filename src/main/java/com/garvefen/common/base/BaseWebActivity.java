/*
 * Titled web activity base: initWebView creates a CxydWebView, calls the onWebViewCreated hook,
 * then builds AgentWeb into the given FrameLayout with settings from createIndicator and with
 * WebPageClient and WebTitleChromeClient middlewares, and loads the URL. getContext and getWebView
 * throw IllegalStateException until initWebView has run. The nested JsBridge posts a
 * WebActivityFinisher onto whatever handler it was given, and BaseFloatWebActivity uses it with
 * its own handler. onDestroy clears the XPermission callback and every pending task on the lazy
 * main handler.
 */
package com.garvefen.common.base;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import app.web.listener.WebActivityFinisher;
import app.web.listener.WebImageLongClickListener;
import app.web.listener.WebPageClient;
import app.web.listener.WebTitleChromeClient;
import com.lxj.xpopup.util.XPermission;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.IAgentWebSettings;
import com.garvefen.common.widget.CxydWebView;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseWebActivity extends TitleBarActivity {
    public static final int defaultFlag = 0;
    public AgentWeb agentWeb;
    /**
     * WebHandlerProvider makes a main-looper Handler on the first getMainHandler call.
     */
    public final Lazy mainHandler$delegate = LazyKt.lazy(WebHandlerProvider.instance);
    public Context mContext;
    public CxydWebView mWebView;

    public static final class JsBridge {
        public Context context;
        public Handler handler;

        public JsBridge(Handler handler2, Context context2) {
            this.handler = handler2;
            this.context = context2;
        }

        @JavascriptInterface
        public final void backPage() {
            // Android WebView calls bridge methods off the UI thread, so the finisher is posted to
            // the handler instead of running here.
            this.handler.post(new WebActivityFinisher(this));
        }
    }

    public String url = "";

    public final Handler getMainHandler() {
        return (Handler) this.mainHandler$delegate.getValue();
    }

    public final Context getContext() {
        Context context = this.mContext;
        if (context != null) {
            return context;
        }
        throw new IllegalStateException("mContext has not been initialized");
    }

    public final CxydWebView getWebView() {
        CxydWebView cxydWebView = this.mWebView;
        if (cxydWebView != null) {
            return cxydWebView;
        }
        throw new IllegalStateException("mWebView has not been initialized");
    }

    public void initWebView(final String str, FrameLayout frameLayout) {
        this.mContext = this;
        CxydWebView view = new CxydWebView(this, null);
        this.mWebView = view;
        // Runs after mWebView is set and before AgentWeb is built, so overrides can set up the
        // view through getWebView.
        onWebViewCreated();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        WebPageClient webViewClient = new WebPageClient(this);
        WebTitleChromeClient chromeClient = new WebTitleChromeClient(this);
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(frameLayout, params)
                .closeIndicator()
                .setWebView(getWebView())
                // Subclasses may return other web settings; the indicator stays closed.
                .setAgentWebWebSettings(createIndicator())
                .useMiddlewareWebClient(webViewClient)
                .useMiddlewareWebChrome(chromeClient);
        AgentWeb.PreAgentWeb loader = builder.createAgentWeb();
        loader.ready();
        this.agentWeb = loader.go(str);
        // Skipped when the X5 extension is null.
        IX5WebViewExtension x5WebViewExtension = getWebView().getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setVerticalTrackDrawable(null);
        }
        getWebView().setOnLongClickListener(new WebImageLongClickListener(this));
    }

    public void onWebViewCreated() {
    }

    /**
     * The default settings come from AbsAgentWebSettings.getInstance; subclasses override this to
     * pass other settings to the builder.
     */
    public IAgentWebSettings createIndicator() {
        return AbsAgentWebSettings.getInstance();
    }

    /**
     * Empty by default; subclasses override it to react when a page starts loading.
     */
    public void onPageStarted(WebView webView, String str) {
    }

    /**
     * Empty by default; subclasses override it to react when a page has finished loading.
     */
    public void onPageFinished(WebView webView, String str) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XPermission xPermission = XPermission.sInstance;
        if (xPermission != null) {
            xPermission.mSimpleCallback = null;
        }
        // A null token removes every callback the bridge or subclasses posted, so none of them run
        // after destroy.
        getMainHandler().removeCallbacksAndMessages(null);
    }
}
