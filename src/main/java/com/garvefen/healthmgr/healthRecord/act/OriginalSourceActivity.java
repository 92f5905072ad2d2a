/*
 * Lists the user's original source files in a four-column grid that loads in pages. initData gets
 * the HealthRecordViewModel and observes its originSourceLiveData. It then gives that LiveData the
 * result of an OriginSourceNetSource, whose JSON body asks for page currentPage with 10 entries.
 * initView builds the adapter over sourceList and sets up span sizes, item clicks and automatic
 * load-more on it. OriginSourceObserver, OriginRefreshListener and the other helpers each receive
 * this activity, so they reach the shared list, page counter and adapter through its public
 * members.
 */
package com.garvefen.healthmgr.healthRecord.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.livedata.SingleSourceLiveData;
import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthRecord.adapter.OriginalSourceAdapter;
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceBean;
import com.garvefen.healthmgr.healthRecord.bean.OriginSourceNetBean;
import com.garvefen.healthmgr.healthRecord.viewmodel.HealthRecordViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.ScreenUtils;

import okhttp3.RequestBody;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import app.network.JsonRequestBody;
import app.healthrecord.report.OriginRefreshListener;
import app.healthrecord.report.OriginSourceObserver;
import app.healthrecord.report.OriginSpanSizeLookup;
import app.healthrecord.report.OriginalSourceClickListener;
import app.healthrecord.source.HealthRecordApiProvider;
import app.healthrecord.source.OriginSourceNetSource;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 原始资料 详情
 */
public final class OriginalSourceActivity extends TitleBarActivity {

    public static final int DEFAULT_SOURCE_TYPE = 0;

    /**
     * Assigned in initData; it is null until then.
     */
    public HealthRecordViewModel sourceViewModel;

    /**
     * 资料adapter
     */
    public OriginalSourceAdapter sourceAdapter;

    /**
     * 原始列表数据
     */
    public final List<OriginSourceBean> sourceList = new ArrayList<>();

    /**
     * 页码
     */
    public int currentPage = 1;

    public boolean isLoading;

    @Override
    public int getContentLayoutId() {
        return R.layout.health_activity_original_source;
    }

    @Override
    public void initData() {

        HealthRecordViewModel healthRecordViewModel = ActivityExtKt.getVM(this, HealthRecordViewModel.class);
        Intrinsics.checkNotNullParameter(healthRecordViewModel, "<set-?>");
        this.sourceViewModel = healthRecordViewModel;

        this.sourceViewModel.originSourceLiveData.observe(this, new OriginSourceObserver(this));
        HashMap<String, Object> map = new HashMap<>();
        // Pages start at 1. With pageSize 10, the first request covers entries 1 to 10, and page 2
        // would cover 11 to 20.
        map.put("page", this.currentPage);
        map.put("pageSize", 10);
        SingleSourceLiveData<Resource<OriginSourceNetBean>> originSourceLiveData = this.sourceViewModel.originSourceLiveData;
        HealthRecordApiProvider apiProvider = this.sourceViewModel.getRepository();
        JsonRequestBody instance = JsonRequestBody.INSTANCE;
        // The map becomes the JSON body sent with the request, for example page 1 with pageSize
        // 10.
        RequestBody body = JsonRequestBody.toRequestBody(map);
        Objects.requireNonNull(apiProvider);
        Intrinsics.checkNotNullParameter(body, "body");
        // The body is built from currentPage at the time of this call, so later pages need a new
        // source with a new body.
        originSourceLiveData.setSource(new OriginSourceNetSource(apiProvider, body).result);

    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitle("原始资料");

        // Same width as the report materials: the value from ScreenUtils.getAppScreenWidth() minus 56dp, divided into four
        // columns to match the four-column grid below.
        int itemWidth = (ScreenUtils.getAppScreenWidth() - QMUIDisplayHelper.dp2px(this, 56)) / 4;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.fileRv);
        // Four columns, matching the quarter-width items computed above.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        OriginalSourceAdapter adapter = new OriginalSourceAdapter(sourceList, itemWidth);
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        // The adapter must be stored before the getSourceAdapter calls below, which throw while it
        // is unset.
        this.sourceAdapter = adapter;

        // OriginSpanSizeLookup decides how many of the four columns each entry takes.
        getSourceAdapter().setGridSpanSizeLookup(new OriginSpanSizeLookup(this));
        getSourceAdapter().setOnItemClickListener(new OriginalSourceClickListener(this));

        // Load-more is triggered when scrolling comes within 3 items of the end of the list.
        getSourceAdapter().getLoadMoreModule().setPreLoadNumber(3);

        getSourceAdapter().getLoadMoreModule().setEnableLoadMore(true);
        // With auto load-more on, reaching that point calls OriginRefreshListener with no user
        // action.
        getSourceAdapter().getLoadMoreModule().setAutoLoadMore(true);
        // When the first page is too short to fill the screen, load-more is not triggered.
        getSourceAdapter().getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        BaseLoadMoreModule adapterAnimation = getSourceAdapter().getLoadMoreModule();
        adapterAnimation.setOnLoadMoreListener(new OriginRefreshListener(this));
        adapterAnimation.setEnableLoadMore(true);

        recyclerView.setAdapter(getSourceAdapter());
    }

    /**
     * Returns the adapter set in initView. Calling it earlier throws an uninitialized-property
     * exception under the name mAdapter.
     */
    public final OriginalSourceAdapter getSourceAdapter() {
        OriginalSourceAdapter originalSourceAdapter = this.sourceAdapter;
        if (originalSourceAdapter != null) {
            return originalSourceAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }
}
