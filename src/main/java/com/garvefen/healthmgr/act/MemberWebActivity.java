/*
 * Hosts an embedded web page in an activity whose title bar, share button and web lifecycle are
 * set from Intent extras. Callers go through Launcher.start, which writes the extras and stores
 * the result callback in a static field. initData then reads those extras, sets up the title bar
 * and loads the page. Page callbacks keep the title and the share target in step with the page
 * being shown, and ShareListener routes share-popup choices to shareToPlatform. The lifecycle
 * overrides forward pause, resume and destroy to the AgentWeb instance whenever one exists.
 */
package com.garvefen.healthmgr.act;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.smtt.sdk.WebView;
import com.garvefen.common.App;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.BaseWebActivity;
import com.garvefen.common.bean.WebExtraInfoBean;
import com.garvefen.common.widget.SharePop;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import app.ui.view.ViewExtKt;
import app.share.ShareManager;
import app.share.ShareTarget;
import app.activity.web.MemberWebCollectObserver;
import app.homeservice.ui.WebDownloadClient;
import app.web.bridge.JsBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.lxj.xpopup.core.PopupInfo;

public final class MemberWebActivity extends BaseWebActivity {
    /**
     * Static, so one callback is shared by all instances, and each Launcher.start call replaces
     * it.
     */
    public static Function1<? super Context, Unit> onResultCallback;
    public static final Launcher launcher = new Launcher();
    public String shareUrl;
    public JkServiceViewModel jkServiceViewModel;
    /**
     * A nonzero value adds a share button to the title bar. Zero, the default when the extra is
     * absent, leaves the button out.
     */
    public int shareState;
    /**
     * When true, onDestroy skips the web lifecycle destroy call. The web cache is cleared either
     * way.
     */
    public boolean cacheEnabled;

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        String thumb = "";
        if (title == null) {
            title = "";
        }
        // The title extra is stored in the inherited url field. That value later serves as the
        // fallback title in onPageFinished and as the first value of the share bean.
        url = title;
        String web = getIntent().getStringExtra("url");
        if (web == null) {
            web = "";
        }
        String desc = getIntent().getStringExtra("desc");
        if (desc == null) {
            desc = "";
        }
        String thumbExtra = getIntent().getStringExtra("thumb");
        if (thumbExtra != null) {
            thumb = thumbExtra;
        }
        int leftIconRes = getIntent().getIntExtra("leftIconRes", 2131231093);
        shareState = getIntent().getIntExtra("shareState", 0);
        cacheEnabled = getIntent().getBooleanExtra("enableCache", false);
        TitleBar bar = getTitleBar();
        CharSequence activityTitle = getTitle();
        // The bar first shows the activity title, or a loading text when that is null.
        // onPageFinished replaces it once the page has loaded.
        bar.setup(leftIconRes, "", activityTitle == null ? "加载中..." : activityTitle, 0, "");
        ViewExtKt.onClick(getTitleBar().leftImageView(), view -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        shareUrl = web;
        if (shareState != 0) {
            TitleBar rightBar = getTitleBar();
            rightBar.setRightImage(2131231095, rightBar.getRightImagePadding());
            String shareDesc = desc;
            String shareThumb = thumb;
            // The handler reads url and shareUrl when it is clicked, not when it is registered. A
            // share made after navigation therefore uses the page URL last recorded by
            // onPageStarted.
            ViewExtKt.onClick(getTitleBar().rightImageView(), view -> {
                PopupInfo popupInfo = new PopupInfo();
                WebExtraInfoBean bean = new WebExtraInfoBean(url, shareDesc, shareThumb, 0, false, false);
                BasePopupView sharePop = new SharePop(this, new ShareListener(bean, shareUrl));
                sharePop.popupInfo = popupInfo;
                sharePop.show();
                return Unit.INSTANCE;
            });
        }

        String logDebug = "==============MemberWebActivity :  " + web;
        System.out.println((Object) logDebug);

        // Loads the url extra, or an empty string when that extra was absent, into the layout's
        // webViewParent container.
        initWebView(web, (FrameLayout) findViewById(R.id.webViewParent));
    }

    @Override
    public IAgentWebSettings createIndicator() {
        return new WebDownloadClient(getIntent().getStringExtra("url"));
    }

    @Override
    public void onWebViewCreated() {
        // Exposes a JsBridge to page scripts under the name CxydMemberClient, and ties the
        // collectEnable observer to this activity's lifecycle.
        getWebView().addJavascriptInterface(new app.web.bridge.JsBridge(getMainHandler(), this), "CxydMemberClient");
        getWebView().setVerticalScrollBarEnabled(false);
        LiveEventBus.get("collectEnable").observe(this, new MemberWebCollectObserver(this));
    }

    @Override
    public void onPageStarted(WebView view, String pageUrl) {
        // The share button is visible only on pages under one fixed prefix, and for those pages
        // shareUrl follows the page just started. Any other URL, or null, hides the button and
        // keeps the previous shareUrl.
        if (pageUrl != null && pageUrl.startsWith("https://web.wellness.example/")) {
            shareUrl = pageUrl;
            ViewExtKt.show(getTitleBar().rightImageView());
        } else {
            ViewExtKt.hide(getTitleBar().rightImageView());
        }
    }

    @Override
    public void onPageFinished(WebView view, String pageTitle) {
        // A null or empty page title falls back to the value stored in url.
        getTitleBar().setTitle(pageTitle == null || pageTitle.length() == 0 ? url : pageTitle);
    }

    public final JkServiceViewModel getJkServiceViewModel() {
        return jkServiceViewModel;
    }

    public final void shareToPlatform(boolean toWx, WebExtraInfoBean webServiceBean, String webUrl) {
        //分享渠道
        ShareManager shareManager = ShareManager.Companion.getInstance(App.getContext());
        // true selects WX and false selects WXFRIEND; shareToWx passes true and shareToMoments
        // passes false. The bean's thumbnail is not forwarded, and an empty string is passed in
        // its place.
        shareManager.setShareType(toWx ? ShareTarget.SharePlatform.WX : ShareTarget.SharePlatform.WXFRIEND,
                NoOpBooleanHandler.INSTANCE);
        shareManager.share(webServiceBean.getTitle(), webServiceBean.getDesc(), webUrl, "");
    }

    @Override
    public void onBackPressed() {
        // AgentWeb gets the first chance to step back through page history. The activity closes
        // only when there is no AgentWeb or back() reports that it did not handle the press.
        AgentWeb web = agentWeb;
        if (web == null) {
            super.onBackPressed();
        } else if (!web.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (!cacheEnabled) {
            AgentWeb web = agentWeb;
            if (web != null) {
                web.getWebLifeCycle().onDestroy();
            }
        }
        // Clears the cache whether or not caching was enabled, before the base class tears the
        // activity down.
        AgentWeb web = agentWeb;
        if (web != null) {
            web.clearWebCache();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses web content before the base activity pauses; onResume resumes it in the same
        // order.
        AgentWeb web = agentWeb;
        if (web != null) {
            web.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        AgentWeb web = agentWeb;
        if (web != null) {
            web.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public int getContentLayoutId() {
        return 2131558527;
    }

    public static final class Launcher {

        // Applies the default values selected by the bits of mask, then starts the page
        public static void start$default(Launcher launcher, String title, String url, String desc, String thumb,
                int leftIconRes, Boolean enableCache, boolean showProgress, int shareState, Context context,
                Function1 onResult, int mask) {
            // Each set bit replaces one argument with its default: 1 title, 2 url, 4 desc, 8
            // thumb, 0x10 left icon, 0x20 enableCache, 0x40 showProgress, 0x80 shareState. For
            // example, mask 0x88 gives thumb the string "null" and shareState 0, so no share
            // button appears.
            String titleArg = (mask & 1) != 0 ? "" : title;
            String urlArg = (mask & 2) != 0 ? "" : url;
            String descArg = (mask & 4) != 0 ? "" : desc;
            String thumbArg = (mask & 8) != 0 ? "null" : thumb;
            int leftIconArg = (mask & 0x10) != 0 ? 2131231093 : leftIconRes;
            Boolean enableCacheArg = (mask & 0x20) != 0 ? Boolean.FALSE : enableCache;
            launcher.start(titleArg, urlArg, descArg, thumbArg, leftIconArg, enableCacheArg,
                    (mask & 0x40) != 0 ? true : showProgress, (mask & 0x80) != 0 ? 0 : shareState, context, onResult);
        }

        public final void start(String title, String url, String desc, String thumb, int leftIconRes,
                Boolean enableCache, boolean showProgress, int shareState, Context context,
                Function1<? super Context, Unit> onResult) {
            // Overwrites any callback left by an earlier launch.
            MemberWebActivity.onResultCallback = onResult;
            Intent intent = new Intent(context, MemberWebActivity.class);
            // NEW_TASK lets the launch work from a Context that is not an activity, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.putExtra("desc", desc);
            intent.putExtra("thumb", thumb);
            intent.putExtra("leftIconRes", leftIconRes);
            // A zero shareState is never written, and initData reads the missing extra as its
            // default of 0.
            if (shareState != 0) {
                intent.putExtra("shareState", shareState);
            }
            intent.putExtra("enableCache", enableCache);
            intent.putExtra("showProgress", showProgress);
            context.startActivity(intent);
        }
    }

    /**
     * The bean and the URL are captured when the share button is clicked. Page changes made after
     * that do not alter a popup that is already showing.
     */
    public final class ShareListener implements SharePop.ShareCallback {
        public WebExtraInfoBean shareInfo;
        public String shareUrl;

        public ShareListener(WebExtraInfoBean shareInfo, String shareUrl) {
            this.shareInfo = shareInfo;
            this.shareUrl = shareUrl;
        }

        @Override
        public void shareToWx() {
            MemberWebActivity.this.shareToPlatform(true, shareInfo, shareUrl);
        }

        @Override
        public void shareToMoments() {
            MemberWebActivity.this.shareToPlatform(false, shareInfo, shareUrl);
        }
    }
}
