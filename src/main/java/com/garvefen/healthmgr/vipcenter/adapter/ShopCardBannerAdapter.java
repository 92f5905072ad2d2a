/*
 * Binds purchasable card products into banner pages. Each page shows the product's remark, name
 * and formatted price, a tag shown only when the remark has text, and one of two looks chosen by
 * the product's checked flag. onCreateHolder inflates one page layout and wraps it in a ViewHolder
 * that keeps a link back to this adapter. onBindView then restyles that page in full on every bind
 * instead of relying on what a recycled view held.
 */
package com.garvefen.healthmgr.vipcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.UiExt;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.garvefen.common.widget.shape.ShapeBuilder;
import com.garvefen.common.widget.shape.TagDrawable;
import app.ui.view.ViewExtKt;
import app.support.UiHelper;

/**
 * The banner library calls onCreateHolder for new pages and onBindView with the item, its position
 * and the list size.
 */
public final class ShopCardBannerAdapter extends BannerAdapter<CommodityCardBean, ShopCardBannerAdapter.ViewHolder> {

    /**
     * This holds the same list reference that is passed to the base class.
     */
    @NotNull
    public List<CommodityCardBean> items;

    /**
     * Holds one inflated page and registers itself as the click listener on the page's outer
     * container.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Back reference to the adapter that created this holder, set once in the constructor.
         */
        @NotNull
        public ShopCardBannerAdapter adapter;

        public ViewHolder(@NotNull View view, @NotNull ShopCardBannerAdapter shopCardBannerAdapter) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(shopCardBannerAdapter, "mAdapter");
            this.adapter = shopCardBannerAdapter;
            ((LinearLayout) view.findViewById(R.id.rl_package_top_one)).setOnClickListener(this);
        }

        @Override
        public void onClick(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "v");
            Objects.requireNonNull(this.adapter);
        }
    }

    public ShopCardBannerAdapter(@NotNull List<CommodityCardBean> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    /**
     * Order matters here: texts are set first, then tag visibility, then background and text
     * colours. The checked branch returns early so the unchecked styling after it never overwrites
     * it.
     */
    @Override
    public void onBindView(ViewHolder viewHolder, CommodityCardBean commodityCardBean, int i2, int i3) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(commodityCardBean, "data");
        Intrinsics.checkNotNullParameter(commodityCardBean, "t");
        ((ShapeTextView) viewHolder.itemView.findViewById(R.id.tv_package_top_one_title)).setText(commodityCardBean.getSmallRemark());
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_package_top_one_date)).setText(commodityCardBean.getCommodityName());
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_package_top_one_money)).setText(UiExt.priceText(commodityCardBean.getPresentPrice()));
        // z ends true only when the remark is non-null and non-empty. For example, a remark of ""
        // or null gives false and hides the tag, and any other text shows it. The tag's text is
        // set afterwards in both cases.
        boolean z = true;
        if (commodityCardBean.getSmallRemark() == null || commodityCardBean.getSmallRemark().length() == 0) {
            z = false;
        }
        if (!z) {
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tvTag);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.tvTag");
            ViewExtKt.hide(textView);
        } else {
            TextView textView2 = (TextView) viewHolder.itemView.findViewById(R.id.tvTag);
            Intrinsics.checkNotNullExpressionValue(textView2, "itemView.tvTag");
            ViewExtKt.show(textView2);
        }
        ((TextView) viewHolder.itemView.findViewById(R.id.tvTag)).setText(commodityCardBean.getSmallRemark());
        // Checked look: radius 8, a stroke of width 1, a gradient at angle 270, and one darker
        // text colour on the name, money unit and price.
        if (commodityCardBean.isChecked()) {
            LinearLayout linearLayout = (LinearLayout) viewHolder.itemView.findViewById(R.id.rl_package_top_one);
            Context contextOfLayout = UiHelper.contextOfLayout(linearLayout, "this.context", "context");
            // A fresh ShapeBuilder is built on each bind, so no setting from an earlier bind is
            // carried into this one.
            ShapeBuilder shapeBuilder = new ShapeBuilder(contextOfLayout, null);
            shapeBuilder.setRadius(8);
            shapeBuilder.setStroke(1, 2131099829);
            Context contextOfLayout2 = UiHelper.contextOfLayout(linearLayout, "this.context", "context");
            ShapeBuilder shapeBuilder2 = shapeBuilder;
            TagDrawable.ShapeConfigBuilder newColoredBuilder = UiHelper.newColoredBuilder(contextOfLayout2, -1, null, 2131099880, 2131099901);
            newColoredBuilder.setAngle(270);
            // shapeBuilder2 is the same object as shapeBuilder, so this puts the gradient on the
            // builder that is applied next.
            shapeBuilder2.gradient = newColoredBuilder.build();
            // applyTo comes after the radius, stroke and gradient are all set, so all three are
            // part of the background it applies.
            shapeBuilder.applyTo(linearLayout);
            ((TextView) viewHolder.itemView.findViewById(R.id.tv_package_top_one_money_unit)).setTextColor(Color.parseColor("#935D34"));
            ((TextView) viewHolder.itemView.findViewById(R.id.tv_package_top_one_date)).setTextColor(Color.parseColor("#935D34"));
            ((TextView) viewHolder.itemView.findViewById(R.id.tv_package_top_one_money)).setTextColor(Color.parseColor("#935D34"));
            // Returning here skips the unchecked styling that follows.
            return;
        }
        // Unchecked look: same radius and gradient angle but no stroke, different gradient
        // colours, and a light text colour on the same three views.
        LinearLayout linearLayout2 = (LinearLayout) viewHolder.itemView.findViewById(R.id.rl_package_top_one);
        Context contextOfLayout3 = UiHelper.contextOfLayout(linearLayout2, "this.context", "context");
        ShapeBuilder shapeBuilder3 = new ShapeBuilder(contextOfLayout3, null);
        shapeBuilder3.setRadius(8);
        Context contextOfLayout4 = UiHelper.contextOfLayout(linearLayout2, "this.context", "context");
        ShapeBuilder shapeBuilder4 = shapeBuilder3;
        TagDrawable.ShapeConfigBuilder newColoredBuilder2 = UiHelper.newColoredBuilder(contextOfLayout4, -1, null, 2131099764, 2131099771);
        newColoredBuilder2.setAngle(270);
        shapeBuilder4.gradient = newColoredBuilder2.build();
        shapeBuilder3.applyTo(linearLayout2);
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_package_top_one_date)).setTextColor(Color.parseColor("#FFEDD5"));
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_package_top_one_money_unit)).setTextColor(Color.parseColor("#FFEDD5"));
        ((TextView) viewHolder.itemView.findViewById(R.id.tv_package_top_one_money)).setTextColor(Color.parseColor("#FFEDD5"));
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The page is inflated with attachToRoot false because the banner's RecyclerView attaches
        // it itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vp_item_shop_banner_card, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new ViewHolder(inflate, this);
    }
}
