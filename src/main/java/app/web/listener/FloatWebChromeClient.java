/*
 * Chrome client for the floating web activity that calls the activity's onAfterLoad after the
 * default handling, each time the page reports a title.
 */
package app.web.listener;

import com.tencent.smtt.sdk.WebView;
import com.garvefen.common.base.BaseFloatWebActivity;

import com.just.agentweb.WebChromeClient;

public final class FloatWebChromeClient extends WebChromeClient {

  public final BaseFloatWebActivity activity;

  public FloatWebChromeClient(BaseFloatWebActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceivedTitle(WebView webView, String str) {
    super.onReceivedTitle(webView, str);
    this.activity.onAfterLoad();
  }
}
