/*
 * Shows a two-item popup menu at the touch point when an image is long-pressed in the floating web
 * activity's WebView. The WebView's hit test result decides whether the menu appears.
 * FloatImageMenuListener handles the chosen item and reads the hit test result again, so the menu
 * depends on the WebView still holding the long-pressed target.
 */
package app.web.listener;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.garvefen.common.base.BaseFloatWebActivity;

public final class FloatImageLongClickListener implements View.OnLongClickListener {

  public final BaseFloatWebActivity activity;

  public FloatImageLongClickListener(BaseFloatWebActivity baseFloatWebActivity) {
    this.activity = baseFloatWebActivity;
  }

  @Override // android.view.View.OnLongClickListener
  public final boolean onLongClick(View view) {
    BaseFloatWebActivity baseFloatWebActivity = this.activity;
    baseFloatWebActivity.getWebView().getHitTestResult();
    int type = baseFloatWebActivity.getWebView().getHitTestResult().getType();
    // Only images and linked images get the popup menu
    if (type == 5 || type == 8) {
      Context context = baseFloatWebActivity.getContext();
      PopupInfo popupConfig = new PopupInfo();
      popupConfig.touchPoint = baseFloatWebActivity.getWebView().getTouchPoint();
      // Label order must match the indices in FloatImageMenuListener.onSelect: position 0 views
      // the image and position 1 saves it.
      String[] strArr = {"查看图片", "保存图片"};
      FloatImageMenuListener floatImageMenuListener = new FloatImageMenuListener(baseFloatWebActivity);
      AttachListPopupView popupView = new AttachListPopupView(context, 0, 0);
      popupView.data = strArr;
      popupView.iconIds = null;
      popupView.contentGravity = 17;
      popupView.selectListener = floatImageMenuListener;
      popupView.popupInfo = popupConfig;
      popupView.show();
    }
    // Every path returns true, so the long press counts as handled even when no menu is shown.
    return true;
  }
}
