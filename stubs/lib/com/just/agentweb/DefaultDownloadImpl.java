// Stand-in for AgentWeb (X5 flavour) com.just.agentweb.DefaultDownloadImpl: a download link is handed to the system
// (ACTION_VIEW on the URL) unless the permission interceptor vetoes it.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

public class DefaultDownloadImpl implements DownloadListener {
    protected final WeakReference<Activity> mActivityWeakReference;
    protected final PermissionInterceptor mPermissionListener;

    protected DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        mActivityWeakReference = new WeakReference<>(activity);
        mPermissionListener = permissionInterceptor;
    }

    public static DefaultDownloadImpl create(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, webView, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Activity activity = mActivityWeakReference.get();
        if (activity == null || activity.isFinishing()) return;
        if (mPermissionListener != null && mPermissionListener.intercept(url, new String[0], "download")) return;
        try {
            // The library downloads the file itself; here another app only opens the link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // no app on this device takes the link
        }
    }
}
