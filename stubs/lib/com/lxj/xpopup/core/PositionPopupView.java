// Stand-in for XPopup 2.x (com.lxj.xpopup.core.PositionPopupView): the impl layout at popupInfo.offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        boolean center = popupInfo != null && popupInfo.isCenterHorizontal;
        positionPopupContainer = createContainer(Gravity.TOP | (center ? Gravity.CENTER_HORIZONTAL : Gravity.START),
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (popupInfo != null) {
            positionPopupContainer.setTranslationX(popupInfo.offsetX);
            positionPopupContainer.setTranslationY(popupInfo.offsetY);
        }
    }
}
