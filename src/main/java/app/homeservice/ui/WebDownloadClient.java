package app.homeservice.ui;

import android.app.Activity;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Objects;

import app.adapt.AdaptUtils;
import app.support.UiHelper;
import app.user.token.UserTokenStore;
import kotlin.jvm.internal.Intrinsics;

public final class WebDownloadClient extends s.p.a.b {
    @Override public s.p.a.d1 b(WebView webView, DownloadListener downloadListener) {
        Activity activity = b.b_3;
        Intrinsics.checkNotNull(webView);
        Objects.requireNonNull(b);
        webView.setDownloadListener(new s.p.a.q(activity, webView, null));
        return this;
    }
    @Override public void f(WebView webView) {
        super.f(webView);
        // 在用户代理中添加额外的信息
        String append = UiHelper.newBuilderFromChar('#')
                .append(AdaptUtils.getApplication().getPackageName())
                .append('/')
                .append(AdaptUtils.getVersionName())
                .append('/')
                .append(UserTokenStore.getToken())
                .toString();

        // 获取WebSettings对象
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            // 获取原始的用户代理字符串，追加附加信息后设置为用户代理字符串
            webSettings.setUserAgentString(Intrinsics.stringPlus(c.getUserAgentString(), append));
        }
    }

    @Override public void e(s.p.a.e agentWeb) {
        // Empty method
    }
}
