package app.web.listener;

import com.lxj.xpopup.util.XPermission;
import com.garvefen.common.base.BaseWebActivity;

import app.support.UiHelper;

/**
 * Menu handler for the image popup opened by WebImageLongClickListener. The index follows that
 * listener's item order.
 */
public final class WebImageMenuListener implements s.t.c.g.e {

  public final BaseWebActivity activity;

  public WebImageMenuListener(BaseWebActivity baseWebActivity) {
    this.activity = baseWebActivity;
  }

  // Item 0 shows the image, item 1 saves it once storage access is granted
  @Override // s.t.c.g.e
  public final void a(int i, String str) {
    BaseWebActivity baseWebActivity = this.activity;
    // The URL is read from the WebView's current hit-test result, not from the menu item text.
    String extra = baseWebActivity.getWebView().getHitTestResult().getExtra();
    if (i == 0) {
      UiHelper.loadImageInto(new s.t.c.b.a(baseWebActivity.getContext()), null, extra, true);
    } else if (i == 1) {
      XPermission permission = XPermission.a(baseWebActivity.getContext(), "STORAGE");
      permission.f_2 = new WebStoragePermissionCallback(baseWebActivity, extra);
      permission.g();
    }
  }
}
