package app.web.listener;

import com.tencent.smtt.sdk.WebView;
import com.garvefen.common.base.BaseWebActivity;

import s.p.a.v0;

/**
 * Chrome client that forwards the received title to the activity.
 */
public final class WebTitleChromeClient extends v0 {

  public final BaseWebActivity activity;

  public WebTitleChromeClient(BaseWebActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceivedTitle(WebView webView, String str) {
    super.onReceivedTitle(webView, str);
    // The title string is passed in the URL position of the activity's onPageFinished.
    this.activity.onPageFinished(webView, str);
  }
}
