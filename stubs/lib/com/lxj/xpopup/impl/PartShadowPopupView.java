// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.PartShadowPopupView): the impl layout full width, just below popupInfo.atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Draws no shadow and always sets the content below atView; XPopup can open it upward.
 */
public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        createContainer(Gravity.TOP, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        View at = popupInfo == null ? null : popupInfo.atView;
        if (content == null || at == null) return;
        int[] me = new int[2], loc = new int[2];
        getLocationOnScreen(me);
        at.getLocationOnScreen(loc);
        content.setTranslationY(loc[1] - me[1] + at.getHeight() + popupInfo.offsetY);
    }
}
