/*
 * Supplies subclasses with a web view placed inside a container they pass in. initWebView creates
 * the custom web view and hands it to AgentWeb with a download-aware settings object and a
 * middleware client bound to this fragment, then loads the url at once. It then clears the X5
 * vertical scroll track drawable when that extension exists and installs a long-press listener.
 * getWebView and getAppContext throw until initWebView has assigned their fields.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.common.widget.CxydWebView;

import java.util.Objects;

import app.homeservice.ui.FragmentWebViewClient;
import app.homeservice.ui.ImageLongClickListener;
import app.homeservice.ui.WebDownloadClient;
import kotlin.jvm.internal.Intrinsics;
import com.just.agentweb.AgentWeb;

/**
 * 含有webView基础类
 */
public abstract class ContainWebBaseFragment extends NewBaseFragment {
    public AgentWeb agentWeb;
    public CxydWebView mWebView;
    public Context mContext;
    /**
     * initWebView loads its own url parameter, which shadows this field and does not update it.
     */
    public String url = "";
    public boolean isWebLoaded;

    public static final int FROM_NONE = 0;

    public final CxydWebView getWebView() {
        CxydWebView cxydWebView = this.mWebView;
        if (cxydWebView != null) {
            return cxydWebView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mWebView");
        throw null;
    }

    public final Context getAppContext() {
        Context context = this.mContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public void initWebView(String url, FrameLayout webViewParent) {
        // mContext is assigned first so that getAppContext works for anything called during the
        // setup below.
        final Context mContext2 = requireContext();
        mContext = mContext2;
        Context obj = requireContext();
        mWebView = new CxydWebView(obj, null);
        FragmentActivity activity = getActivity();
        // Throws NullPointerException with this message when the fragment has no activity, after
        // the web view has already been created.
        Objects.requireNonNull(activity, "activity can not be null .");
        // -1 is MATCH_PARENT, so the web view fills the parent container in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        FragmentWebViewClient webViewClient = new FragmentWebViewClient(this);
        // go(url) starts loading immediately, before the scroll-track and long-press settings
        // below are applied.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webViewParent, params)
                .closeIndicator()
                .setWebView(getWebView())
                .setAgentWebWebSettings(new WebDownloadClient(url))
                .useMiddlewareWebClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);

        final IX5WebViewExtension iX5WebViewExtension = getWebView().getX5WebViewExtension();
        // Skipped when the web view returns no X5 extension.
        if (iX5WebViewExtension != null) iX5WebViewExtension.setVerticalTrackDrawable(null);

        getWebView().setOnLongClickListener(new ImageLongClickListener(this));
    }

}
