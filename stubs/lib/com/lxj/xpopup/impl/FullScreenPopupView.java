// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.FullScreenPopupView): the impl layout filling the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        createContainer(Gravity.TOP, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
