/*
 * Paged list ViewModel that is also a SmartRefresh refresh and load-more listener. Refresh sets
 * page back to 1, and load-more adds one to page while hasMore is true; both then call the
 * subclass's loadData, which reads page. items starts as an empty list, and hasMore is only ever
 * read here, never changed.
 */
package com.garvefen.common.base;

import androidx.lifecycle.ViewModel;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public abstract class PageListVM<T> extends ViewModel implements OnRefreshLoadMoreListener {
    public StateLiveData<ArrayList<T>> items;
    public boolean hasMore = true;
    public int page = 1;

    public abstract void loadData();

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // While hasMore is true, page 3 becomes 4 before loadData runs; when false, the call does
        // nothing.
        if (this.hasMore) {
            this.page++;
            loadData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // hasMore is not reset here, so a false value set by a subclass stays false after a
        // refresh.
        this.page = 1;
        loadData();
    }

    public PageListVM() {
        StateLiveData<ArrayList<T>> actionType = new StateLiveData<>();
        this.items = actionType;
        actionType.setValue(new ArrayList<>());
    }
}
