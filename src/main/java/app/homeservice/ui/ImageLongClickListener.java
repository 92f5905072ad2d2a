/*
 * Handles a long press on the fragment's WebView. When the hit is an image, it opens an attached
 * list popup at the touch point with two items, to view or to save the image. The selection goes
 * to WebImageLongPressListener.
 */
package app.homeservice.ui;

import com.lxj.xpopup.core.PopupInfo;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.garvefen.healthmgr.homeservice.fragment.ContainWebBaseFragment;

public final class ImageLongClickListener
  implements View.OnLongClickListener
{
  public final ContainWebBaseFragment containFragment;
  
  public ImageLongClickListener(ContainWebBaseFragment paramContainWebBaseFragment)
  {
    this.containFragment = paramContainWebBaseFragment;
  }
  
  @Override
  public final boolean onLongClick(View paramView)
  {
    ContainWebBaseFragment localFragment = this.containFragment;
    int i = ContainWebBaseFragment.FROM_NONE;
    localFragment.getWebView().getHitTestResult();
    int type = localFragment.getWebView().getHitTestResult().getType();
    // 5 and 8 are the WebView hit test types for images
    if ((type == 5) || (type == 8))
    {
      Context localContext = localFragment.getAppContext();
      PopupInfo localPopupInfo = new PopupInfo();
      // Anchoring the popup at the WebView's touch point places it where the press happened.
      localPopupInfo.touchPoint = localFragment.getWebView().getTouchPoint();
      String[] arrayOfString = { "查看图片", "保存图片" };
      WebImageLongPressListener localListener = new WebImageLongPressListener(localFragment);
      AttachListPopupView localPopupView = new AttachListPopupView(localContext, 0, 0);
      localPopupView.data = arrayOfString;
      localPopupView.iconIds = null;
      localPopupView.contentGravity = 17;
      localPopupView.selectListener = localListener;
      localPopupView.popupInfo = localPopupInfo;
      localPopupView.show();
    }
    // Returns true for every hit type, so the long press is consumed even when no popup is shown.
    return true;
  }
}
