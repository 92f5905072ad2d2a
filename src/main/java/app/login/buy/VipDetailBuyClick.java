/*
 * Opens LoginBuyActivity from the price-detail screen and carries the activity's commodityCard as
 * an extra under "CommodityCardBean". CommonExtKt.toBundle turns the single pair into a Bundle,
 * which is copied onto the intent.
 */
package app.login.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.healthmgr.homeservice.bean.CommodityCardBean;
import com.garvefen.healthmgr.login.act.LoginBuyActivity;
import com.garvefen.healthmgr.login.act.VipPriceDetailActivity;
import com.garvefen.common.androidktx.core.CommonExtKt;

public final class VipDetailBuyClick implements View.OnClickListener {

    public final VipPriceDetailActivity activity;

    public VipDetailBuyClick(VipPriceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VipPriceDetailActivity activity = this.activity;
        kotlin.Pair[] pairs = new kotlin.Pair[1];
        // The card is read when the button is clicked, not when the listener is created.
        CommodityCardBean commodityCardBean = activity.commodityCard;
        pairs[0] = new kotlin.Pair<>("CommodityCardBean", commodityCardBean);
        Intent intent = new Intent(activity, LoginBuyActivity.class);
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairs);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
