package com.garvefen.healthmgr.act;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LiveData;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.ArrayList;

import app.activity.web.CardBannerObserver;
import app.data.livedata.CommodityCardListLoader;

/**
 * Membership cards on sale (new/api/commodity/saleMembershipList) as a banner; the selected card's
 * name and details show below it, and subclasses put their actions into fl_fragment_layout.
 * Extras: "title", and "commodityId" of the card to select first (-1: the first card).
 */
public abstract class BaseVipProductActivity extends TitleBarActivity {
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList<CommodityCardBean> commodityCards = new ArrayList<>();
    /**
     * Read from the "commodityId" extra in initView; -1 means none was given.
     */
    public int commodityId = -1;
    /** Banner page shown. */
    public int columnCount;
    /** Index of the checked card. */
    public int spanCount;
    public CommodityCardBean commodityCard;
    public JkServiceViewModel jkServiceViewModel;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vip_product;
    }

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        // "会员服务" is the title when no "title" extra is given.
        getTitleBar().setTitle(title == null ? "会员服务" : title);
        commodityId = getIntent().getIntExtra("commodityId", -1);
    }

    @Override
    public void initData() {
        jkServiceViewModel = ActivityExtKt.getVM(this, JkServiceViewModel.class);
        jkServiceViewModel.commodityCards.observe(this, new CardBannerObserver(this));
        // The observer builds the banner from the loaded cards.
        jkServiceViewModel.commodityCards.setSource((LiveData) new CommodityCardListLoader(jkServiceViewModel.getServiceApi()).result);
    }

    /** Makes card the selected one and shows its name and details. */
    public final void showCommodity(CommodityCardBean card) {
        // card must not be null.
        commodityCard = card;
        ((TextView) findViewById(R.id.tv_commodity_name)).setText(card.getCommodityName());
        String detail = card.getCommodityDetail();
        ((TextView) findViewById(R.id.tv_commodity_detail)).setText(detail == null ? "" : HtmlCompat.fromHtml(detail, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Runs after commodityCard and both texts are set, so overrides can read them.
        onCommodityShown();
    }

    /** Called after a card was selected; commodityCard is set. */
    public void onCommodityShown() {
    }
}
