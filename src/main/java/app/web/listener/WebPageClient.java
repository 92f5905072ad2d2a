/*
 * WebView client for the regular web activity. It refreshes the user agent through
 * WebDownloadClient whenever a page starts or a link is followed inside the view. It forwards
 * finished pages to the activity's onPageStarted and drops some load errors. It routes request
 * callbacks to their URL-string overloads, and it hands http(s) PDF links to DocumentOpener with
 * the activity's url.
 */
package app.web.listener;

import android.graphics.Bitmap;

import androidx.annotation.RequiresApi;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.garvefen.common.base.BaseWebActivity;

import com.blankj.utilcode.util.LogUtils;
import app.homeservice.ui.WebDownloadClient;
import app.web.action.DocumentOpener;
import com.just.agentweb.WebViewClient;
import kotlin.jvm.internal.Intrinsics;

public final class WebPageClient extends WebViewClient {

  public final BaseWebActivity activity;

  public WebPageClient(BaseWebActivity baseWebActivity) {
    super();
    this.activity = baseWebActivity;
  }

  @Override
  public void onLoadResource(WebView webView, String str) {
    super.onLoadResource(webView, str);
  }

  @Override
  public void onPageStarted(WebView webView, String str, Bitmap favicon) {
    // A page reached by going back or forward gets the user agent for its own host.
    WebDownloadClient.userAgentFor(webView, str);
    // The user agent is updated before the default page-started handling runs.
    super.onPageStarted(webView, str, favicon);
  }

  @Override
  public void onPageFinished(WebView webView, String str) {
    super.onPageFinished(webView, str);
    // After the default handling, the finished page's view and URL are passed to the activity's
    // onPageStarted.
    this.activity.onPageStarted(webView, str);
  }

  @Override
  @RequiresApi(23)
  public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    // checkNotNull throws a NullPointerException for a null request, and for a null error two
    // lines down.
    Intrinsics.checkNotNull(webResourceRequest);
    // Subframe errors and errors with code -1 never reach the default handling.
    if (webResourceRequest.isForMainFrame()) {
      Intrinsics.checkNotNull(webResourceError);
      if (webResourceError.getErrorCode() != -1) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
      }
    }
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
    return super.shouldInterceptRequest(webView, str);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
    StringBuilder sb = new StringBuilder();
    sb.append("加载的url为");
    sb.append(webResourceRequest == null ? null : webResourceRequest.getUrl());
    LogUtils.d(sb.toString());
    // With a null request, String.valueOf yields "null", which is neither a PDF link nor http(s),
    // so it takes the default path.
    return shouldOverrideUrlLoading(webView, String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()));
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
    // Both interception overloads end in the base class's string variant, with the request's URL
    // as text.
    return super.shouldInterceptRequest(webView, String.valueOf(webResourceRequest == null ? null : webResourceRequest.getUrl()));
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String str) {
    LogUtils.d(Intrinsics.stringPlus("加载的url为", str));
    // http(s) links to PDF files are handed to the document opener instead of the WebView
    boolean isPdfUrl = str != null
        && (str.startsWith("http://") || str.startsWith("https://"))
        && str.endsWith(".pdf");
    // A trailing query or an upper-case ".PDF" fails this test, so such links load in the WebView
    // instead.
    if (isPdfUrl) {
      DocumentOpener.INSTANCE.open(this.activity, str, this.activity.url);
      // PDF links return before the user agent update, since the WebView does not load them.
      return true;
    }
    // The link loads in this web view: the login token stays in the user agent only for the app's
    // own hosts.
    WebDownloadClient.userAgentFor(webView, str);
    return super.shouldOverrideUrlLoading(webView, str);
  }
}
