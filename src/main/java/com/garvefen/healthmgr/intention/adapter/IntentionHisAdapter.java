/*
 * Binds HistoryBean.Record items to history rows: state name, creation time, work order name and
 * an optional remark. It then colors the state label by the item's numeric state. Each of the four
 * color helpers rebuilds a rounded background for that one label. Implementing LoadMoreModule
 * through addLoadMoreModule gives the BaseQuickAdapter its load-more support.
 */
package com.garvefen.healthmgr.intention.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.bean.HistoryBean;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * @className IntentionHisAdapter
 */
public final class IntentionHisAdapter extends BaseQuickAdapter<HistoryBean.Record, BaseViewHolder> implements LoadMoreModule {


    public IntentionHisAdapter(int layoutResId, List<HistoryBean.Record> list, int defaultsMask) {
        // Bit 1 of defaultsMask picks the default row layout: mask 1 uses item_intention_his and
        // ignores layoutResId, while mask 0 uses layoutResId as given.
        super((defaultsMask & 1) != 0 ? R.layout.item_intention_his : layoutResId, list);
        Intrinsics.checkNotNullParameter(list, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, HistoryBean.Record item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.tvState, item.getStateName());
        holder.setText(R.id.tvClientTime, item.getCreateTime());
        holder.setText(R.id.tvWorkTime, item.getWorkOrderName());
        // A blank remark, such as one made only of spaces, hides tvInfo; otherwise the view is
        // shown and filled. Both branches set visibility, so a recycled row never keeps the
        // previous item's remark state.
        if (!StringsKt.isBlank(item.getRemark())) {
            holder.setGone(R.id.tvInfo, false);
            holder.setText(R.id.tvInfo, item.getRemark());
        } else {
            holder.setGone(R.id.tvInfo, true);
        }
        // State mapping: 0 is orange, 1 and 4 are gray, 2 is green and 3 is red; any other value
        // leaves the label's current colors untouched.
        int state = item.getState();
        if (state != 2) {
            if (state != 3) {
                if (state != 0) {
                    if (state != 1) {
                        if (state == 4) {
                            backGray(holder);
                        }
                    } else {
                        backGray(holder);
                    }
                } else {
                    backOrg(holder);
                }
            } else {
                backRed(holder);
            }
        } else {
            backGreen(holder);
        }

    }

    private final void backGreen(BaseViewHolder holder) {
        //绿
        TextView textView = (TextView) holder.getView(R.id.tvState);
        textView.setTextColor(Color.parseColor("#00AF26"));
        // A new builder on every bind gives a shape with radius 4 and the green color resource,
        // replacing the label's background. The label is then set as not clickable.
        ShapeBuilder shapeBuilder = new ShapeBuilder(textView.getContext(), null);
        shapeBuilder.setRadius(4);
        shapeBuilder.backgroundColor = R.color.color_intention_his_green;
        shapeBuilder.applyTo(textView);
        textView.setClickable(false);
    }

    /**
     * Same steps as backGreen, differing only in the text color and the color_intention_his_red
     * resource.
     */
    private final void backRed(BaseViewHolder holder) {
        //红
        TextView textView = (TextView) holder.getView(R.id.tvState);
        textView.setTextColor(Color.parseColor("#E92000"));
        ShapeBuilder shapeBuilder = new ShapeBuilder(textView.getContext(), null);
        shapeBuilder.setRadius(4);
        shapeBuilder.backgroundColor = R.color.color_intention_his_red;
        shapeBuilder.applyTo(textView);
        textView.setClickable(false);
    }

    /**
     * Same steps as backGreen, differing only in the text color and the color_intention_his_org
     * resource.
     */
    private final void backOrg(BaseViewHolder holder) {
        //橙
        TextView textView = (TextView) holder.getView(R.id.tvState);
        textView.setTextColor(Color.parseColor("#FC8C00"));
        ShapeBuilder shapeBuilder = new ShapeBuilder(textView.getContext(), null);
        shapeBuilder.setRadius(4);
        shapeBuilder.backgroundColor = R.color.color_intention_his_org;
        shapeBuilder.applyTo(textView);
        textView.setClickable(false);
    }

    /**
     * Same steps as backGreen, differing only in the text color and the color_intention_his_gray
     * resource.
     */
    private final void backGray(BaseViewHolder holder) {
        //灰
        TextView textView = (TextView) holder.getView(R.id.tvState);
        textView.setTextColor(Color.parseColor("#BFBFBF"));
        ShapeBuilder shapeBuilder = new ShapeBuilder(textView.getContext(), null);
        shapeBuilder.setRadius(4);
        shapeBuilder.backgroundColor = R.color.color_intention_his_gray;
        shapeBuilder.applyTo(textView);
        textView.setClickable(false);
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
