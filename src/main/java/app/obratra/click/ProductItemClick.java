/*
 * Handles a tap on a product item: it logs a click event, then opens ProIntroduceActivity with the
 * item's commodity id in the extras. The adapter supplies the context and the bean supplies the
 * commodity, and both are fixed when the handler is built.
 */
package app.obratra.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.healthmgr.homeservice.act.ProIntroduceActivity;
import com.garvefen.healthmgr.obratra.adapter.ProductAdapter;
import com.garvefen.healthmgr.obratra.bean.Commodity;
import com.garvefen.healthmgr.obratra.bean.ProductBean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.support.UiHelper;
import app.vm.coroutine.AppSession;

public final class ProductItemClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final ProductBean bean;
    public final ProductAdapter adapter;

    public ProductItemClick(ProductAdapter productAdapter, ProductBean productBean) {
        // The 1 passed to Lambda is the arity, matching the single View parameter of invoke.
        super(1);
        this.adapter = productAdapter;
        this.bean = productBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        AppSession.INSTANCE.trackBuriedPoint("commodity_item_click", 2, "commodity_rec_page", "");
        Context context = this.adapter.getContext();
        Commodity commodity = this.bean.getCommodity();
        // A bean without a commodity still opens the page, but the bundle then carries a null
        // commodityId.
        Integer commodityId = commodity == null ? null : Integer.valueOf(commodity.getCommodityId());
        Pair[] pairs = new Pair[]{new Pair<>("commodityId", commodityId)};
        Intent intent = new Intent(context, ProIntroduceActivity.class);
        // 268435456 (FLAG_ACTIVITY_NEW_TASK) lets a context that is not an Activity start it.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        Bundle bundle = CommonExtKt.toBundle(pairs);
        UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
        return Unit.INSTANCE;
    }
}
