/*
 * Observer for the paged order history. On success it stores the current page and total pages,
 * toggles the empty view, and then either replaces the orders (first page) or appends to them
 * (later pages). After each update it pushes the full list to the recycler view. The refresh
 * indicator stops after success or failure, but not while loading.
 */
package app.vipcenter.callback;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vipcenter.act.OrderManagerActivity;
import com.garvefen.healthmgr.vipcenter.bean.HistoryOrderBean;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListObserver implements Observer {
    public final OrderManagerActivity activity;

    public OrderListObserver(OrderManagerActivity orderManagerActivity) {
        this.activity = orderManagerActivity;
    }

    public final void onChanged(Object obj) {
        OrderManagerActivity orderManagerActivity = this.activity;
        Resource resource = (Resource) obj;
        int i2 = OrderManagerActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(orderManagerActivity, "this$0");
        int ordinal = resource.getStatus().ordinal();
        if (ordinal == 0) {
            HistoryOrderBean historyOrderBean = (HistoryOrderBean) resource.getData();
            if (historyOrderBean != null) {
                // currentPage and totalPages are kept on the activity, which uses them for later
                // page requests.
                orderManagerActivity.currentPage = historyOrderBean.getCurrent();
                orderManagerActivity.totalPages = historyOrderBean.getPages();
                // The empty view shows only when this is the first page and it has no records. An
                // empty later page keeps the list visible.
                if (!orderManagerActivity.firstPage || !historyOrderBean.getRecords().isEmpty()) {
                    ((LinearLayout) orderManagerActivity.findViewById(R.id.empty_view)).setVisibility(8);
                    ((RecyclerView) orderManagerActivity.findViewById(R.id.reser_rv)).setVisibility(0);
                } else {
                    ((LinearLayout) orderManagerActivity.findViewById(R.id.empty_view)).setVisibility(0);
                    ((RecyclerView) orderManagerActivity.findViewById(R.id.reser_rv)).setVisibility(8);
                }
                // On the first page the old orders are cleared and the empty list is pushed before
                // the new records are added, so a refresh replaces the list instead of growing it.
                if (orderManagerActivity.firstPage && orderManagerActivity.orders.size() > 0) {
                    orderManagerActivity.orders.clear();
                    RecyclerView recyclerView = (RecyclerView) orderManagerActivity.findViewById(R.id.reser_rv);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "reser_rv");
                    RecyclerViewExtKt.updateData(recyclerView, orderManagerActivity.orders);
                }
                // Records are appended in the order received. For example, 10 records on page 1
                // followed by 10 on page 2 give 20 rows.
                orderManagerActivity.orders.addAll(historyOrderBean.getRecords());
                RecyclerView recyclerView2 = (RecyclerView) orderManagerActivity.findViewById(R.id.reser_rv);
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "reser_rv");
                RecyclerViewExtKt.updateData(recyclerView2, orderManagerActivity.orders);
            }
            // This runs even when the data is null, so a successful but empty response still stops
            // the refresh.
            orderManagerActivity.finishRefreshing();
        } else if (ordinal == 1) {
            orderManagerActivity.finishRefreshing();
        }
    }
}
