/*
 * Supplies the banner library with one full-size, centre-cropped ImageView page per ShopBanner and
 * loads that banner's thumbUrl into the page when it is bound.
 */
package com.garvefen.healthmgr.obratra.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.healthmgr.obratra.bean.ShopBanner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of the shop: each page shows the banner's thumbUrl, cropped to fill.
 */
public final class ShopBannerAdapter extends BannerAdapter<ShopBanner, ShopBannerAdapter.BannerViewHolder> {

    /**
     * The list goes straight to BannerAdapter, which calls onCreateHolder to build a page and
     * onBindView to fill it.
     */
    public ShopBannerAdapter(List<ShopBanner> banners) {
        super(banners);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code with MATCH_PARENT both ways so each page fills the banner, and
        // CENTER_CROP trims the image to fill it rather than leaving empty bars.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ShopBanner data, int position, int size) {
        // Only thumbUrl is used and position and size are ignored, so a banner shows the same
        // image on whichever page it lands.
        ImageViewExtKt.load(holder.imageView, data.getThumbUrl(), 0, 0, false, false, 0, false, false);
    }

    /**
     * The page view is the ImageView itself, so the holder keeps it directly and needs no lookup.
     */
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
