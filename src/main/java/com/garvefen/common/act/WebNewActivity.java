/*
 * Shows content passed in through Intent extras in one of three ways: as an image, as the text of
 * a local file, or in a web view. It can also offer a share action. Companion.start packs the
 * title, content, url, pic, fileUrl and flags into an Intent. initView styles the title bar, and
 * initData reads the extras back into fields and picks a display by the url suffix. For web pages,
 * onWebViewCreated exposes a JsBridge, and onPageStarted hands fileUrl to the page script. Back
 * navigation first walks the web history before leaving the activity.
 */
package com.garvefen.common.act;

import com.just.agentweb.AgentWeb;

import com.lxj.xpopup.core.PopupInfo;

import com.blankj.utilcode.util.ConvertUtils;

import com.blankj.utilcode.util.BarUtils;

import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.smtt.sdk.WebView;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.BaseWebActivity;
import com.garvefen.common.widget.SharePop;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import app.chat.ui.WebCloseObserver;
import app.ui.view.ViewExtKt;
import app.share.ShareManager;
import app.share.ShareTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebNewActivity extends BaseWebActivity {
    public static final Companion Companion = new Companion(null);

    public boolean isShare;
    /**
     * initData fills these from Intent extras, and every missing string extra falls back to "", so
     * later code such as onPageStarted and shareToWechat never sees null here.
     */
    public String title = "";
    public String content = "";
    public String url2 = "";
    public String pic = "";
    public String fileUrl = "";

    @Override
    public void initData() {
        String str = getIntent().getStringExtra("title");
        if (str == null) {
            str = "";
        }
        this.title = str;
        String str3 = getIntent().getStringExtra("content");
        if (str3 == null) {
            str3 = "";
        }
        this.content = str3;
        String stringExtra = getIntent().getStringExtra("url");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.url2 = stringExtra;

        String stringExtra2 = getIntent().getStringExtra("pic");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.pic = stringExtra2;
        getIntent().getBooleanExtra("enableCache", false);
        this.isShare = getIntent().getBooleanExtra("isShare", false);
        String str2 = getIntent().getStringExtra("fileUrl");
        this.fileUrl = str2 != null ? str2 : "";

        TitleBar titleBar = getTitleBar();
        Intrinsics.checkNotNullExpressionValue(titleBar, "getTitleBar()");
        titleBar.setup(0, "", this.title, 0, "");
        // The share icon and its click handler are attached only when the isShare extra is true;
        // otherwise no share action is wired to the right image.
        if (this.isShare) {
            TitleBar titleBar2 = getTitleBar();
            Intrinsics.checkNotNullExpressionValue(titleBar2, "getTitleBar()");
            titleBar2.setRightImage(R.drawable.icon_share_black, titleBar2.getRightImagePadding());
            ViewExtKt.onClick(getTitleBar().rightImageView(), new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    Intrinsics.checkNotNullParameter(view, "it");
                    PopupInfo popupInfo = new PopupInfo();
                    WebNewActivity webNewActivity = WebNewActivity.this;
                    // Each click builds a new SharePop. ShareListener is an inner class, so its
                    // callbacks reach this activity and its current title, content, url2 and pic.
                    BasePopupView popupView = new SharePop(webNewActivity, webNewActivity.new ShareListener());
                    popupView.popupInfo = popupInfo;
                    popupView.show();
                    return Unit.INSTANCE;
                }
            });
        }
        String str4 = this.url2;
        // The suffix checks are case-sensitive because ignoreCase is false, so "a.png" shows as an
        // image while "a.PNG" or a url with a query after the extension falls through to the web
        // view branch.
        if (StringsKt.endsWith(str4, ".jpeg", false) || StringsKt.endsWith(str4, ".jpg", false) || StringsKt.endsWith(str4, ".png", false) || StringsKt.endsWith(str4, ".bmp", false)) {
            NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.scrollView);
            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "scrollView");
            ViewExtKt.show(nestedScrollView);
            TextView textView = (TextView) findViewById(R.id.webText);
            Intrinsics.checkNotNullExpressionValue(textView, "webText");
            ViewExtKt.hide(textView);
            ImageView wb = (ImageView) findViewById(R.id.webImage);
            Intrinsics.checkNotNullExpressionValue(wb, "webImage");
            ViewExtKt.show(wb);
            ImageViewExtKt.load((ImageView) findViewById(R.id.webImage), this.url2, 0, 0, false, false, 0, false, false);
        } else if (StringsKt.endsWith(str4, ".txt", false)) {
            // The text branch reuses the same scroll view as the image branch, but swaps which of
            // webText and webImage is visible.
            NestedScrollView nestedScrollView2 = (NestedScrollView) findViewById(R.id.scrollView);
            Intrinsics.checkNotNullExpressionValue(nestedScrollView2, "scrollView");
            ViewExtKt.show(nestedScrollView2);
            TextView textView2 = (TextView) findViewById(R.id.webText);
            Intrinsics.checkNotNullExpressionValue(textView2, "webText");
            ViewExtKt.show(textView2);
            ImageView wb2 = (ImageView) findViewById(R.id.webImage);
            Intrinsics.checkNotNullExpressionValue(wb2, "webImage");
            ViewExtKt.hide(wb2);
            try {
                // Here url2 is opened as a local file path, not fetched as a URL.
                FileInputStream fileInputStream = new FileInputStream(this.url2);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String tempString = bufferedReader.readLine();
                    if (tempString == null) {
                        break;
                    }
                    // Each line gets a "\n" appended, so a file whose last line lacks a newline
                    // still ends with one in the shown text.
                    stringBuilder.append(tempString);
                    stringBuilder.append("\n");
                }
                textView2.setText(stringBuilder.toString());
            } catch (IOException e) {
                // If opening or reading fails, the error is only printed and webText keeps
                // whatever text it already had.
                e.printStackTrace();
            }
        } else {
            // Every url that is not an image or .txt is loaded in the web view inside
            // webViewParent, with the scroll view hidden so it does not cover the page.
            NestedScrollView nestedScrollView3 = (NestedScrollView) findViewById(R.id.scrollView);
            Intrinsics.checkNotNullExpressionValue(nestedScrollView3, "scrollView");
            ViewExtKt.hide(nestedScrollView3);
            String str6 = this.url2;
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.webViewParent);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "webViewParent");
            initWebView(str6, frameLayout);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A true isWhite extra forces the white bar, light status icons, black title and black
        // back icon, and the barColor extra is then ignored.
        if (getIntent().getBooleanExtra("isWhite", false)) {
            setStatusBarColor(ResourceExtKt.color(this, R.color.app_white));
            setTitleBarBackgroundColor(ResourceExtKt.color(this, R.color.app_white));
            BarUtils.setStatusBarLightMode(this, true);
            getTitleBar().setTitleColor(ResourceExtKt.color(this, R.color.app_black));
            getTitleBar().setLeftImage(R.drawable.icon_black_back, ConvertUtils.dp2px(10.0F));
        } else {
            // barColor is passed to ResourceExtKt.color as a resource id. A value of 0 means the
            // extra was absent, and the default bar colors are kept.
            int intExtra = getIntent().getIntExtra("barColor", 0);
            if (intExtra != 0) {
                setStatusBarColor(ResourceExtKt.color(this, intExtra));
                setTitleBarBackgroundColor(ResourceExtKt.color(this, intExtra));
            }
            getTitleBar().setLeftImage(R.drawable.icon_black_arrow_left, ConvertUtils.dp2px(10.0F));
        }
        ViewExtKt.onClick(getTitleBar().leftImageView(), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // Routing the title-bar back icon through onBackPressed makes it step back through
                // web history the same way the system back key does.
                onBackPressed();
                return Unit.INSTANCE;
            }
        });
        // The observer is bound to this activity as lifecycle owner, so "GoBackLogin" events reach
        // WebCloseObserver only while the activity is alive.
        LiveEventBus.get("GoBackLogin").observe(this, new WebCloseObserver(this));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_web_new;
    }

    @Override
    public void onWebViewCreated() {
        WebView webView = getWebView();
        JsBridge jsBridge = new JsBridge(getMainHandler(), this);
        // Page scripts can reach the JsBridge methods through a global object named
        // CxydMemberClient.
        webView.addJavascriptInterface(jsBridge, "CxydMemberClient");
    }

    @Override
    public void onPageStarted(WebView webView, String str) {
        // A blank fileUrl sends nothing to the page.
        if (!StringsKt.isBlank(this.fileUrl)) {
            String str2 = this.fileUrl;
            // The extension is everything after the last dot. For "docs/Report.XLSX" the dot is
            // found and "XLSX" is taken, then lowercased to "xlsx". With no dot, lastIndexOf gives
            // -1, so the whole string is used.
            String substring = str2.substring(StringsKt.lastIndexOf(str2, ".", StringsKt.getLastIndex(str2), false) + 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerCase = substring.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // An xlsx path goes in the second argument of sendFileUrl and a docx path in the
            // first, with the other argument left empty. Any other extension sends nothing.
            if (Intrinsics.areEqual(lowerCase, "xlsx")) {
                // Escaped so the value stays inside the JavaScript string literal
                String fileUrl2 = this.fileUrl.replace("\\", "\\\\").replace("'", "\\'");
                String script = "javascript: sendFileUrl('','" + fileUrl2 + "')";
                // The webView argument may be null, and in that case the script is skipped.
                if (webView != null) {
                    webView.evaluateJavascript(script, null);
                }
            } else if (Intrinsics.areEqual(lowerCase, "docx")) {
                String fileUrl3 = this.fileUrl.replace("\\", "\\\\").replace("'", "\\'");
                // Uses the same escaping as the xlsx case, but places the path in the first slot.
                String script2 = "javascript: sendFileUrl('" + fileUrl3 + "','')";
                if (webView != null) {
                    webView.evaluateJavascript(script2, null);
                }
            }
        }
    }

    /**
     * A true z picks ShareTarget.SharePlatform.WX and a false z picks WXFRIEND. The share uses the
     * fields filled by initData, so it must run after initData.
     */
    public final void shareToWechat(boolean z) {
        ShareManager create = ShareManager.Companion.getInstance(this);
        ShareTarget.SharePlatform sharePlatform = z ? ShareTarget.SharePlatform.WX : ShareTarget.SharePlatform.WXFRIEND;
        IgnoreBooleanCallback ignoreBooleanCallback = IgnoreBooleanCallback.INSTANCE;
        create.setShareType(sharePlatform, ignoreBooleanCallback);
        create.share(this.title, this.content, this.url2, this.pic);
    }

    /**
     * Maps the two SharePop buttons to shareToWechat: shareToWx passes true and shareToMoments
     * passes false.
     */
    public final class ShareListener implements SharePop.ShareCallback {
        public ShareListener() {
        }

        @Override
        public void shareToWx() {
            WebNewActivity.this.shareToWechat(true);
        }

        @Override
        public void shareToMoments() {
            WebNewActivity.this.shareToWechat(false);
        }
    }

    @Override
    public void onBackPressed() {
        // unit is non-null only when agentWeb exists. When agentWeb exists and back() returns
        // false because there is no page history, the activity closes. When there is no agentWeb
        // at all, unit stays null and the activity closes through the later check.
        Unit unit;
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            if (!agentWeb.back()) {
                super.onBackPressed();
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            super.onBackPressed();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Each set bit in mask swaps the matching argument for its default: bit 1 for title, 2 for
         * content, 4 for url, 8 for pic, 0x20 for fileUrl, 0x40 for isShare and 0x80 for isWhite.
         * For example, mask 0x21 sends "" as both title and fileUrl and keeps the rest.
         */
        public static void start(Companion companion, String title, String content, String url, String pic, Boolean enableCache, String fileUrl, boolean isShare, boolean isWhite, Context context, int mask) {
            String str = (mask & 1) != 0 ? "" : title;
            String str2 = (mask & 2) != 0 ? "" : content;
            String str3 = (mask & 4) != 0 ? "" : url;
            String str4 = (mask & 8) != 0 ? "" : pic;
            Boolean bool = (mask & 0x10) != 0 ? Boolean.FALSE : null;
            int fileUrlMask = mask & 0x20;
            boolean z = (mask & 0x40) != 0 ? false : isShare;
            boolean z2 = (mask & 0x80) != 0 ? false : isWhite;
            Intrinsics.checkNotNullParameter(context, "context");

            Intent intent = new Intent(context, WebNewActivity.class);
            intent.addFlags(268435456);
            intent.putExtra("title", str);
            intent.putExtra("content", str2);
            // fileUrl is chosen here instead of in a local like the others, but it follows the
            // same rule: bit 0x20 replaces it with "".
            intent.putExtra("fileUrl", fileUrlMask != 0 ? "" : fileUrl);
            intent.putExtra("url", str3);
            intent.putExtra("pic", str4);
            intent.putExtra("enableCache", bool);
            intent.putExtra("isShare", z);
            intent.putExtra("isWhite", z2);
            // The caller passes any Context, so the activity can be started from outside an
            // activity.
            context.startActivity(intent);
        }
    }

}
