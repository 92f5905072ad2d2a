package app.homeservice.ui;

import android.app.Activity;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.WebListenerManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Objects;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import app.support.UiHelper;
import app.user.token.UserTokenStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * AgentWeb settings that install the default downloader and extend the user agent with app
 * details.
 */
public final class WebDownloadClient extends AbsAgentWebSettings {
    @Override public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        Activity activity = mAgentWeb.getActivity();
        Intrinsics.checkNotNull(webView);
        Objects.requireNonNull(mAgentWeb);
        // Downloads use AgentWeb's default handler, bound to the host activity.
        webView.setDownloadListener(DefaultDownloadImpl.create(activity, webView, null));
        return this;
    }
    @Override protected void settings(WebView webView) {
        super.settings(webView);
        // 在用户代理中添加额外的信息
        String append = UiHelper.newBuilderFromChar('#')
                .append(Utils.getApp().getPackageName())
                .append('/')
                .append(AppUtils.getAppVersionName())
                .append('/')
                .append(UserTokenStore.instance.getToken())
                .toString();

        // 获取WebSettings对象
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            // 获取原始的用户代理字符串，追加附加信息后设置为用户代理字符串
            webSettings.setUserAgentString(Intrinsics.stringPlus(getWebSettings().getUserAgentString(), append));
        }
    }

    @Override protected void bindAgentWebSupport(AgentWeb agentWeb) {
        // Empty method
    }
}
