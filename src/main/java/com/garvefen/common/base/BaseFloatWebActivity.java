package com.garvefen.common.base;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import app.web.listener.FloatImageLongClickListener;
import app.web.listener.FloatWebChromeClient;
import app.web.listener.FloatWebViewClient;
import com.just.agentweb.LogUtils;
import com.lxj.xpopup.util.XPermission;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.web.agent.AgentWeb;
import com.web.agent.MiddlewareChromeClient;
import com.web.agent.MiddlewareWebClient;
import com.garvefen.common.widget.CxydWebView;

import java.util.Objects;

import kotlin.Lazy;

/**
 * Activity hosting a CxydWebView through AgentWeb with the float web clients and a JS bridge named
 * CxydMemberClient.
 */
public abstract class BaseFloatWebActivity extends AdaptActivity {
    public static final int defaultFlag = 0;
    public AgentWeb agentWeb;
    /**
     * The main-thread Handler is created on first use and shared by the JS bridge and onDestroy.
     */
    public final Lazy mainHandler$delegate = LogUtils.lazy(FloatWebHandlerProvider.instance);
    public Context mContext;
    public CxydWebView mWebView;
    public String url = "";

    public final Handler getMainHandler() {
        return (Handler) this.mainHandler$delegate.getValue();
    }

    /**
     * Throws until initWebView has run, because mContext is only set there.
     */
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

    /**
     * Must run before getWebView or getContext; it fills mWebView and mContext and loads str at
     * once.
     */
    public void initWebView(final String str, FrameLayout frameLayout) {
        this.mContext = this;
        CxydWebView view = new CxydWebView(this, null);
        this.mWebView = view;
        int flag = AgentWeb.defaultFlag;
        AgentWeb.AgentWebBuilder builder = new AgentWeb.AgentWebBuilder(this);
        // -1 is MATCH_PARENT, so the web view fills frameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        builder.parent = frameLayout;
        builder.layoutParams = params;
        builder.needIndicator = false;
        builder.indicatorColor = -1;
        builder.indicatorHeight = -1;
        builder.webView = getWebView();
        builder.indicator = null;
        FloatWebViewClient webViewClient = new FloatWebViewClient(this);
        // An empty chain gets the client as both head and tail; otherwise the current tail
        // forwards to it and it becomes the new tail.
        if (builder.webClientHead == null) {
            builder.webClientTail = webViewClient;
            builder.webClientHead = webViewClient;
        } else {
            // append to the end of the client chain
            MiddlewareWebClient tail = builder.webClientTail;
            tail.delegate = webViewClient;
            tail.next = webViewClient;
            builder.webClientTail = webViewClient;
        }
        FloatWebChromeClient chromeClient = new FloatWebChromeClient(this);
        if (builder.chromeClientHead == null) {
            builder.chromeClientTail = chromeClient;
            builder.chromeClientHead = chromeClient;
        } else {
            // append to the end of the client chain
            MiddlewareChromeClient tail = builder.chromeClientTail;
            tail.delegate = chromeClient;
            tail.next = chromeClient;
            builder.chromeClientTail = chromeClient;
        }
        // With tag 1 a null parent fails here, before AgentWeb is built.
        if (builder.tag == 1) {
            Objects.requireNonNull(builder.parent, "ViewGroup is null,Please check your parameters .");
        }
        AgentWeb.Loader loader = new AgentWeb.Loader(new AgentWeb(builder, null));
        loader.ready();
        this.agentWeb = loader.go(str);
        // The bridge is added after loading starts, so the page must not call CxydMemberClient
        // before it is attached.
        getWebView().addJavascriptInterface(new BaseWebActivity.JsBridge(getMainHandler(), this), "CxydMemberClient");
        IX5WebViewExtension x5WebViewExtension = getWebView().getX5WebViewExtension();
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
        XPermission xPermission = XPermission.instance;
        if (xPermission != null) {
            // Clearing the shared permission callback stops it holding this activity after
            // destruction.
            xPermission.callback = null;
        }
        // Posts still queued, such as a pending backPage finish, are dropped so they never reach a
        // destroyed activity.
        getMainHandler().removeCallbacksAndMessages(null);
    }
}
