/*
 * Acts on the image popup of the regular web activity. The first item displays the image via
 * UiHelper, and the second requests storage access and hands the save to
 * WebStoragePermissionCallback.
 */
package app.web.listener;

import com.lxj.xpopup.util.XPermission;
import com.garvefen.common.base.BaseWebActivity;

import app.support.UiHelper;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.XPopup;

public final class WebImageMenuListener implements OnSelectListener {

  public final BaseWebActivity activity;

  public WebImageMenuListener(BaseWebActivity baseWebActivity) {
    this.activity = baseWebActivity;
  }

  // Item 0 shows the image, item 1 saves it once storage access is granted
  @Override
  public final void onSelect(int i, String str) {
    BaseWebActivity baseWebActivity = this.activity;
    // The image address comes from the hit test result at selection time, so it reflects whatever
    // the WebView last hit-tested.
    String extra = baseWebActivity.getWebView().getHitTestResult().getExtra();
    if (i == 0) {
      UiHelper.loadImageInto(new XPopup.Builder(baseWebActivity.getContext()), null, extra, true);
    } else if (i == 1) {
      // Selections outside 0 and 1 are ignored.
      XPermission permission = XPermission.create(baseWebActivity.getContext(), "STORAGE");
      permission.callback(new WebStoragePermissionCallback(baseWebActivity, extra));
      permission.request();
    }
  }
}
