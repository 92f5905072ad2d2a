/*
 * Binds message-control rows for a BaseQuickAdapter list: each MessageControlBean gets an icon, a
 * title, the last message with its time, and an unread badge. The constructor only picks the row
 * layout, and the adapter calls convert for each row it binds.
 */
package com.garvefen.healthmgr.sysMsg.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.healthmgr.sysMsg.bean.MessageControlBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageControlAdapter extends BaseQuickAdapter<MessageControlBean, BaseViewHolder> {
    public MessageControlAdapter(int layoutResId, List list, int defaultMask) {
        // When bit 0 of defaultMask is set, layoutResId is ignored and a fixed layout is used. A
        // mask of 1 gives the fixed layout; a mask of 0 gives layoutResId.
        super((defaultMask & 1) != 0 ? 2131558907 : layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageControlBean obj) {
        MessageControlBean messageControlBean = (MessageControlBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(messageControlBean, "item");
        // A positive icon is used as a local image resource. A zero or negative icon falls back to
        // loading the portrait URL into the same ImageView.
        if (messageControlBean.getIcon() > 0) {
            int i = 2131361807;
            baseViewHolder.setImageResource(i, messageControlBean.getIcon());
        } else {
            ImageViewExtKt.load((ImageView) baseViewHolder.getView(2131361807), messageControlBean.getPortraitUrl(), 0, 0, false, false, 0, false, false);
        }
        baseViewHolder.setText(2131363571, messageControlBean.getTit());
        baseViewHolder.setText(2131363568, messageControlBean.getLastMsg());
        baseViewHolder.setText(2131363570, messageControlBean.getLastTime());
        // The count text is always written, but the badge is shown only when the count is above
        // zero, so a count of 0 leaves it hidden.
        baseViewHolder.setText(2131363569, String.valueOf(messageControlBean.getUnReadNum()));
        if (messageControlBean.getUnReadNum() > 0) {
            baseViewHolder.setVisible(2131363569, true);
        } else {
            baseViewHolder.setVisible(2131363569, false);
        }
    }
}
