/*
 * Lists the user's service orders in a pull-to-refresh list that pages through history ten records
 * at a time and opens an order's detail screen on tap. initData fetches the view model, starts an
 * automatic refresh and attaches OrderListObserver to the history-order results. The refresh and
 * load-more callbacks ask the view model for page 1 or the next page. finishRefreshing stops both
 * animations and marks the list exhausted on the last page. Paging state lives in currentPage,
 * totalPages and firstPage, and initialized stops the first onResume from also requesting page 1.
 */
package com.garvefen.healthmgr.vipcenter.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import com.lxj.easyadapter.ViewHolder;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.base.BaseActivity;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;
import com.garvefen.healthmgr.vipcenter.bean.Record;
import com.garvefen.healthmgr.vipcenter.fragment.HistoryOrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.support.UiExt;
import app.ui.view.ViewExtKt;
import app.vipcenter.callback.OrderListObserver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public final class OrderManagerActivity extends TitleBarActivity implements OnRefreshLoadMoreListener {
    public static final int DEFAULT_FLAG;
    public JkServiceViewModel jkServiceViewModel;
    /**
     * Starts at 1 and is never written in this class. Until something else raises it, onLoadMore
     * requests nothing, and finishRefreshing reports no more data while currentPage is 1.
     */
    public int totalPages = 1;
    /**
     * True only between initData and the following onResume, which clears it.
     */
    public boolean initialized;
    /**
     * Backing list handed to bindData in initView. OrderItemBinder draws each row from it, and a
     * tapped row's record is looked up by position.
     */
    public List<Record> orders = new ArrayList();
    /**
     * Every loadHistoryOrders call in this class passes this value as the page size.
     */
    public final int pageSize = 10;

    /**
     * True for requests that load page 1 (refresh and resume) and false after a load-more request.
     */
    public boolean firstPage = true;
    /**
     * 1-based page last requested; within this class only onLoadMore changes it.
     */
    public int currentPage = 1;

    @Override
    public void initData() {
        // Setting initialized here makes the next onResume skip its own page-1 request.
        this.initialized = true;
        this.jkServiceViewModel = (JkServiceViewModel) ActivityExtKt.getVM(this, JkServiceViewModel.class);
        ((SmartRefreshLayout) findViewById(R.id.reser_sr)).autoRefresh();
        JkServiceViewModel jkServiceViewModel = this.jkServiceViewModel;
        if (jkServiceViewModel != null) {
            // The observer is given this activity and tied to its lifecycle, so LiveData stops
            // delivering results to it once the activity is destroyed.
            jkServiceViewModel.historyOrders.observe(this, new OrderListObserver(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
            throw null;
        }
    }

    @Override
    @RequiresApi(24)
    public void initView() {
        super.initView();
        getTitleBar().setLeftImage(ResourceExtKt.drawable(this, 2131231093));
        // The back icon is set first as a drawable, then again by id with 10 dp converted to
        // pixels.
        getTitleBar().setLeftImage(2131231093, ConvertUtils.dp2px(10.0f));
        getTitleBar().setTitleColor(ResourceExtKt.color(this, 2131099759));
        getTitleBar().setTitle("我的订单");
        getTitleBar().setBackground(ResourceExtKt.drawable(this, 2131100301));
        ((SmartRefreshLayout) findViewById(R.id.reser_sr)).setOnRefreshLoadMoreListener(this);
        // This activity is the refresh layout's listener, so both gestures arrive at onRefresh and
        // onLoadMore below.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.reser_rv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "reser_rv");
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        final class OrderItemBinder extends Lambda implements Function3 {
            public OrderItemBinder() {
                super(3);
            }

            @Override
            public Object invoke(Object holderObj, Object itemObj, Object positionObj) {
                ViewHolder holder = (ViewHolder) holderObj;
                Record record = (Record) itemObj;
                ((Number) positionObj).intValue();
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(record, "tData");
                // Each row shows the commodity name, the pay amount prefixed with ¥, the pay state
                // message and a thumbnail.
                holder.setText(2131362554, record.getCommodityName());
                holder.setText(2131362553, Intrinsics.stringPlus("¥", UiExt.priceText(record.getPayAmount())));
                String payStateMsg = record.getPayStateMsg();
                BaseActivity activity = OrderManagerActivity.this;
                TextView stateView = (TextView) holder.getView(2131363716);
                int payState = record.getPayState();
                // Pay state picks the message color: 1 and 2 each have their own color, and any
                // other value, including 0 or a negative one, gets a third.
                if (payState != 1) {
                    if (payState != 2) {
                        stateView.setTextColor(activity.getResources().getColor(2131099813));
                    } else {
                        stateView.setTextColor(activity.getResources().getColor(2131099757));
                    }
                } else {
                    stateView.setTextColor(activity.getResources().getColor(2131099891));
                }
                holder.setText(2131363716, payStateMsg);
                // This view is hidden on every bind, whatever the record holds.
                ViewExtKt.hide(holder.getView(2131363840));
                ImageViewExtKt.load((ImageView) holder.getView(2131363021), record.getCommodityThumbnail(), 0, 0, false, false,
                        0, false, false);
                return Unit.INSTANCE;
            }
        }
        RecyclerViewExtKt.bindData(recyclerView, this.orders, 2131559027, new OrderItemBinder());
        final class OrderItemClickHandler extends Lambda implements Function3 {
            public OrderItemClickHandler() {
                super(3);
            }

            @Override
            public Object invoke(Object dataObj, Object holderObj, Object positionObj) {
                List list = (List) dataObj;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObj;
                // position indexes the adapter's data list; tapping the third row opens the order
                // of list.get(2).
                int position = ((Number) positionObj).intValue();
                Intrinsics.checkNotNullParameter(list, "data");
                Intrinsics.checkNotNullParameter(holder, "$noName_1");
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", ((Record) list.get(position)).getOrderId());
                // The order id travels in the bundle under the key orderId to
                // AppointServiceDetailActivity, which hosts HistoryOrderDetailFragment.
                Intent intent = QMUIFragmentActivity.intentOf(OrderManagerActivity.this, AppointServiceDetailActivity.class,
                        HistoryOrderDetailFragment.class, bundle);
                OrderManagerActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        RecyclerViewExtKt.itemClick(recyclerView, new OrderItemClickHandler());
    }

    @Override
    public int getContentLayoutId() {
        return 2131558535;
    }

    public final void finishRefreshing() {
        // Stop both animations; no more data once the last page is reached
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.reser_sr);
        // Each lookup is null-checked, so calling this when the layout is absent does nothing
        // instead of throwing.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
        SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) findViewById(R.id.reser_sr);
        if (smartRefreshLayout2 != null) {
            smartRefreshLayout2.finishLoadMore();
        }
        SmartRefreshLayout smartRefreshLayout3 = (SmartRefreshLayout) findViewById(R.id.reser_sr);
        if (smartRefreshLayout3 != null) {
            // currentPage 3 with totalPages 3 sets the no-more-data flag and disables further
            // load-more; currentPage 2 of 3 clears the flag again.
            smartRefreshLayout3.setNoMoreData(this.currentPage == this.totalPages);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        int page = this.currentPage;
        // Requests the next page only while pages remain. With currentPage 1 and totalPages 3 it
        // asks for page 2; at page 3 of 3 nothing is requested.
        if (page < this.totalPages) {
            int nextPage = page + 1;
            // currentPage advances before the request is sent, so it holds the page being fetched,
            // not the last page received.
            this.currentPage = nextPage;
            this.firstPage = false;
            JkServiceViewModel jkServiceViewModel = this.jkServiceViewModel;
            if (jkServiceViewModel != null) {
                jkServiceViewModel.loadHistoryOrders(nextPage, this.pageSize);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
                throw null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after initData is skipped because initData already started an automatic
        // refresh. Every later resume, such as coming back from an order's detail screen, reloads
        // page 1.
        if (!this.initialized) {
            this.firstPage = true;
            JkServiceViewModel jkServiceViewModel = this.jkServiceViewModel;
            if (jkServiceViewModel != null) {
                jkServiceViewModel.loadHistoryOrders(1, this.pageSize);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
                throw null;
            }
        }
        // Cleared on every resume, so only the first one after initData is skipped.
        this.initialized = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // A pull-to-refresh always reloads page 1 with the same page size and leaves currentPage
        // as it is.
        this.firstPage = true;
        JkServiceViewModel jkServiceViewModel = this.jkServiceViewModel;
        if (jkServiceViewModel != null) {
            jkServiceViewModel.loadHistoryOrders(1, this.pageSize);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("jkServiceViewModel");
        throw null;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
