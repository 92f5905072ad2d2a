/*
 * Reacts to a config-link resource by wiring click handlers onto two cards in the fragment's view.
 * Work happens only when the status ordinal is 0 and the data is non-null. The same ConfigLinkBean
 * then goes into a WebLinkClick for the company card and another for the super-recommend card,
 * which differ only by their first argument, 0 and 1. Each qualifying emission builds fresh
 * listeners around the latest bean.
 */
package app.vipcenter.callback2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.bean.ConfigLinkBean;
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.view.ViewExtKt;
import unnamed.WebLinkClick;

/**
 * 卡片点击观察者
 */
public final class CardClickObserver implements Observer {
    /**
     * Fragment whose view holds both cards and which each WebLinkClick receives.
     */
    public final NewMyFragment fragment;

    public CardClickObserver(NewMyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewMyFragment this$0 = fragment;
        Resource resource = (Resource) obj;
        int defaultTabId = NewMyFragment.DEFAULT_TAB_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any status whose ordinal is not 0 returns before touching the views, so the cards keep
        // whatever listeners they already had.
        if (resource.getStatus().ordinal() != 0) {
            return;
        }
        ConfigLinkBean configLinkBean = (ConfigLinkBean) resource.getData();
        if (configLinkBean == null) {
            return;
        }
        View view = this$0.getView();
        View companyCardView = view == null ? null : view.findViewById(R.id.company_card_view);
        // Requires the fragment's view to exist and contain this card; a null from either lookup
        // makes this check throw.
        Intrinsics.checkNotNullExpressionValue(companyCardView, "company_card_view");
        ViewExtKt.onClickWithView(companyCardView, new WebLinkClick(0, configLinkBean, this$0));
        View view2 = this$0.getView();
        View superRecommendCard = view2 == null ? null : view2.findViewById(R.id.superRecommendCard);
        Intrinsics.checkNotNullExpressionValue(superRecommendCard, "superRecommendCard");
        ViewExtKt.onClickWithView(superRecommendCard, new WebLinkClick(1, configLinkBean, this$0));
    }
}
