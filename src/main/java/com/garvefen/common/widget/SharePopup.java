/*
 * Bottom popup whose only behavior here is to supply the popup_share layout for XPopup to inflate.
 */
package com.garvefen.common.widget;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.common.R;

public final class SharePopup extends BottomPopupView {
    @Override
    public int getImplLayoutId() {
        return R.layout.popup_share;
    }

    public SharePopup(Context context) {
        super(context);
    }
}
