// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.BottomListPopupView): a titled text list in a bottom popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Keeps bindLayoutId and bindItemLayoutId but never inflates them. ImplViews builds the rows in
 * code, whereas XPopup uses those layouts.
 */
public class BottomListPopupView extends BottomPopupView {
    protected int bindLayoutId, bindItemLayoutId;
    public CharSequence title;
    public String[] data;
    public int[] iconIds;
    public int checkedPosition = -1;
    public OnSelectListener selectListener;

    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected View createImplView() {
        return ImplViews.list(this, title, data, iconIds, checkedPosition, Gravity.CENTER, selectListener);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }
}
