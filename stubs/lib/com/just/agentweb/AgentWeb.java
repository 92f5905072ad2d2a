// Stand-in for AgentWeb 4.x (X5 flavour) com.just.agentweb.AgentWeb: builder that places a web view in a parent, installs
// settings and the middleware client chains, and loads the given URL; plus back/lifecycle/cache helpers.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.smtt.sdk.WebView;

public final class AgentWeb {
    private static final int ACTIVITY_TAG = 0;
    private static final int FRAGMENT_TAG = 1;
    private final Activity mActivity;
    private final DefaultWebCreator mWebCreator;
    private IAgentWebSettings mAgentWebSettings;
    private final WebLifeCycle mWebLifeCycle;
    private final MiddlewareWebClientBase mWebClientHeader;
    private final MiddlewareWebChromeBase mChromeHeader;

    private AgentWeb(AgentBuilder b) {
        mActivity = b.mActivity;
        mWebCreator = new DefaultWebCreator(b.mActivity, b.mViewGroup, b.mLayoutParams, b.mIndex, b.mWebView,
                b.mEnableIndicator, b.mIndicatorColor, b.mHeight);
        mAgentWebSettings = b.mAgentWebSettings;
        mWebLifeCycle = new DefaultWebLifeCycleImpl(mWebCreator.getWebView());
        mWebClientHeader = b.mWebClientHeader;
        mChromeHeader = b.mChromeHeader;
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) throw new NullPointerException("activity can not be null .");
        return new AgentBuilder(activity, null);
    }

    public static AgentBuilder with(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity == null) throw new NullPointerException("activity can not be null .");
        return new AgentBuilder(activity, fragment);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    /** Goes one page back in the web view; false when there is no page to go back to. */
    public boolean back() {
        WebView webView = mWebCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * This stub only clears the web view's cache and history. The library's clearWebCache also
     * clears form data and deletes the app's web view cache files and databases.
     */
    public AgentWeb clearWebCache() {
        WebView webView = mWebCreator.getWebView();
        webView.clearCache(true);
        webView.clearHistory();
        return this;
    }

    private AgentWeb ready() {
        WebView webView = mWebCreator.getWebView();
        if (mAgentWebSettings == null) mAgentWebSettings = AbsAgentWebSettings.getInstance();
        if (mAgentWebSettings instanceof AbsAgentWebSettings) ((AbsAgentWebSettings) mAgentWebSettings).bindAgentWeb(this);
        mAgentWebSettings.toSetting(webView);
        if (mAgentWebSettings instanceof WebListenerManager) {
            WebListenerManager manager = (WebListenerManager) mAgentWebSettings;
            manager.setDownloader(webView, null);
            manager.setWebChromeClient(webView, chromeChain());
            manager.setWebViewClient(webView, clientChain());
        }
        return this;
    }

    private com.tencent.smtt.sdk.WebViewClient clientChain() {
        com.tencent.smtt.sdk.WebViewClient base = new com.tencent.smtt.sdk.WebViewClient();
        if (mWebClientHeader == null) return base;
        MiddlewareWebClientBase tail = mWebClientHeader;
        while (tail.next() != null) tail = tail.next();
        tail.setDelegate(base);
        return mWebClientHeader;
    }

    private com.tencent.smtt.sdk.WebChromeClient chromeChain() {
        com.tencent.smtt.sdk.WebChromeClient base = new com.tencent.smtt.sdk.WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mWebCreator.mIndicator != null) {
                    mWebCreator.mIndicator.setProgress(newProgress);
                    mWebCreator.mIndicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        };
        if (mChromeHeader == null) return base;
        MiddlewareWebChromeBase tail = mChromeHeader;
        while (tail.next() != null) tail = tail.next();
        tail.setDelegate(base);
        return mChromeHeader;
    }

    private AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) mWebCreator.getWebView().loadUrl(url);
        return this;
    }

    public static class PreAgentWeb {
        private final AgentWeb mAgentWeb;
        private boolean isReady;

        PreAgentWeb(AgentWeb agentWeb) {
            mAgentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!isReady) {
                mAgentWeb.ready();
                isReady = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            return mAgentWeb.go(url);
        }
    }

    public static final class AgentBuilder {
        private final Activity mActivity;
        private final int mTag;
        private ViewGroup mViewGroup;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mIndex = -1;
        private boolean mEnableIndicator = true;
        private int mIndicatorColor = -1;
        private int mHeight = -1;
        private WebView mWebView;
        private IAgentWebSettings mAgentWebSettings;
        private MiddlewareWebClientBase mWebClientHeader, mWebClientTail;
        private MiddlewareWebChromeBase mChromeHeader, mChromeTail;

        AgentBuilder(Activity activity, Fragment fragment) {
            mActivity = activity;
            mTag = fragment == null ? ACTIVITY_TAG : FRAGMENT_TAG;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup v, ViewGroup.LayoutParams lp) {
            mViewGroup = v;
            mLayoutParams = lp;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder mAgentBuilder;

        IndicatorBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        public CommonBuilder useDefaultIndicator() {
            mAgentBuilder.mEnableIndicator = true;
            return new CommonBuilder(mAgentBuilder);
        }

        public CommonBuilder closeIndicator() {
            mAgentBuilder.mEnableIndicator = false;
            mAgentBuilder.mIndicatorColor = -1;
            mAgentBuilder.mHeight = -1;
            return new CommonBuilder(mAgentBuilder);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder mAgentBuilder;

        CommonBuilder(AgentBuilder agentBuilder) {
            mAgentBuilder = agentBuilder;
        }

        public CommonBuilder setWebView(WebView webView) {
            mAgentBuilder.mWebView = webView;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            mAgentBuilder.mAgentWebSettings = agentWebSettings;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            if (client == null) return this;
            if (mAgentBuilder.mWebClientHeader == null) {
                mAgentBuilder.mWebClientHeader = mAgentBuilder.mWebClientTail = client;
            } else {
                mAgentBuilder.mWebClientTail.enq(client);
                mAgentBuilder.mWebClientTail = client;
            }
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase chrome) {
            if (chrome == null) return this;
            if (mAgentBuilder.mChromeHeader == null) {
                mAgentBuilder.mChromeHeader = mAgentBuilder.mChromeTail = chrome;
            } else {
                mAgentBuilder.mChromeTail.enq(chrome);
                mAgentBuilder.mChromeTail = chrome;
            }
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (mAgentBuilder.mTag == FRAGMENT_TAG && mAgentBuilder.mViewGroup == null) {
                throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            }
            return new PreAgentWeb(new AgentWeb(mAgentBuilder));
        }
    }
}
