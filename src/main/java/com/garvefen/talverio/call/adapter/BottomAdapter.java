/*
 * Binds each BottomAction in the list to one row, putting its title in tvAction and its drawable
 * resource in imAction; the row layout is fixed once, in the constructor.
 */
package com.garvefen.talverio.call.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.bean.BottomAction;

import java.util.List;

/**
 * 底部操作Item
 */
public final class BottomAdapter extends BaseQuickAdapter<BottomAction, BaseViewHolder> {
    /**
     * Only bit 1 of defaults is tested. A value of 1 or 3 picks bottom_action_item and ignores
     * layoutResId, while 0 or 2 inflates layoutResId.
     */
    public BottomAdapter(int layoutResId, List<BottomAction> data, int defaults) {
        // defaults 第1位为1时使用默认布局
        super((defaults & 1) != 0 ? R.layout.bottom_action_item : layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, BottomAction item) {
        BottomAction bottomAction = item;
        holder.setText(R.id.tvAction, bottomAction.getTitle());
        holder.setImageResource(R.id.imAction, bottomAction.getResId());
    }
}
