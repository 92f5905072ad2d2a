/*
 * Shows the VIP product detail and picks one of two bottom panels by whether a phone number
 * arrived in the intent. initView stores the number, inflates the apply or the pay panel into
 * fl_fragment_layout and keeps it as child. The onCommodityShown override fills the price into the
 * pay panel. An empty number leads to the apply panel with VipDetailBuyClick, and a non-empty one
 * leads to the pay panel with VipDetailPayClick and a service link that dials through
 * CallServiceAction.
 */
package com.garvefen.healthmgr.login.act;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.BaseVipProductActivity;
import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;

import app.ui.view.ViewExtKt;
import app.login.buy.VipDetailBuyClick;
import app.login.buy.VipDetailPayClick;
import app.support.UiExt;

public final class VipPriceDetailActivity extends BaseVipProductActivity {
    public static final int DEFAULT_CODE = 0;
    public View child;
    /**
     * Empty until initView copies the intent's phone extra; an empty value means the apply panel
     * is shown.
     */
    public String phoneNumber = "";

    @Override
    public void onCommodityShown() {
        // Only the pay panel gets a price: a currency sign and the card's present price text, or
        // an empty price when there is no card or its price text is empty. It relies on child
        // having been set by initView.
        String phoneNumber = this.phoneNumber;
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            ((TextView) this.getChild().findViewById(R.id.tv_money_left)).setText("￥");
            CommodityCardBean card = this.commodityCard;
            if (!TextUtils.isEmpty(card == null ? null : UiExt.priceText(card.getPresentPrice()))) {
                TextView tvMoney = (TextView) this.getChild().findViewById(R.id.tv_money);
                CommodityCardBean currentCard = this.commodityCard;
                tvMoney.setText(currentCard != null ? UiExt.priceText(currentCard.getPresentPrice()) : null);
            } else {
                ((TextView) this.getChild().findViewById(R.id.tv_money)).setText("");
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        String mobile = this.getIntent().getStringExtra("phone");
        if (mobile == null) {
            mobile = "";
        }

        this.phoneNumber = mobile;
        // Without a phone number the apply layout is shown, otherwise the pay layout
        if (mobile.isEmpty()) {
            // The panel is inflated against fl_fragment_layout for its layout params, but it is
            // added with addView only after its click handler is set.
            View view = LayoutInflater.from(this).inflate(2131558643, (LinearLayout) this.findViewById(R.id.fl_fragment_layout), false);
            this.setChild(view);
            ShapeTextView btnApply = (ShapeTextView) this.getChild().findViewById(R.id.btn_apply);
            btnApply.setOnClickListener(new VipDetailBuyClick(this));
            ((LinearLayout) this.findViewById(R.id.fl_fragment_layout)).addView(this.getChild());
        } else {
            View view = LayoutInflater.from(this).inflate(2131558659, (LinearLayout) this.findViewById(R.id.fl_fragment_layout), false);
            this.setChild(view);
            TextView btnPay = (TextView) this.getChild().findViewById(R.id.btnPay);
            btnPay.setOnClickListener(new VipDetailPayClick(this));
            TextView tvService = (TextView) this.getChild().findViewById(R.id.tv_service);
            // Tapping the service text dials the number from the app config, or does nothing when
            // no number is loaded.
            ViewExtKt.onClickWithView(tvService, CallServiceAction.INSTANCE);
            ((LinearLayout) this.findViewById(R.id.fl_fragment_layout)).addView(this.getChild());
        }
    }

    public final View getChild() {
        return this.child;
    }

    public final void setChild(View child) {
        this.child = child;
    }
}
