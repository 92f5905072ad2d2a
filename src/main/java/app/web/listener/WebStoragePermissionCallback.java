/*
 * Finishes the save started from the regular web activity's image menu: on grant it stores the
 * image at the kept address in the album through a Glide-based loader, and on denial it does
 * nothing.
 */
package app.web.listener;

import com.lxj.xpopup.util.XPermission;
import com.garvefen.common.base.BaseWebActivity;

import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lxj.xpopup.util.XPopupUtils;

public final class WebStoragePermissionCallback implements XPermission.SimpleCallback {

  public final BaseWebActivity activity;
  public final String url;

  public WebStoragePermissionCallback(BaseWebActivity baseWebActivity, String str) {
    this.activity = baseWebActivity;
    this.url = str;
  }

  @Override
  public void onGranted() {
    XPopupUtils.saveBmpToAlbum(this.activity.getContext(), new SmartGlideImageLoader(), this.url);
  }

  @Override
  public void onDenied() {}
}
