package app.obratra.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.just.agentweb.LogUtils;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;
import com.garvefen.healthmgr.obratra.adapter.ProductAdapter;
import com.garvefen.healthmgr.obratra.bean.Commodity;
import com.garvefen.healthmgr.obratra.bean.ProductBean;

import n1.Pair;
import n1.Unit;
import n1.t.a.Function1;
import n1.t.b.Lambda;

import app.vm.coroutine.AppSession;

/**
 * Click handler for a product item. It records a tracking event and then opens the product
 * introduction screen for that commodity.
 */
public final class ProductItemClick extends Lambda implements Function1<View, Unit> {
    public final ProductBean bean;
    public final ProductAdapter adapter;

    public ProductItemClick(ProductAdapter productAdapter, ProductBean productBean) {
        super(1);
        this.adapter = productAdapter;
        this.bean = productBean;
    }

    @Override // n1.t.a.Function1
    public Unit invoke(View view) {
        AppSession.trackEvent(AppSession.instance, "commodity_item_click", 2, "commodity_rec_page", null, 8);
        Context context = this.adapter.i();
        Commodity commodity = this.bean.getCommodity();
        // When the bean has no commodity, commodityId is passed as null instead of failing.
        Integer commodityId = commodity == null ? null : Integer.valueOf(commodity.getCommodityId());
        Pair[] pairs = new Pair[]{new Pair<>("commodityId", commodityId)};
        Intent intent = new Intent(context, ProIntroduceActivity.class);
        // An Intent is never an Activity, so this branch always adds 268435456
        // (FLAG_ACTIVITY_NEW_TASK). That allows starting from a context that is not an Activity.
        if (!((Object) intent instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = LogUtils.l2(pairs);
        s.c.a.a.a.A0(bundle, intent, bundle, context, intent);
        return Unit.INSTANCE;
    }
}
