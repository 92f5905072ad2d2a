/*
 * Keeps the commodity card selection in BaseVipProductActivity in step with the banner page. On
 * each page selection it unchecks the previous card, checks the new one, records the position in
 * both spanCount and columnCount, refreshes the affected adapter items and shows the chosen
 * commodity; the scroll callbacks do nothing.
 */
package app.activity.web;

import com.garvefen.healthmgr.act.BaseVipProductActivity;
import com.garvefen.healthmgr.vipcenter.adapter.ShopCardBannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

public final class ShopBannerPageListener implements OnPageChangeListener {
    public final BaseVipProductActivity activity;
    public final ShopCardBannerAdapter adapter;

    public ShopBannerPageListener(BaseVipProductActivity activity, ShopCardBannerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        BaseVipProductActivity activity = this.activity;
        ShopCardBannerAdapter adapter = this.adapter;
        int i = activity.spanCount;
        // Skipping when the position is unchanged avoids unchecking the card that is checked again
        // just below; e.g. moving from 0 to 2 unchecks card 0 and refreshes item 0.
        if (position != i) {
            activity.commodityCards.get(i).setChecked(false);
            adapter.notifyItemChanged(activity.spanCount);
        }
        activity.spanCount = position;
        // position must be a valid index into commodityCards, or get throws.
        activity.commodityCards.get(position).setChecked(true);
        activity.columnCount = position;
        adapter.notifyItemChanged(position);
        activity.showCommodity(activity.commodityCards.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
