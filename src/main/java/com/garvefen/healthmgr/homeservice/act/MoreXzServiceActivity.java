/*
 * Screen that shows a vertical list of commodities supplied by the launching intent and opens a
 * service detail page for the one tapped. initView offsets the title bar, reads the parcelable
 * list, binds it with CommodityViewBinder and installs a click handler. initData is empty, so this
 * screen makes no requests of its own.
 */
package com.garvefen.healthmgr.homeservice.act;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.act.AdaptActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.bean.CommodityDTO;
import com.garvefen.healthmgr.homeservice.fragment.ServiceIntroduceFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoreXzServiceActivity extends AdaptActivity {
    /**
     * Replaced in initView by the intent's list; a missing extra leaves an empty list and an empty
     * screen.
     */
    public List<CommodityDTO> commodities = new ArrayList();

    @Override
    @RequiresApi(24)
    public void initView() {
        TitleBar title_bar = (TitleBar) findViewById(R.id.title_bar);
        Intrinsics.checkNotNullExpressionValue(title_bar, "title_bar");
        adaptTopMargin(title_bar, null);
        ArrayList<CommodityDTO> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("commodity");
        if (parcelableArrayListExtra == null) {
            parcelableArrayListExtra = new ArrayList<>();
        }
        this.commodities = parcelableArrayListExtra;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.service_rv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "service_rv");
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        // Rows are bound from this.commodities, and itemClick later hands the handler the bound
        // data list and the tapped position.
        RecyclerViewExtKt.bindData(recyclerView, this.commodities, R.layout.app_item_more_commdity, CommodityViewBinder.INSTANCE);
        // Opens the service detail page for the tapped commodity
        final class CommodityClickHandler extends Lambda implements Function3 {
            @Override
            public Object invoke(Object dataObj, Object holderObj, Object positionObj) {
                List list = (List) dataObj;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObj;
                int position = ((Number) positionObj).intValue();
                Intrinsics.checkNotNullParameter(list, "data");
                Intrinsics.checkNotNullParameter(holder, "$noName_1");
                Bundle bundle = new Bundle();
                // A tap at position 2 sends the third commodity's id under the key productId.
                bundle.putInt("productId", ((CommodityDTO) list.get(position)).getCommodityId());
                // intentOf builds an intent that starts AppointServiceDetailActivity showing
                // ServiceIntroduceFragment, with the bundle as the fragment's arguments.
                Intent intent = QMUIFragmentActivity.intentOf(MoreXzServiceActivity.this, AppointServiceDetailActivity.class,
                        ServiceIntroduceFragment.class, bundle);
                MoreXzServiceActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }

            public CommodityClickHandler() {
                super(3);
            }
        }
        RecyclerViewExtKt.itemClick(recyclerView, new CommodityClickHandler());
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_more_services;
    }
}
