// Stand-in for XPopup 2.x (com.lxj.xpopup.interfaces.XPopupCallback): show/dismiss callbacks.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);
}
