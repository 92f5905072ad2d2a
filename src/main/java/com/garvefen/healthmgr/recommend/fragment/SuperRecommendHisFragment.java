/*
 * Lists super-recommendation records of one type in a pull-to-refresh list. initViews reads the
 * type argument and wires the list, row clicks and refresh; initData gets the view model, attaches
 * HistoryRecordObserver to its page LiveData and asks for page 1. Every refresh repeats that
 * request, and finishRefreshAndLoad ends the refresh animation for whoever handles the result.
 */
package com.garvefen.healthmgr.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.FragmentExtKt;
import com.garvefen.common.base.NewBaseFragment;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.recommend.adapter.RecommendHisAdapter;
import com.garvefen.healthmgr.recommend.vm.RecommendViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.recommend.dialog2.HistoryRecordObserver;
import app.recommend.dialog2.RecordItemClickListener;

/**
 * Second tab of SuperRecommendActivity: the invitations (or applications, type 2) sent so far;
 * pulling down reloads the first page, a row opens RecommendDetailActivity.
 */
public final class SuperRecommendHisFragment extends NewBaseFragment {
    public static final int INIT_ZERO = 0;
    /**
     * Every request from this screen asks for 20 records.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * page and maxPage start at 0 and nothing here changes them; loadFirstPage passes its own page
     * number 1.
     */
    public int page = INIT_ZERO;
    public int maxPage = INIT_ZERO;
    public int type;
    public RecommendViewModel viewModel;
    /**
     * Created with the fragment, so the same adapter is reused when the view is rebuilt.
     */
    public final RecommendHisAdapter adapter = new RecommendHisAdapter(0, new ArrayList<>(), 1);

    @Override
    public int getLayoutViewId2() {
        return R.layout.fragment_super_recommend_his;
    }

    @Override
    public void initViews(View rootView) {
        // Missing arguments give type 0, and so does a bundle without the "type" key.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(new RecordItemClickListener(this));
        recyclerView.setAdapter(adapter);
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smartRefresh);
        // With load-more off, pull-down refresh is the only gesture here that starts a load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(it -> loadFirstPage());
    }

    @Override
    public void initData() {
        viewModel = FragmentExtKt.getVM(this, RecommendViewModel.class);
        viewModel.superRecommendPageLiveData.observe(this, new HistoryRecordObserver(this));
        loadFirstPage();
    }

    public void loadFirstPage() {
        // Needs initData to have set viewModel first; a refresh before that would throw a
        // NullPointerException.
        viewModel.loadSuperRecommendPage(1, PAGE_SIZE, type);
    }

    public RecommendHisAdapter getAdapter() {
        return adapter;
    }

    public void finishRefreshAndLoad() {
        // getView is null once the view is gone, so a result arriving late skips finishing the
        // refresh.
        View view = getView();
        if (view != null) {
            ((SmartRefreshLayout) view.findViewById(R.id.smartRefresh)).finishRefresh();
        }
    }
}
