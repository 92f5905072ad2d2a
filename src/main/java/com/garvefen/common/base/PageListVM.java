package com.garvefen.common.base;

import androidx.lifecycle.ViewModel;

import com.app.common.ktx.livedata.ActionType;
import com.refresh.smart.layout.api.RefreshLayout;
import com.refresh.smart.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * Paged list model where refresh resets page to 1 and load-more advances the page while hasMore is
 * true.
 */
public abstract class PageListVM<T> extends ViewModel implements OnRefreshLoadMoreListener {
    public ActionType<ArrayList<T>> items;
    public boolean hasMore = true;
    public int page = 1;

    public abstract void loadData();

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When hasMore is false, load-more does nothing and page stays put; loadData must keep
        // hasMore up to date.
        if (this.hasMore) {
            this.page++;
            loadData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.page = 1;
        loadData();
    }

    public PageListVM() {
        ActionType<ArrayList<T>> actionType = new ActionType<>();
        this.items = actionType;
        actionType.setData(new ArrayList());
    }
}
