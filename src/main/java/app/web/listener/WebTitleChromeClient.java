/*
 * Chrome client for the regular web activity that passes the view and each received title to the
 * activity's onPageFinished after the default handling.
 */
package app.web.listener;

import com.tencent.smtt.sdk.WebView;
import com.garvefen.common.base.BaseWebActivity;

import com.just.agentweb.WebChromeClient;

public final class WebTitleChromeClient extends WebChromeClient {

  public final BaseWebActivity activity;

  public WebTitleChromeClient(BaseWebActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceivedTitle(WebView webView, String str) {
    super.onReceivedTitle(webView, str);
    this.activity.onPageFinished(webView, str);
  }
}
