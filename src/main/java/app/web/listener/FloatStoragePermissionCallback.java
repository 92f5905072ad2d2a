package app.web.listener;

import com.lxj.xpopup.util.XPermission;
import com.garvefen.common.base.BaseFloatWebActivity;

import s.t.c.i.h;
import s.t.c.i.l;

/**
 * Saves the chosen image once storage permission is granted.
 */
public final class FloatStoragePermissionCallback implements XPermission.a {

  public final BaseFloatWebActivity activity;
  public final String url;

  public FloatStoragePermissionCallback(BaseFloatWebActivity baseFloatWebActivity, String str) {
    this.activity = baseFloatWebActivity;
    this.url = str;
  }

  @Override // com.lxj.xpopup.util.XPermission.a
  public void onGranted() {
    // The URL is the hit-test extra captured when the menu item was picked.
    l.w(this.activity.getContext(), new h(), this.url);
  }

  @Override // com.lxj.xpopup.util.XPermission.a
  public void onDenied() {}
}
