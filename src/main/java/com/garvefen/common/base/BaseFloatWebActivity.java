/*
 * Base for web activities that builds a CxydWebView inside a caller-given FrameLayout through
 * AgentWeb, loads a URL and exposes a BaseWebActivity.JsBridge to page scripts as
 * CxydMemberClient. initWebView must run before getContext or getWebView, which throw
 * IllegalStateException until it sets mContext and mWebView. The main-thread Handler is created
 * lazily by FloatWebHandlerProvider and shared with the bridge. onDestroy clears that handler's
 * pending work and the XPermission callback.
 */
package com.garvefen.common.base;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import app.web.listener.FloatImageLongClickListener;
import app.web.listener.FloatWebChromeClient;
import app.web.listener.FloatWebViewClient;
import com.lxj.xpopup.util.XPermission;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.just.agentweb.AgentWeb;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.common.widget.CxydWebView;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseFloatWebActivity extends AdaptActivity {
    public static final int defaultFlag = 0;
    public AgentWeb agentWeb;
    /**
     * The main-looper Handler is built on the first getMainHandler call and reused after that.
     */
    public final Lazy mainHandler$delegate = LazyKt.lazy(FloatWebHandlerProvider.instance);
    public Context mContext;
    public CxydWebView mWebView;
    public String url = "";
    public String title = "";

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
        // Set first so that getContext works for the clients, bridge and listener created below.
        this.mContext = this;
        CxydWebView view = new CxydWebView(this, null);
        this.mWebView = view;
        // -1 is MATCH_PARENT for both width and height, so the web view fills the given frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        FloatWebViewClient webViewClient = new FloatWebViewClient(this);
        FloatWebChromeClient chromeClient = new FloatWebChromeClient(this);
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(frameLayout, params)
                .closeIndicator()
                .setWebView(getWebView())
                .useMiddlewareWebClient(webViewClient)
                .useMiddlewareWebChrome(chromeClient);
        AgentWeb.PreAgentWeb loader = builder.createAgentWeb();
        // The built web view is readied before go loads str, and go's result is kept in agentWeb.
        loader.ready();
        this.agentWeb = loader.go(str);
        // The bridge gets the same main handler that onDestroy clears, so its posted backPage work
        // is dropped on destroy.
        getWebView().addJavascriptInterface(new BaseWebActivity.JsBridge(getMainHandler(), this), "CxydMemberClient");
        IX5WebViewExtension x5WebViewExtension = getWebView().getX5WebViewExtension();
        // The X5 extension can be null, and then the vertical track drawable is left as it is.
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setVerticalTrackDrawable(null);
        }
        getWebView().setOnLongClickListener(new FloatImageLongClickListener(this));
    }

    public void onBeforeLoad() {
    }

    public void onAfterLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XPermission xPermission = XPermission.sInstance;
        if (xPermission != null) {
            xPermission.mSimpleCallback = null;
        }
        // A null token removes every pending callback and message on this handler.
        getMainHandler().removeCallbacksAndMessages(null);
    }
}
