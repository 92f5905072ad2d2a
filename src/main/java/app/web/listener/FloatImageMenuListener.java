/*
 * Handles a choice from the floating activity's image popup. Viewing opens the image through
 * UiHelper. Saving first asks for storage access and leaves the actual save to
 * FloatStoragePermissionCallback.
 */
package app.web.listener;

import com.lxj.xpopup.util.XPermission;
import com.garvefen.common.base.BaseFloatWebActivity;

import app.support.UiHelper;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.XPopup;

public final class FloatImageMenuListener implements OnSelectListener {

  public final BaseFloatWebActivity activity;

  public FloatImageMenuListener(BaseFloatWebActivity baseFloatWebActivity) {
    this.activity = baseFloatWebActivity;
  }

  // Item 0 shows the image, item 1 saves it once storage access is granted
  @Override
  public final void onSelect(int i, String str) {
    BaseFloatWebActivity baseFloatWebActivity = this.activity;
    // The image address is read from the WebView's current hit test result when the item is
    // chosen, not captured at the long press.
    String extra = baseFloatWebActivity.getWebView().getHitTestResult().getExtra();
    if (i == 0) {
      UiHelper.loadImageInto(new XPopup.Builder(baseFloatWebActivity.getContext()), null, extra, true);
    } else if (i == 1) {
      // Any index other than 0 or 1 falls through both branches and does nothing.
      XPermission permission = XPermission.create(baseFloatWebActivity.getContext(), "STORAGE");
      permission.callback(new FloatStoragePermissionCallback(baseFloatWebActivity, extra));
      permission.request();
    }
  }
}
