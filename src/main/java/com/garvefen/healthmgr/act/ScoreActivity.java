package com.garvefen.healthmgr.act;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.vm.ScoreVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.activity.web.ScoreItemRenderer;
import app.activity.web.ScoreListObserver;
import app.activity.web.ScoreRefreshObserver;
import app.activity.web.ScoreTotalObserver;

/** My points: the total (customer/score/get) over the paged score records (customer/score/records). */
public final class ScoreActivity extends TitleBarActivity {
    public static final int DEFAULT_INDEX = 0;
    private ScoreVM scoreVM;

    public final ScoreVM getScoreVM() {
        if (scoreVM == null) scoreVM = new ViewModelProvider(this).get(ScoreVM.class);
        return scoreVM;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_score;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitle("我的积分");
        RecyclerView list = findViewById(R.id.rv_list);
        RecyclerViewExtKt.vertical(list, 0, false);
        RecyclerViewExtKt.bindData(list, getScoreVM().listData.getValue(), R.layout.adapter_score, ScoreItemRenderer.INSTANCE);
        SmartRefreshLayout refresh = findViewById(R.id.refresh);
        refresh.setOnRefreshLoadMoreListener(getScoreVM());
    }

    @Override
    public void initData() {
        // The list as it stands is bound at once (and the total loaded with it), then each page.
        getScoreVM().listData.observe(this, new ScoreListObserver(this), true);
        getScoreVM().listData.getState().observe(this, new ScoreRefreshObserver(this));
        getScoreVM().scoreTrigger.observe(this, new ScoreTotalObserver(this));
        ((SmartRefreshLayout) findViewById(R.id.refresh)).autoRefresh();
    }
}
