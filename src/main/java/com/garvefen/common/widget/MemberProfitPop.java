/*
 * Shows a customer's service items in a bottom popup and opens a page for the item that is tapped.
 * The constructor stores the items and the customer id. onCreate finds rvProfits in the
 * popup_member_profit layout, binds each item's name through ServiceNameBinder and attaches
 * ItemClickAction. A tap on the report item starts ReportActivity with the customer id in a
 * Bundle. Any other tap opens WebActivity on a URL built from the customer id and the item's
 * service id. The customer id is read at tap time, so setCustomerId affects later taps.
 */
package com.garvefen.common.widget;

import app.support.UiHelper;
import com.garvefen.common.androidktx.core.CommonExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvefen.common.R$id;
import com.garvefen.common.R$layout;
import com.garvefen.common.act.WebActivity;
import com.garvefen.common.bean.ServiceItem;
import com.garvefen.common.act.ReportActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberProfitPop extends BottomPopupView {
    /**
     * The list handed to bindData in onCreate. Replacing it with setServiceItem afterwards does
     * not change the list the adapter already received.
     */
    public ArrayList<ServiceItem> serviceItems;
    public String customerId;

    public final String getCustomerId() {
        return this.customerId;
    }

    public final void setCustomerId(String customerId) {
        Intrinsics.checkNotNullParameter(customerId, "<set-?>");
        this.customerId=customerId;
    }

    @Override
    public int getImplLayoutId() {

        return R$layout.popup_member_profit;
    }

    public final ArrayList<ServiceItem> getServiceItem() {
        return this.serviceItems;
    }

    public final void setServiceItem(ArrayList<ServiceItem> serviceItems) {
        Intrinsics.checkNotNullParameter(serviceItems, "<set-?>");
        this.serviceItems = serviceItems;
    }

    @Override
    protected void onCreate() {
        RecyclerView rvProfits=(RecyclerView) this.findViewById(R$id.rvProfits);
        Intrinsics.checkNotNullExpressionValue(rvProfits, "rvProfits");
        RecyclerViewExtKt.vertical(rvProfits, 3, false);
        RecyclerView rvProfits2=(RecyclerView) this.findViewById(R$id.rvProfits);
        Intrinsics.checkNotNullExpressionValue(rvProfits2, "rvProfits");
        // Each row uses adapter_member_item, and ServiceNameBinder.INSTANCE writes the item's
        // service name into it.
        RecyclerViewExtKt.bindData(rvProfits2, this.serviceItems, R$layout.adapter_member_item, ServiceNameBinder.INSTANCE);

        // The three-argument function that RecyclerViewExtKt.itemClick calls with the adapter's
        // data list, the tapped holder and the boxed position. invoke unboxes these and returns
        // Unit, as a Kotlin Function3 must.
        final class ItemClickAction extends Lambda implements Function3 {
            ItemClickAction() {
                super(3);
            }

            @Override
            public Object invoke( Object data, Object holder, Object position) {
                this.onItemClick(  (List)data,(RecyclerView.ViewHolder)holder, ((Number)position).intValue());
                return Unit.INSTANCE;
            }

            public final void onItemClick( List data, RecyclerView.ViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Intrinsics.areEqual compares null-safely, so an item whose service name is null
                // falls through to the web branch and does not throw.
                if(Intrinsics.areEqual(((ServiceItem) data.get(position)).getServiceName(), "体检报告")) {
                    Context context = MemberProfitPop.this.getContext();
                    // With no context the report tap does nothing.
                    if (context != null) {
                        Pair[] pairs = new Pair[1];
                        // The customer id is packed under the key customer_id, and
                        // CommonExtKt.toBundle turns the pair array into the Bundle given to the
                        // launch helper.
                        pairs[0] = new Pair<>("customer_id", MemberProfitPop.this.getCustomerId());
                        Intent intent = new Intent(context, ReportActivity.class);
                        if (!((Object) intent instanceof Activity)) {
                            intent.addFlags(268435456);
                        }
                        Bundle bundle = CommonExtKt.toBundle(pairs);
                        UiHelper.startContextActivity(bundle, intent, bundle, context, intent);
                    }
                } else {
                    WebActivity.Companion companion = WebActivity.Companion;
                    String serviceName = ((ServiceItem) data.get(position)).getServiceName();
                    // The URL is a fixed customer-service address followed by the customer_id and
                    // service_id query values, appended as given. For example, customer c1 and
                    // service 7 end in ?customer_id=c1&service_id=7.
                    String url = UiHelper.newBuilderFromString("https://service.example/customer-service/?customer_id=")
                            .append(MemberProfitPop.this.getCustomerId()).append("&service_id=")
                            .append(((ServiceItem) data.get(position)).getServiceId()).toString();
                    Context context = MemberProfitPop.this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    companion.start(serviceName, url, context);
                }

            }
        }
        // The listener goes on the same RecyclerView that was bound above, so position indexes the
        // serviceItems list.
        RecyclerViewExtKt.itemClick(rvProfits2, new ItemClickAction());
    }

    /**
     * All three arguments must be non-null, and Intrinsics throws NullPointerException naming the
     * first one that is null. onCreate later reads both stored fields.
     */
    public MemberProfitPop(Context context, ArrayList<ServiceItem> serviceItem, String customerId) {
        super(context);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceItem, "serviceItem");
        Intrinsics.checkNotNullParameter(customerId, "customerId");

        this.serviceItems = serviceItem;

        this.customerId = customerId;
    }
}
