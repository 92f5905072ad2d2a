/*
 * Lists upload history in a paged RecyclerView titled "上传记录" (upload records). initData gets the
 * view model, sends its history LiveData to a HistoryObserver and listens on the
 * "UploadStateBackHome" event bus key with a FinishObserver. initView sets up the adapter with
 * item clicks and automatic load-more, driven by UploadHistoryLoadListener. Each onResume marks
 * the screen resumed and requests page 1 again, so coming back to the screen reloads the list from
 * the start.
 */
package com.garvefen.healthmgr.intention.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.intention.adapter.IntentionHisAdapter;
import com.garvefen.healthmgr.intention.bean.HistoryBean;
import com.garvefen.healthmgr.intention.viewmodel.IntentionViewModel;

import java.util.ArrayList;
import java.util.List;

import app.intention.upload.FinishObserver;
import app.intention.upload.HistoryObserver;
import app.intention.upload.HistoryRecordClickListener;
import app.intention.upload.UploadHistoryLoadListener;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

public final class IntentionUploadHisActivity extends TitleBarActivity {
    public static final int NO_FLAG = 0;
    public final List<HistoryBean.Record> records = new ArrayList();
    public IntentionViewModel mViewModel;
    /**
     * Page counter starting at 1; onResume asks for page 1 directly rather than reading this
     * field.
     */
    public int pageNum = 1;
    public IntentionHisAdapter mAdapter;
    public boolean isResumed;
    public boolean isLoadingMore;

    @Override
    public int getContentLayoutId() {
        return 2131558516;
    }

    @Override
    public void initData() {
        this.mViewModel = ActivityExtKt.getVM(this, IntentionViewModel.class);
        getViewModel().historyLiveData.observe(this, new HistoryObserver(this));
        // The bus observer is bound to this activity's lifecycle, so it stops receiving events
        // once the activity is destroyed.
        LiveEventBus.get("UploadStateBackHome").observe(this, new FinishObserver(this));

    }


    @Override
    public void initView() {
        super.initView();

        getTitleBar().setTitle("上传记录");
        ((RecyclerView) this.findViewById(R.id.intentionHisRv)).setLayoutManager(new LinearLayoutManager(this));
        // Starts with a fresh empty list rather than the records field.
        this.mAdapter = new IntentionHisAdapter(NO_FLAG, new ArrayList(), 1);
        this.getAdapter().setOnItemClickListener(new HistoryRecordClickListener(this));
        ((RecyclerView) this.findViewById(R.id.intentionHisRv)).setAdapter(this.getAdapter());
        this.getAdapter().getLoadMoreModule().setEnableLoadMore(true);
        this.getAdapter().getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the loaded rows do not fill the screen, so a short
        // first page does not chain further requests.
        this.getAdapter().getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        BaseLoadMoreModule loadMoreModule = this.getAdapter().getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new UploadHistoryLoadListener(this));
        loadMoreModule.setEnableLoadMore(true);

    }

    public final View createEmptyView() {
        // Inflated without a parent view, with the tip text "暂无上传记录" (no upload records yet).
        View view = LayoutInflater.from(this).inflate(2131559022, null, false);
        ((TextView) view.findViewById(R.id.tvEmptyTip)).setText("暂无上传记录");
        return view;
    }

    public final IntentionHisAdapter getAdapter() {
        IntentionHisAdapter adapter = this.mAdapter;
        return adapter;
    }

    public final IntentionViewModel getViewModel() {
        IntentionViewModel viewModel = this.mViewModel;
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        IntentionViewModel viewModel = this.getViewModel();
        // Needs mViewModel to be set by initData beforehand; page 1 is requested on every resume,
        // the first one included.
        viewModel.loadHistory(1);
    }

}
