/*
 * Opens a web page from the "title", "url" and "enableCache" extras in webViewParent and exposes a
 * JsBridge to its script. It then observes the "buyState" and "clickDetail" bus events for as long
 * as this activity lives. On resume the page reloads once when needsReload is set. Back first goes
 * back in the web history. On destroy the web view's lifecycle is ended unless caching was asked
 * for. Launcher is the way to start the screen with all of its extras.
 */
package com.garvefen.healthmgr.act;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.garvefen.common.base.BaseFloatWebActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import app.activity.web.BarFloatContentObserver;
import app.activity.web.BarFloatProjectObserver;
import app.web.bridge.JsBridge;
import vipcenter.activation.ActivationController;

/**
 * Full-page web screen of a project or content page. The page reports its buy state and content
 * clicks through the app's JS bridge; the project observer then builds the buy or chat bar.
 */
public final class BarFloatWebActivity extends BaseFloatWebActivity {
    /**
     * Starts the activity; it is kept in a static field, so callers use it without an instance.
     */
    public static final Launcher Companion = new Launcher();
    /** True until BarFloatProjectObserver has done its one-time setup. */
    public boolean defaultFlag = true;
    public LoadingPopupView loadingPopupView;
    public JkServiceViewModel jkServiceViewModel;
    public ActivationController powerInterceptor;
    /** prepay id and trade number of the WeChat payment under way. */
    public String titleText = "";
    public String descText = "";
    /** Set when a payment changed the page's state; the page reloads on the next resume. */
    public boolean needsReload;
    /**
     * When true, onDestroy skips ending the AgentWeb lifecycle.
     */
    public boolean cacheEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bar_float_web;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        // Missing extras become "", so initWebView and later code never see a null title or url.
        this.title = title == null ? "" : title;
        String url = getIntent().getStringExtra("url");
        this.url = url == null ? "" : url;
        cacheEnabled = getIntent().getBooleanExtra("enableCache", false);
        initWebView(this.url, (FrameLayout) findViewById(R.id.webViewParent));
        // Page scripts reach the bridge through a global object of this name, so the name must
        // match the page's script.
        getWebView().addJavascriptInterface(new JsBridge(getMainHandler(), this), "CxydMemberClient");
        // Observers are bound to this activity as lifecycle owner, so events stop arriving after
        // it is destroyed.
        LiveEventBus.get("buyState").observe(this, new BarFloatProjectObserver(this));
        LiveEventBus.get("clickDetail").observe(this, new BarFloatContentObserver(this));
    }

    public final LoadingPopupView getLoadingPopupView() {
        return loadingPopupView;
    }

    public final JkServiceViewModel getJkServiceViewModel() {
        return jkServiceViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            // The flag is cleared before the reload, so one payment causes one reload and not one
            // on every later resume.
            needsReload = false;
            getWebView().reload();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back runs only when there is no agentWeb or back() returns false because it
        // had nothing to go back to.
        if (agentWeb == null || !agentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (!cacheEnabled && agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    public static final class Launcher {
        public final void launch(String title, String url, String desc, String thumb, int leftIconRes,
                Boolean enableCache, boolean showProgress, int shareState, Context context) {
            Intent intent = new Intent(context, BarFloatWebActivity.class);
            // NEW_TASK lets launch work with a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("desc", desc);
            intent.putExtra("thumb", thumb);
            intent.putExtra("leftIconRes", leftIconRes);
            intent.putExtra("shareState", shareState);
            // A null enableCache is stored as a null extra, and getBooleanExtra then reads it back
            // as false.
            intent.putExtra("enableCache", enableCache);
            intent.putExtra("showProgress", showProgress);
            context.startActivity(intent);
        }
    }
}
