// Stand-in for XPopup 2.x (com.lxj.xpopup.core.AttachPopupView): the impl layout placed below (or above) popupInfo.atView or touchPoint.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public abstract class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        attachPopupContainer = createContainer(Gravity.TOP | Gravity.START, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (attachPopupContainer == null || popupInfo == null) return;
        int[] me = new int[2];
        getLocationOnScreen(me);
        float x, centerX, above, below;
        View at = popupInfo.atView;
        if (at != null) {
            int[] loc = new int[2];
            at.getLocationOnScreen(loc);
            x = loc[0] - me[0];
            centerX = x + at.getWidth() / 2f;
            above = loc[1] - me[1];
            below = above + at.getHeight();
        } else if (popupInfo.touchPoint != null) {
            x = centerX = popupInfo.touchPoint.x - me[0];
            above = below = popupInfo.touchPoint.y - me[1];
        } else {
            return;
        }
        int w = attachPopupContainer.getMeasuredWidth(), h = attachPopupContainer.getMeasuredHeight();
        boolean up = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition != PopupPosition.Bottom && below + h > getHeight() && above - h >= 0);
        float tx = popupInfo.isCenterHorizontal ? centerX - w / 2f : x;
        tx = Math.max(0, Math.min(tx, getWidth() - w));
        attachPopupContainer.setTranslationX(tx + popupInfo.offsetX);
        attachPopupContainer.setTranslationY((up ? above - h : below) + popupInfo.offsetY);
    }
}
