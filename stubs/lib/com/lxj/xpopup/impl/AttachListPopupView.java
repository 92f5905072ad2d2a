// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.AttachListPopupView): a text list shown at the attached view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    protected int bindLayoutId, bindItemLayoutId;
    public int contentGravity = Gravity.CENTER;
    public String[] data;
    public int[] iconIds;
    public OnSelectListener selectListener;

    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    /**
     * bindLayoutId and bindItemLayoutId are kept but never used: getImplLayoutId stays 0, so this
     * built-in list is always shown, while XPopup inflates those layouts when they are non-zero.
     */
    @Override
    protected View createImplView() {
        return ImplViews.list(this, null, data, iconIds, -1, contentGravity, selectListener);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setContentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }
}
