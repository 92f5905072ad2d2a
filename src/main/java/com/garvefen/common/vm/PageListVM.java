/*
 * Paged list view model driven by a pull-to-refresh layout. bind observes the list and its load
 * state, registers this object as the refresh and load-more listener, then starts an automatic
 * refresh. A refresh resets pageNum to 1 and load-more advances it; both then call the subclass's
 * loadData. applyPage takes a fetched page, replaces the list on page 1 or appends to it on later
 * pages, and posts success, empty or error.
 */
package com.garvefen.common.vm;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.bean.ListWrapper;

import java.util.ArrayList;
import java.util.Collection;

import com.garvefen.common.androidktx.livedata.StateLiveData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

import app.vm.coroutine.ListDataObserver;
import app.vm.coroutine.LoadStateObserver;

public abstract class PageListVM<T> extends ViewModel implements OnRefreshLoadMoreListener {

    public int pageNum = 1;
    public boolean hasMore = true;
    public StateLiveData<ArrayList<T>> listData;

    public PageListVM() {
        StateLiveData<ArrayList<T>> actionType = new StateLiveData<>();
        this.listData = actionType;
        actionType.setValue(new ArrayList<>());
    }

    public static void bind$default(PageListVM pageListVM, LifecycleOwner lifecycleOwner, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, View view, int i, Object obj) {
        int mask = i & 8;
        pageListVM.bind(lifecycleOwner, recyclerView, smartRefreshLayout, null);
    }

    public final void bind(LifecycleOwner lifecycleOwner, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, View view) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        this.listData.observe(lifecycleOwner, (Observer) new ListDataObserver(recyclerView, this), false);
        this.listData.getState().observe(lifecycleOwner, new LoadStateObserver(smartRefreshLayout, this, view));
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
        if (smartRefreshLayout != null) {
            // autoRefresh is queued on the view's message queue instead of running inside bind, so
            // it only starts after bind has returned.
            smartRefreshLayout.post(new Runnable() {
                @Override
                public final void run() {
                    smartRefreshLayout.autoRefresh();
                }
            });
        }
    }

    public abstract void loadData();

    @Override
    public void onLoadMore(RefreshLayout iVar) {
        Intrinsics.checkNotNullParameter(iVar, "refreshLayout");
        // When no pages remain, pageNum stays unchanged and no load is started.
        if (this.hasMore) {
            this.pageNum++;
            loadData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout iVar) {
        Intrinsics.checkNotNullParameter(iVar, "refreshLayout");
        this.pageNum = 1;
        loadData();
    }

    public final void applyPage(ListWrapper<T> listWrapper) {
        if (listWrapper != null) {
            // Computed against the current page: with 3 pages, pageNum 2 gives true and pageNum 3
            // gives false.
            this.hasMore = this.pageNum < listWrapper.getPages();
            ArrayList<T> list = this.listData.getValue();
            Collection collection = null;
            // The first page replaces the old contents, so a refresh does not append to stale
            // items.
            if (this.pageNum == 1 && list != null) {
                list.clear();
            }
            if (listWrapper != null) {
                collection = listWrapper.getRecords();
            }
            if ((collection == null || collection.isEmpty()) ? false : true) {
                if (list != null) {
                    list.addAll(listWrapper.getRecords());
                }
                Intrinsics.checkNotNull(list);
                // The same list instance is posted back after it has been changed, followed by a
                // Success state.
                this.listData.postValue(list);
                this.listData.getState().postValue(StateLiveData.State.Success);
                return;
            }
            // An empty page is reported as empty on any page; on page 1 the list has already been
            // cleared above.
            this.listData.postEmpty();
            return;
        }
        // A null wrapper is treated as a failed load.
        this.listData.postError();
    }
}
