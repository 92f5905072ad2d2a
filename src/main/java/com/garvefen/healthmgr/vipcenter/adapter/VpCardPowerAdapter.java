/*
 * Shows card powers as banner pages. Each page gets the power name in a font from the app assets,
 * its intro text, its logo and a lock badge controlled by getNum. A count above zero hides the
 * badge. Zero or less shows it with a coloured, partly rounded background and a lock image.
 */
package com.garvefen.healthmgr.vipcenter.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.bean.PowerDetailBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.garvefen.common.widget.shape.ShapeBuilder;

public final class VpCardPowerAdapter extends BannerAdapter<PowerDetailBean, VpCardPowerAdapter.ViewHolder> {

    /**
     * Same list reference that is passed to the base class.
     */
    @NotNull
    public List<PowerDetailBean> items;

    public static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHolder(@NotNull View view, @NotNull VpCardPowerAdapter vpCardPowerAdapter) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            Intrinsics.checkNotNullParameter(vpCardPowerAdapter, "mAdapter");
        }

        @Override
        public void onClick(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "v");
        }
    }

    public VpCardPowerAdapter(@NotNull List<PowerDetailBean> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    @Override
    public void onBindView(ViewHolder viewHolder, PowerDetailBean powerDetailBean, int i2, int i3) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(powerDetailBean, "data");
        Intrinsics.checkNotNullParameter(powerDetailBean, "it");
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tvCardName);
        textView.setText(powerDetailBean.getPowerName());
        // The font is loaded by a path relative to the app's assets folder, so the file has to
        // ship under fonts/ there.
        textView.setTypeface(Typeface.createFromAsset(textView.getResources().getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        ((TextView) viewHolder.itemView.findViewById(R.id.tvCardRemark)).setText(powerDetailBean.getIntro());
        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.imPowerLogo);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.imPowerLogo");
        // Loads the logo into imPowerLogo.
        ImageViewExtKt.load(imageView, powerDetailBean.getLogo(), 0, 0, false, false, 0, false, false);
        // Both branches set the badge's visibility, so a recycled page never keeps the wrong
        // state. For example, num 3 sets 8 (GONE) and returns, while num 0 or -1 falls through to
        // the locked styling.
        if (powerDetailBean.getNum() > 0) {
            ((ImageView) viewHolder.itemView.findViewById(R.id.imLock)).setVisibility(8);
            return;
        }
        // Locked power: show the lock badge
        ImageView imageView2 = (ImageView) viewHolder.itemView.findViewById(R.id.imLock);
        imageView2.setVisibility(0);
        Context context = imageView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        // The badge gets its own ShapeBuilder with a colour resource and radii 0, 12, 0, 12, so
        // only two corners are rounded. applyTo comes after both settings so they are applied
        // together.
        ShapeBuilder shapeBuilder = new ShapeBuilder(context, null);
        shapeBuilder.backgroundColor = 2131099760;
        shapeBuilder.setRadius(0, 12, 0, 12);
        shapeBuilder.applyTo(imageView2);
        // The lock image is the view's content and sits on top of the shaped background set just
        // before, which stays in place.
        imageView2.setImageResource(2131231286);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The page is inflated with attachToRoot false because the banner's RecyclerView attaches
        // it itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vp_item_banner_card_power, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new ViewHolder(inflate, this);
    }
}
