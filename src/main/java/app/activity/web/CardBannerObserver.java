/*
 * Rebuilds the product card banner each time a card-list Resource arrives. On success it copies
 * the cards into activity.commodityCards, marks one card as checked, passes it to showCommodity,
 * and then builds a ShopCardBannerAdapter over that list. It also sets up the Banner view, opening
 * on page activity.columnCount. The preselected card is the one whose id equals
 * activity.commodityId, or the first card when commodityId is -1. Any other status leaves
 * commodityCards empty and the banner untouched.
 */
package app.activity.web;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.BaseVipProductActivity;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;
import com.garvefen.healthmgr.vipcenter.adapter.ShopCardBannerAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.network.Status;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardBannerObserver implements Observer {
    public final  BaseVipProductActivity activity;
    @Override
    public final void onChanged(Object obj) {
        Resource data = (Resource) obj;
        int defaultValue = BaseVipProductActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Cleared on every emission, failures included, so the list never mixes cards from two
        // responses.
        activity.commodityCards.clear();
        if (data.getStatus() == Status.SUCCESS) {

            Collection commodityCards = (List) data.getData();
            // A null list turns into null here and checkNotNull throws, so a successful Resource
            // must carry a list. An empty list skips selection but still builds the banner below.
            Boolean isEmpty = commodityCards == null ? null : commodityCards.isEmpty();
            Intrinsics.checkNotNull(isEmpty);
            if (!isEmpty) {
                ArrayList<CommodityCardBean> bannerCards = activity.commodityCards;
                Object newCards = data.getData();
                Intrinsics.checkNotNull(newCards);
                bannerCards.addAll((Collection) newCards);

                // -1 means no product was requested. Any other value is matched against each
                // card's id.
                if (activity.commodityId != -1) {
                    Iterator it = activity.commodityCards.iterator();

                    // The loop never breaks. If several cards share the id, each is checked, and
                    // the last match sets columnCount and is shown. If none matches, columnCount
                    // keeps its earlier value.
                    for (int index = 0; it.hasNext(); index++) {
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        CommodityCardBean commodityCardBean = (CommodityCardBean) it.next();
                        if (commodityCardBean.getCommodityId() == activity.commodityId) {
                            activity.commodityCards.get(index).setChecked(true);
                            String h5ShareUrl = activity.commodityCards.get(index).getH5ShareUrl();
                            if (h5ShareUrl != null) {
                                Intrinsics.checkNotNullParameter(h5ShareUrl, "<set-?>");
                            }
                            // This becomes the banner's starting page; for example, a match at
                            // index 2 opens the banner on the third card.
                            activity.columnCount = index;
                            CommodityCardBean bannerCardBean = activity.commodityCards.get(index);
                            Intrinsics.checkNotNullExpressionValue(bannerCardBean, "list[index]");
                            activity.showCommodity(bannerCardBean);

                        }
                    }

                } else {
                    activity.columnCount = 0;
                    // Element 0 exists because this branch runs only for a non-empty list.
                    activity.commodityCards.get(0).setChecked(true);
                    String firstShareUrl = activity.commodityCards.get(0).getH5ShareUrl();
                    if (firstShareUrl != null) {
                        Intrinsics.checkNotNullParameter(firstShareUrl, "<set-?>");
                    }
                    CommodityCardBean firstCard = activity.commodityCards.get(0);
                    Intrinsics.checkNotNullExpressionValue(firstCard, "list[0]");
                    activity.showCommodity(firstCard);

                }

            }
            // The adapter and the page listener share this one adapter instance. setCurrentItem
            // then uses the columnCount chosen above, without animation.
            ShopCardBannerAdapter adapter = new ShopCardBannerAdapter(activity.commodityCards);
            ((Banner) activity.findViewById(R.id.vp_card_banner)).addBannerLifecycleObserver(activity).setAdapter(adapter, false).setBannerGalleryEffect(1, 97, 16, 1.0f).addOnPageChangeListener(new ShopBannerPageListener(activity, adapter)).setCurrentItem(activity.columnCount, false);

        }
    }

    public CardBannerObserver( BaseVipProductActivity baseVipProductActivity) {
        activity = baseVipProductActivity;
    }
}
