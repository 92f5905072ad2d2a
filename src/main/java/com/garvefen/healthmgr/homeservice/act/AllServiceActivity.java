/*
 * Screen that lists services one per row, showing either a chosen subset by id or the full list.
 * initView reads optional ids from the launching intent, picks the title and builds the
 * RecyclerView and its adapter. initData gets JkServiceViewModel, observes both result streams,
 * starts one of the two loads, and listens on the event bus for appointment and purchase events.
 * The view model and adapter are set late, and their getters throw if read before that.
 */
package com.garvefen.healthmgr.homeservice.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.adapter.ServiceProAdapter;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.homeservice.listener.AllServiceCollectionObserver;
import app.homeservice.listener.AllServiceListChangeObserver;
import app.homeservice.listener.AllServiceResourceObserver;
import app.homeservice.listener.AllServiceSpanLookup;
import app.homeservice.listener.AllServiceStatusObserver;
import app.homeservice.listener.ServiceItemClickListener;

public final class AllServiceActivity extends TitleBarActivity {
    public static final int DEFAULT_VALUE = 0;
    public JkServiceViewModel viewModel;
    public ServiceProAdapter adapter;
    /**
     * Starts empty and is replaced only when the intent carries an ids list; an empty list means
     * the full service list is loaded.
     */
    public List<Integer> serviceIds = new ArrayList();

    @Override
    public void initData() {
        JkServiceViewModel model = ActivityExtKt.getVM(this, JkServiceViewModel.class);
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        this.viewModel = model;
        // Both observers are attached before any load starts, so whichever result arrives reaches
        // the activity.
        getViewModel().serviceProList.observe(this, new AllServiceStatusObserver(this));
        getViewModel().serviceProByIds.observe(this, new AllServiceResourceObserver(this));
        // The branch uses serviceIds as initView left it: ids [3, 7] load only those two services,
        // and no ids load the full list.
        if (this.serviceIds.size() > 0) {
            getViewModel().loadServiceProByIds(this.serviceIds);
        } else {
            getViewModel().loadServiceProList();
        }
        // These event-bus observers are tied to this activity's lifecycle and react when an
        // appointment succeeds or a service is bought.
        LiveEventBus.get("AppointSuccess").observe(this, new AllServiceCollectionObserver(this));
        LiveEventBus.get("BuyServiceSucceed").observe(this, new AllServiceListChangeObserver(this));
    }

    @Override
    public void initView() {
        super.initView();
        ArrayList<Integer> integerArrayListExtra = getIntent().getIntegerArrayListExtra("ids");
        // A null extra keeps the empty default list, so serviceIds is never null.
        if (integerArrayListExtra != null) {
            Intrinsics.checkNotNullParameter(integerArrayListExtra, "<set-?>");
            this.serviceIds = integerArrayListExtra;
        }
        Collection<Integer> ids = this.serviceIds;
        // With no ids the title is the my-services text; with a non-empty id list it is the
        // more-services text.
        if (ids == null || ids.isEmpty()) {
            getTitleBar().setTitle("我的服务");
        } else {
            getTitleBar().setTitle("更多服务");
        }
        getTitleBar().setBackground(getResources().getDrawable(2131100301));
        setFakeTitleBarBackground(2131100301);
        // A GridLayoutManager with span count 1 puts one item per row, and AllServiceSpanLookup
        // gives span sizes per item.
        int serviceRv = R.id.serviceRv;
        ((RecyclerView) findViewById(serviceRv)).setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter starts with an empty list; items arrive later through the view-model
        // observers.
        ServiceProAdapter mAdapter = new ServiceProAdapter(0, new ArrayList(), 1);
        Intrinsics.checkNotNullParameter(mAdapter, "<set-?>");
        this.adapter = mAdapter;
        getAdapter().setGridSpanSizeLookup(AllServiceSpanLookup.INSTANCE);
        getAdapter().setOnItemClickListener(new ServiceItemClickListener(this));
        ((RecyclerView) findViewById(serviceRv)).setAdapter(getAdapter());
    }

    /**
     * Throws an uninitialized-property error if called before initView stores the adapter.
     */
    public final ServiceProAdapter getAdapter() {
        ServiceProAdapter serviceProAdapter = this.adapter;
        if (serviceProAdapter != null) {
            return serviceProAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    /**
     * Throws an uninitialized-property error if called before initData stores the view model.
     */
    public final JkServiceViewModel getViewModel() {
        JkServiceViewModel serviceViewModel = this.viewModel;
        if (serviceViewModel != null) {
            return serviceViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.prefect_service_act;
    }
}
