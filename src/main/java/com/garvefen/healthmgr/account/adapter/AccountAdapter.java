/*
 * Binds one family-account row per AssociateListBean, and a status-4 item becomes the add slot.
 * Every bind first clears whatever Glide target the reused row held. It then either shows the add
 * label or shows the customer name and loads the head portrait into a fresh AvatarImageTarget.
 * That target is kept as the ImageView's tag so the next bind of the same row can find and clear
 * it.
 */
package com.garvefen.healthmgr.account.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.common.bean.AssociateListBean;
import com.garvefen.healthmgr.R;

import java.util.List;

import app.associate.image.AvatarImageTarget;

/**
 * Family accounts of ConnectedAccountActivity; associate_status 4 marks a free slot that adds an
 * account when clicked.
 */
public final class AccountAdapter extends BaseQuickAdapter<AssociateListBean, BaseViewHolder> {
    public static final int STATUS_FREE_SLOT = 4;

    public AccountAdapter(int layoutResId, List<AssociateListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AssociateListBean item) {
        // A recycled row drops the avatar it showed and the load still pending for it.
        ImageView head = holder.getView(R.id.ivHead);
        Glide.with(getContext()).clear((AvatarImageTarget) head.getTag(R.id.ivHead));
        Glide.with(getContext()).clear(head);
        // The free slot returns after the clears above, so its image view is left with no avatar
        // and no pending load.
        if (item.getAssociate_status() == STATUS_FREE_SLOT) {
            holder.setText(R.id.tvName, "添加亲友");
            return;
        }
        holder.setText(R.id.tvName, item.getCustomer_name());
        // Only gender 2 picks the female default head; any other value, including 0 or an unset
        // field, gets the male one.
        int placeholder = item.getGender() == 2 ? R.mipmap.ic_head_default_female : R.mipmap.ic_head_default_male;
        AvatarImageTarget target = new AvatarImageTarget(holder, item, placeholder);
        head.setTag(R.id.ivHead, target);
        Glide.with(getContext()).load(item.getHead_portrait()).into(target);
    }
}
