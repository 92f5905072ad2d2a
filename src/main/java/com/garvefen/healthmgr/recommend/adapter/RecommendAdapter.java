/*
 * Binds invitation slot records to list rows, where a record with friendId 0 is an empty slot that
 * shows a fixed prompt label, colour and drawable, and any other record shows the friend's name
 * and a head portrait loaded from its URL. Implementing LoadMoreModule with addLoadMoreModule
 * gives the adapter a BaseLoadMoreModule for paged loading.
 */
package com.garvefen.healthmgr.recommend.adapter;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.bean.InviteUserInfoBean;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 邀请用户应用
 */
public final class RecommendAdapter extends BaseQuickAdapter<InviteUserInfoBean.Record, BaseViewHolder> implements LoadMoreModule {


    /**
     * resId is the row layout inflated by BaseQuickAdapter; a null data list is rejected.
     */
    public RecommendAdapter(int resId, List<InviteUserInfoBean.Record> data) {
        super(resId, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    /**
     * Returns a new BaseLoadMoreModule bound to the adapter passed in, which is the adapter the
     * library is building the module for.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        return new BaseLoadMoreModule(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, InviteUserInfoBean.Record item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        //为0表示空位
        if (item.getFriendId() == 0) {
            // Both branches set the text colour because rows are recycled; if this were removed, a
            // reused row would keep the other branch's colour and image.
            holder.setText(R.id.tvFriendName, "点击推荐");
            holder.setTextColor(R.id.tvFriendName, getContext().getColor(2131099757));
            holder.setImageResource(R.id.imFriendPhoto, 2131231237);
        } else {
            holder.setTextColor(R.id.tvFriendName, getContext().getColor(2131099729));
            holder.setText(R.id.tvFriendName, item.getFriendUserName());
            ImageViewExtKt.load((ImageView) holder.getView(R.id.imFriendPhoto), item.getFriendHeadPortrait(), 0, 0, false, false, 0, false, false);
        }
    }
}
