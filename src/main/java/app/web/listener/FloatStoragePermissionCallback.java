/*
 * Completes the save branch of the floating image menu: once storage access is granted, the image
 * at the stored address is saved to the album through a Glide-based loader; denial does nothing.
 */
package app.web.listener;

import com.lxj.xpopup.util.XPermission;
import com.garvefen.common.base.BaseFloatWebActivity;

import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lxj.xpopup.util.XPopupUtils;

public final class FloatStoragePermissionCallback implements XPermission.SimpleCallback {

  public final BaseFloatWebActivity activity;
  public final String url;

  public FloatStoragePermissionCallback(BaseFloatWebActivity baseFloatWebActivity, String str) {
    this.activity = baseFloatWebActivity;
    this.url = str;
  }

  @Override
  public void onGranted() {
    // The address is passed through without a null check.
    XPopupUtils.saveBmpToAlbum(this.activity.getContext(), new SmartGlideImageLoader(), this.url);
  }

  @Override
  public void onDenied() {}
}
