/*
 * Opens a centered two-item menu at the touch point when an image or linked image is long-pressed
 * in the regular web activity's WebView. WebImageMenuListener acts on the chosen item by reading
 * the WebView's hit test result again, so the menu depends on that result not having changed.
 */
package app.web.listener;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.garvefen.common.base.BaseWebActivity;

public final class WebImageLongClickListener implements View.OnLongClickListener {

  public final BaseWebActivity activity;

  public WebImageLongClickListener(BaseWebActivity baseWebActivity) {
    this.activity = baseWebActivity;
  }

  @Override // android.view.View.OnLongClickListener
  public final boolean onLongClick(View view) {
    BaseWebActivity baseWebActivity = this.activity;
    baseWebActivity.getWebView().getHitTestResult();
    int type = baseWebActivity.getWebView().getHitTestResult().getType();
    // Only images and linked images get the popup menu
    if (type == 5 || type == 8) {
      Context context = baseWebActivity.getContext();
      PopupInfo popupConfig = new PopupInfo();
      popupConfig.touchPoint = baseWebActivity.getWebView().getTouchPoint();
      // Labels map by position to onSelect: index 0 views the image and index 1 saves it.
      String[] strArr = {"查看图片", "保存图片"};
      WebImageMenuListener webImageMenuListener = new WebImageMenuListener(baseWebActivity);
      AttachListPopupView popupView = new AttachListPopupView(context, 0, 0);
      popupView.data = strArr;
      popupView.iconIds = null;
      popupView.contentGravity = 17;
      popupView.selectListener = webImageMenuListener;
      popupView.popupInfo = popupConfig;
      popupView.show();
    }
    // Always returns true, so the long press is consumed even on non-image targets where no menu
    // appears.
    return true;
  }
}
