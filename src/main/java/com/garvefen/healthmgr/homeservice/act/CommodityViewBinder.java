/*
 * Stateless three-argument binder that fills one commodity row: the name and short remark go into
 * two text views and the thumbnail into an image view. MoreXzServiceActivity passes the single
 * INSTANCE to RecyclerViewExtKt.bindData, which calls it with a view holder, the CommodityDTO and
 * its position.
 */
package com.garvefen.healthmgr.homeservice.act;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.widget.ImageView;

import com.lxj.easyadapter.ViewHolder;
import com.garvefen.healthmgr.homeservice.bean.CommodityDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommodityViewBinder extends Lambda implements Function3 {
    public static final CommodityViewBinder INSTANCE = new CommodityViewBinder();

    public CommodityViewBinder() {
        super(3);
    }

    @Override
    public Object invoke(Object holderObj, Object dataObj, Object positionObj) {
        ViewHolder holder = (ViewHolder) holderObj;
        CommodityDTO dto = (CommodityDTO) dataObj;
        ((Number) positionObj).intValue();
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(dto, "tData");
        holder.setText(2131362554, dto.getCommodityName());
        holder.setText(2131362553, dto.getSmallRemark());
        // The thumbnail loads through ImageViewExtKt with every remaining argument left at 0 or
        // false.
        ImageViewExtKt.load((ImageView) holder.getView(2131363021), dto.getThumbnail(), 0, 0, false, false, 0, false, false);
        return Unit.INSTANCE;
    }
}
