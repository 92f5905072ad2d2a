/*
 * Lists service reports in pages of 20 and loads more automatically. initData gets the view model,
 * attaches ReportListObserver to the report list LiveData and SummaryDetailObserver to the string
 * LiveData, then requests the page held in page. initView sets up the adapter's load-more module
 * so that ReportsLoadMoreListener is called as the user scrolls near the end of the list. Clicks
 * on a report go to ReportItemClickListener.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.adapter.HealthServiceReportAdapter;
import com.garvefen.healthmgr.healthRecord.bean.ServiceUiItemBean;
import com.garvefen.healthmgr.healthRecord.viewmodel.HealthRecordViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import app.healthrecord.report.ReportItemClickListener;
import app.healthrecord.report.ReportListObserver;
import app.healthrecord.report.ReportsLoadMoreListener;
import app.healthrecord.report.SummaryDetailObserver;

    public final class HealthReportsActivity extends TitleBarActivity {
        public HealthServiceReportAdapter adapter;
        public final List<ServiceUiItemBean> items = new ArrayList();
        public boolean loading;
        /**
         * Page number for the first request; paging starts at 1, not 0.
         */
        public int page = 1;
        /**
         * Page size sent with the request from initData.
         */
        public final int pageSize = 20;
        public static final int DEFAULT_VALUE = 0;

        public HealthRecordViewModel viewModel;

        @Override
        public int getContentLayoutId() {
            return 2131558512;
        }

        @Override
        public void initData() {

            HealthRecordViewModel it = (HealthRecordViewModel) ActivityExtKt.getVM(this, HealthRecordViewModel.class);
            Intrinsics.checkNotNullParameter(it, "<set-?>");
            this.viewModel = it;
            // getViewModel returns the field assigned just above; called before that assignment,
            // it would throw.
            getViewModel().serviceReportListLiveData.observe(this, new ReportListObserver(this));
            getViewModel().stringLiveData.observe(this, new SummaryDetailObserver(this));

            // Requests the first page, page 1 with size 20.
            getViewModel().queryServiceReports(this.page, this.pageSize);

        }

        @Override
        public void initView() {
            super.initView();
            getTitleBar().setTitle("服务报告");
            ((RecyclerView) findViewById(R.id.rvReport)).setLayoutManager(new LinearLayoutManager(this));
            HealthServiceReportAdapter adapter = new HealthServiceReportAdapter(this.items);
            Intrinsics.checkNotNullParameter(adapter, "<set-?>");
            this.adapter = adapter;
            getAdapter().setOnItemClickListener(new ReportItemClickListener(this));


            ((RecyclerView) findViewById(R.id.rvReport)).setAdapter(getAdapter());
            // Load-more fires when the user comes within 3 items of the end of the list.
            getAdapter().getLoadMoreModule().setPreLoadNumber(3);
            getAdapter().getLoadMoreModule().setEnableLoadMore(true);

            getAdapter().getLoadMoreModule().setAutoLoadMore(true);
            // No load-more when the loaded items do not fill the screen, for example a first page
            // shorter than the visible area.
            getAdapter().getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

            BaseLoadMoreModule loadMore = getAdapter().getLoadMoreModule();
            // ReportsLoadMoreListener handles each load-more trigger, and load-more is enabled
            // again after the listener is set.
            loadMore.setOnLoadMoreListener(new ReportsLoadMoreListener(this));//加载事件
            loadMore.setEnableLoadMore(true);

        }

        /**
         * Throws an uninitialized property error until initView creates the adapter.
         */
        public final HealthServiceReportAdapter getAdapter() {
            HealthServiceReportAdapter healthServiceReportAdapter = this.adapter;
            if (healthServiceReportAdapter != null) {
                return healthServiceReportAdapter;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }


        /**
         * Throws an uninitialized property error until initData has assigned the view model.
         */
        public final HealthRecordViewModel getViewModel() {
            HealthRecordViewModel healthRecordViewModel = this.viewModel;
            if (healthRecordViewModel != null) {
                return healthRecordViewModel;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }
