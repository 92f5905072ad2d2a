/*
 * Shows a paged, pull-to-refresh list of service needs for the queryType argument, each row
 * showing a thumbnail, title, release time and a two-way status, and opens a detail screen when a
 * row is tapped. initViews binds the rows and subscribes AppointOrdersTwoObserver to three
 * LiveEventBus keys. initData observes the view model's reservationPage and starts an automatic
 * refresh. onRefresh asks loadReservationPage for page 1 and onLoadMore for the next page,
 * recording which in isRefreshing, and finishRefreshAndLoad stops both indicators and sets
 * no-more-data once pageIndex equals maxPageIndex.
 */
package com.garvefen.healthmgr.homeservice.fragment;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.androidktx.core.ResourceExtKt;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.easyadapter.ViewHolder;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.act.AppointServiceDetailActivity;
import com.garvefen.healthmgr.homeservice.bean.Record;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.SpHelper;
import app.homeservice.ui.AppointOrdersTwoObserver;
import app.homeservice.ui.AppointOrdersTwoReservationObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment is its own refresh and load-more listener for reser_sr; its arguments bundle must
 * hold queryType, or initViews throws.
 */
public final class AppointOrdersTwoFragment extends NewBaseFragment implements OnRefreshLoadMoreListener {

    public static final int DEFAULT_INT = 0;

    public Context context;

    public JkServiceViewModel viewModel;

    /**
     * Rows of the list, passed to bindData in initViews.
     */
    public List<Record> records = new ArrayList<>();

    //是否是刷新下拉
    public boolean isRefreshing = true;

    /**
     * Counted from 1; while maxPageIndex stays at 1, onLoadMore issues no request.
     */
    public int pageIndex = 1;
    public final int pageSize = 10;
    public int maxPageIndex = 1;

    /**
     * Read from the arguments, sent with every page request and used to pick the empty-list text.
     */
    public int queryType;

    @Override
    public int getLayoutViewId2() {
        return 2131558758;
    }

    @Override
    public void initData() {
        viewModel = SpHelper.getFragmentViewModel(this, JkServiceViewModel.class);
        // The observer receives this fragment; the autoRefresh that follows goes through the
        // listener set in initViews, so the first page is requested by onRefresh.
        viewModel.reservationPage.observe(this, new AppointOrdersTwoReservationObserver(this));
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr))).autoRefresh();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "rootView");
        Context context = requireContext();
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.context = context;
        Bundle arguments = getArguments();
        // getInt falls back to 0 when the key is missing; type is null only when there is no
        // bundle, and checkNotNull then throws.
        Integer type = arguments == null ? null : arguments.getInt("queryType", 0);
        Intrinsics.checkNotNull(type);
        queryType = type;
        ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr))).setOnRefreshLoadMoreListener(this);
        // These lookups require the created view; a null view leads to a null cast and a thrown
        // exception.
        final RecyclerView recyclerView = (RecyclerView) (getView() == null ? null : getView().findViewById(R.id.reser_rv));
        Intrinsics.checkNotNullExpressionValue(recyclerView, "reser_rv");
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        //初始化RecycleView
        RecyclerViewExtKt.bindData(recyclerView, records, 2131559027, new Function3<ViewHolder, Record, Integer, Unit>() {
            @Override
            public Unit invoke(ViewHolder viewHolder, Record record, Integer integer) {
                invoke(viewHolder, record, integer.intValue());
                return Unit.INSTANCE;
            }

            // Holders are recycled, so each field in the row is rewritten on every bind.
            public void invoke(ViewHolder holder, Record tData, int i) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(tData, "tData");

                ImageView thumbView = (ImageView) holder.getView(R.id.img_thumb);
                ImageViewExtKt.load(thumbView, tData.getThumbnail(), 0, 0, false, false, 0, false, false);

                holder.setText(R.id.tv_name, tData.getTitle());
                holder.setText(R.id.tv_time, tData.getReleaseTime());

                TextView textView = (TextView) holder.getView(R.id.tv_status);
                // needsState 8 gets the first label and its colour; every other value, 0 included,
                // gets the second label and colour.
                if (tData.getNeedsState() == 8){
                    holder.setText(R.id.tv_status, "已完成");
                    textView.setTextColor(ResourceExtKt.color(AppointOrdersTwoFragment.this, 2131099740));
                } else {
                    holder.setText(R.id.tv_status, "进行中");
                    textView.setTextColor(ResourceExtKt.color(AppointOrdersTwoFragment.this, 2131099883));
                }

            }
        });
        //点击预约记录，跳转预约详情
        RecyclerViewExtKt.itemClick(recyclerView, new Function3<List<? extends Record>, RecyclerView.ViewHolder, Integer, Unit>() {
            @Override
            public Unit invoke(List<? extends Record> list, RecyclerView.ViewHolder viewHolder, Integer integer) {
                invoke(list, viewHolder, integer.intValue());
                return Unit.INSTANCE;
            }

            public void invoke(List<? extends Record> data, RecyclerView.ViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(holder, "$noName_1");
                Record record = data.get(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the record's id under the needsId key, not an order
                // id.
                bundle.putInt("needsId", record.getId());
                // The stored context is checked before building the intent and again before
                // starting it; either check throws if initViews has not run.
                Context mContext = AppointOrdersTwoFragment.this.context;
                if (mContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Intent intent = QMUIFragmentActivity.intentOf(mContext, AppointServiceDetailActivity.class,
                        AppointDetailTwoFragment.class, bundle);
                Context startContext = AppointOrdersTwoFragment.this.context;
                if (startContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                startContext.startActivity(intent);

            }
        });

        (
                (TextView) (getView() == null ? null : getView().findViewById(R.id.tvEmptyTip))
        ).setText(queryType == 1 ? "暂无进行中的服务" :
                queryType == 2 ? "暂无待评价的服务" : queryType == 3 ? "暂无预约中的服务" : "暂无服务记录");
        // The empty-list text set above depends on queryType: 1, 2 and 3 have their own messages,
        // and any other value gets the general one. All three keys use the same observer type,
        // each instance holding this fragment and tied to its lifecycle.
        LiveEventBus.get("DoctorNewAppoint").observe(this, new AppointOrdersTwoObserver(this));
        LiveEventBus.get("EvaluateFragment").observe(this, new AppointOrdersTwoObserver(this));
        LiveEventBus.get("AppointOrdersTwoFragment").observe(this, new AppointOrdersTwoObserver(this));
    }

    /**
     * Stops both indicators, then turns further loading off when pageIndex equals maxPageIndex:
     * with max 2, page 2 stops it and page 1 keeps it. A missing view skips each step.
     */
    public final void finishRefreshAndLoad(){
        SmartRefreshLayout finishReserSr;
        SmartRefreshLayout loadMoreReserSr;
        finishReserSr = ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr)));
        if (finishReserSr != null){
            finishReserSr.finishRefresh();
        }
        loadMoreReserSr = ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr)));
        if (loadMoreReserSr != null) {
            loadMoreReserSr.finishLoadMore();
        }

        SmartRefreshLayout reserSr = ((SmartRefreshLayout) (getView() == null ? null : getView().findViewById(R.id.reser_sr)));
        if (reserSr != null) {
            reserSr.setNoMoreData(pageIndex == maxPageIndex);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // pageIndex is raised before the request, so from page 1 the request asks for page 2; once
        // pageIndex reaches maxPageIndex, no request is made.
        if (pageIndex < maxPageIndex) {
            ++pageIndex;
            isRefreshing = false;
            viewModel.loadReservationPage(pageIndex, pageSize, queryType);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        isRefreshing = true;
        // Always asks for page 1; pageIndex itself is left unchanged here.
        viewModel.loadReservationPage(1, pageSize, queryType);
    }
}
