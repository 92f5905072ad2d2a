/*
 * Binds each product to a row showing its name, a suit section that is visible only for type 3
 * products, and a label for how many uses it includes.
 */
package com.garvefen.healthmgr.homeservice.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.obratra.bean.Product;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.support.UiHelper;

public final class ProContainAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder baseViewHolder, Product product) {
        String str;
        BaseViewHolder holder = baseViewHolder;
        Product item = product;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(R.id.serviceName, item.getProductName());
        holder.setGone(R.id.layout_suit, item.getType() != 3);
        // -1 means no limit and shows a fixed label instead of a count; otherwise the label is the
        // prefix followed by num and the unit name, so num 5 with unit 次 gives 包含5次.
        if (item.getNum() == -1) {
            str = "无限次";
        } else {
            StringBuilder newBuilderFromString = UiHelper.newBuilderFromString("包含");
            newBuilderFromString.append(item.getNum());
            newBuilderFromString.append(item.getUnitName());
            str = newBuilderFromString.toString();
        }
        holder.setText(R.id.tv_pro_num, str);
    }

    /**
     * When bit 0 of i2 is set, the item_service_contains layout is used and i is ignored.
     */
    public ProContainAdapter(int i, List list, int i2) {
        super((i2 & 1) != 0 ? (int) R.layout.item_service_contains : i, list);
    }
}
