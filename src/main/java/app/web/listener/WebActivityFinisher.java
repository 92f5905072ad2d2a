/*
 * Runnable that ends the screen behind a JsBridge by casting the bridge's context to Activity and
 * finishing it; a context that is not an Activity throws ClassCastException.
 */
package app.web.listener;

import android.app.Activity;

import com.garvefen.common.base.BaseWebActivity;

public final class WebActivityFinisher implements Runnable {

  public final BaseWebActivity.JsBridge host;

  public WebActivityFinisher(BaseWebActivity.JsBridge jsBridge) {
    this.host = jsBridge;
  }

  @Override // java.lang.Runnable
  public final void run() {
    BaseWebActivity.JsBridge jsBridge = this.host;
    ((Activity) jsBridge.context).finish();
  }
}
