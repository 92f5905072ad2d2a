package app.homeservice.ui;

import android.app.Activity;
import android.net.Uri;
import android.webkit.URLUtil;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.WebListenerManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import app.support.UiHelper;
import app.user.token.UserTokenStore;
import kotlin.jvm.internal.Intrinsics;

public final class WebDownloadClient extends AbsAgentWebSettings {
    /** Hosts of the app's own pages opened in these web views; only they get the login token. */
    public static final List<String> ownHosts = Arrays.asList("web.wellness.example", "web.healthapp.example",
            "web.healthportal.example", "web.portal.example");
    /** The page the web view opens first. */
    public final String url;

    public WebDownloadClient(String url) {
        this.url = url;
    }

    @Override public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        Activity activity = mAgentWeb.getActivity();
        Intrinsics.checkNotNull(webView);
        Objects.requireNonNull(mAgentWeb);
        webView.setDownloadListener(DefaultDownloadImpl.create(activity, webView, null));
        return this;
    }
    @Override protected void settings(WebView webView) {
        super.settings(webView);
        // 在用户代理中添加额外的信息（登录 token 由 userAgentFor 按页面的主机加上）
        String append = UiHelper.newBuilderFromChar('#')
                .append(Utils.getApp().getPackageName())
                .append('/')
                .append(AppUtils.getAppVersionName())
                .append('/')
                .toString();

        // 获取WebSettings对象
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            // 获取原始的用户代理字符串，追加附加信息后设置为用户代理字符串
            webSettings.setUserAgentString(Intrinsics.stringPlus(getWebSettings().getUserAgentString(), append));
            userAgentFor(webView, url);
        }
    }

    /**
     * Before an http(s) page loads in a web view set up here: the user agent ends with the login
     * token for the app's own hosts and without it for any other, so links to outside pages do not
     * carry it. Web views whose user agent lacks the app's mark (not set up here) are left as they are.
     */
    public static void userAgentFor(WebView webView, String pageUrl) {
        WebSettings webSettings = webView.getSettings();
        String mark = '#' + Utils.getApp().getPackageName() + '/' + AppUtils.getAppVersionName() + '/';
        String userAgent = webSettings == null ? "" : webSettings.getUserAgentString();
        int at = userAgent.lastIndexOf(mark);
        if (at >= 0 && URLUtil.isNetworkUrl(pageUrl)) {
            String token = ownHosts.contains(Uri.parse(pageUrl).getHost()) ? UserTokenStore.instance.getToken() : "";
            webSettings.setUserAgentString(userAgent.substring(0, at + mark.length()) + token);
        }
    }

    @Override protected void bindAgentWebSupport(AgentWeb agentWeb) {
        // Empty method
    }
}
