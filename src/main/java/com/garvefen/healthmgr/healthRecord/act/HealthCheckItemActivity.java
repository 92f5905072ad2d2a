/*
 * Shows the check results for one examination item in a vertical list. initView reads the item id,
 * month, year and title from the launching intent and connects the RecyclerView to an adapter over
 * items. initData then gets the shared HealthRecordViewModel, attaches CheckItemListObserver to
 * its check list LiveData and starts a query built from those three fields. The query is sent as a
 * JSON body through HealthCheckListSource. Its result reaches the observer through the LiveData
 * instead of being returned.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.adapter.HealthCheckProAdapter;
import com.garvefen.healthmgr.healthRecord.bean.HealthCheckProBean;
import com.garvefen.healthmgr.healthRecord.viewmodel.HealthRecordViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import app.network.JsonRequestBody;
import app.healthrecord.report.CheckItemListObserver;
import app.healthrecord.report.CheckItemClickListener;
import app.healthrecord.source.HealthCheckListSource;
import app.healthrecord.source.HealthRecordApiProvider;

public final class HealthCheckItemActivity extends TitleBarActivity {
    /**
     * Fallback item id used when the intent carries no "itemId" extra.
     */
    public static final int DEFAULT_VALUE = 0;
   
    public HealthRecordViewModel viewModel;

    public HealthCheckProAdapter adapter;
    /**
     * Backing list given to the adapter in initView.
     */
    public final List<HealthCheckProBean> items = new ArrayList<>();
    public int itemId;
    public String month;
    public String year;

    /**
     * Sets month and year to empty strings so they are non-null even before initView reads the
     * intent.
     */
    public HealthCheckItemActivity() {
        super();
        this.month = "";
        this.year = "";
    }

    @Override
    public int getContentLayoutId() {
        return 2131558508;
    }

    @Override
    public void initData() {
        HealthRecordViewModel healthRecordViewModel = (HealthRecordViewModel) ActivityExtKt.getVM(this, HealthRecordViewModel.class);
        // Throws if the view model lookup returned null, so viewModel is non-null from here on.
        Intrinsics.checkNotNullParameter(healthRecordViewModel, "<set-?>");
        this.viewModel = healthRecordViewModel;

        // 绑定Activity的生命周期，当Activity处于可见状态时，该回调才被执行
        healthRecordViewModel.healthCheckProListLiveData.observe(this, new CheckItemListObserver(this));

        HealthRecordViewModel it = this.viewModel;
        // Rereads the field and throws an uninitialized property error rather than passing null to
        // the query.
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }

        // Uses whatever itemId, month and year hold at this moment; if initView has not run yet
        // they are 0, "" and "".
        int i = this.itemId;
        queryHealthCheckPros(it, i, this.month, this.year);
    }

    // 根据体检项ID及年月查询体检数据
    private final void queryHealthCheckPros(HealthRecordViewModel healthRecordViewModel, int itemId, String month, String year) {
        Intrinsics.checkNotNullParameter(month, "month");
        Intrinsics.checkNotNullParameter(year, "year");
        // The request map has exactly three keys; with no intent extras it is {itemId=0, month="",
        // year=""}.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("itemId", itemId);
        hashMap.put("month", month);
        hashMap.put("year", year);
        SingleSourceLiveData liveData = healthRecordViewModel.healthCheckProListLiveData;
        HealthRecordApiProvider repository = healthRecordViewModel.getRepository();
        JsonRequestBody jsonRequestBody = JsonRequestBody.INSTANCE;
        RequestBody body = JsonRequestBody.toRequestBody(hashMap);
        Objects.requireNonNull(repository);
        Intrinsics.checkNotNullParameter(body, "body");
        // Points the list LiveData at the new source's result; CheckItemListObserver, attached in
        // initData, receives what it emits.
        liveData.setSource(new HealthCheckListSource(repository, body).result);
    }

    // 获取上个页面传递过来的数据
    @Override
    public void initView() {
        super.initView();
        // A missing extra gives DEFAULT_VALUE, that is 0.
        this.itemId = getIntent().getIntExtra("itemId", DEFAULT_VALUE);
        String it = getIntent().getStringExtra("month");
        // A missing month or year extra becomes an empty string rather than null.
        this.month = it == null ? "" : it;
        String it2 = getIntent().getStringExtra("year");
        this.year = it2 == null ? "" : it2;
        
        TitleBar titleBar = getTitleBar();
        String titleName = getIntent().getStringExtra("titleName");
        titleBar.setTitle(titleName != null ? titleName : "");
        
        ((RecyclerView) findViewById(R.id.healthCheckRv)).setLayoutManager(new LinearLayoutManager(this));
        
        // The adapter is assigned before getAdapter is called on the next line, because getAdapter
        // throws while the field is unset.
        this.adapter = new HealthCheckProAdapter(this.items);
        //HealthCheckProAdapter 体检项列表的适配器
        getAdapter().setOnItemClickListener(new CheckItemClickListener(this));
        ((RecyclerView) findViewById(R.id.healthCheckRv)).setAdapter(getAdapter());
    }

    /**
     * Returns the adapter, or throws an uninitialized property error if called before initView
     * creates it.
     */
    public final HealthCheckProAdapter getAdapter() {
        HealthCheckProAdapter healthCheckProAdapter = this.adapter;
        if (healthCheckProAdapter != null) {
            return healthCheckProAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

}
