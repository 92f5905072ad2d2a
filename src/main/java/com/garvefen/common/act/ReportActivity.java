/*
 * Shows a customer's health report in a RecyclerView wrapped by a StateLayout. initView reads the
 * "customer_id" extra, obtains the ReportVM, wraps the list and titles the screen from the
 * "records_title" preference. initData observes the report data and then requests it for
 * customerId. The retry listener repeats that request with the same id.
 */
package com.garvefen.common.act;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.statelayout.StateLayout;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.vm.ReportVM;

import app.report.ui.ReportObserver;
import app.ui.view.SpHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportActivity extends TitleBarActivity {

    public ReportVM reportVM;

    public StateLayout stateLayout;

    public String customerId = "";

    /**
     * Throws if read before initView assigns reportVM, so initData and the retry listener depend
     * on initView running first.
     */
    public final ReportVM getReportVM() {
        ReportVM reportVM2 = this.reportVM;
        if (reportVM2 != null) {
            return reportVM2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reportVM");
        throw null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initData() {
        // The observer is registered before the load starts, so it is in place when the result
        // arrives.
        getReportVM().getCustomerHealthReportData().observe(this, new ReportObserver(this), false);
        final ReportVM reportVM2 = getReportVM();
        String str = customerId;
        Intrinsics.checkNotNullParameter(str, "customerId");
        reportVM2.getCustomerHealthReportData(str);
    }

    @Override
    public void initView() {
        super.initView();
        String stringExtra = getIntent().getStringExtra("customer_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        // A missing extra becomes "" so the request always gets a non-null id.
        customerId = stringExtra;
        ReportVM reportVM2 = ActivityExtKt.getVM(this, ReportVM.class);
        Intrinsics.checkNotNullParameter(reportVM2, "<set-?>");
        this.reportVM = reportVM2;
        StateLayout stateLayout2 = new StateLayout(this);
        // Taps on the retry view re-run the report request through RetryClickListener.
        stateLayout2.config(new RetryClickListener());
        stateLayout2.wrap((RecyclerView) findViewById(R.id.rvReport));
        Intrinsics.checkNotNullParameter(stateLayout2, "<set-?>");
        stateLayout = stateLayout2;
        // Uses the stored title when present; a missing key, and a null stored value below, both
        // fall back to "健康档案".
        String string = SpHelper.getSharedPreferences$default(this, null, 1).getString("records_title", "健康档案");
        TitleBar titleBar = getTitleBar();
        Intrinsics.checkNotNullExpressionValue(titleBar, "getTitleBar()");
        titleBar.setup(0, "", string == null ? "健康档案" : string, 0, "");
    }

    public final class RetryClickListener extends Lambda implements Function1 {
        public RetryClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            final ReportVM reportVM = ReportActivity.this.getReportVM();
            String str = ReportActivity.this.customerId;
            Intrinsics.checkNotNullParameter(str, "customerId");
            // Uses the current customerId, so a retry loads the same customer's report as the
            // first load.
            reportVM.getCustomerHealthReportData(str);
            return Unit.INSTANCE;
        }
    }
}
