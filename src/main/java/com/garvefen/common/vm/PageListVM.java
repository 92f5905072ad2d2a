package com.garvefen.common.vm;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.bean.ListWrapper;

import java.util.ArrayList;
import java.util.Collection;

import n1.t.b.Intrinsics;

import s.y.a.a.c.i;
import s.y.a.a.g.d;
import shared.common.core.util.state.ActionType;
import app.vm.coroutine.ListDataObserver;
import app.vm.coroutine.LoadStateObserver;

/**
 * Paged list bound to a pull-to-refresh layout; refresh resets to page 1, load-more advances one
 * page while hasMore holds.
 */
public abstract class PageListVM<T> extends ViewModel implements d {

    public int page = 1;
    public boolean hasMore = true;
    public ActionType<ArrayList<T>> data;

    public PageListVM() {
        ActionType<ArrayList<T>> actionType = new ActionType<>();
        this.data = actionType;
        actionType.setData(new ArrayList<>());
    }

    public static void bind$default(PageListVM pageListVM, LifecycleOwner lifecycleOwner, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, View view, int i, Object obj) {
        // The mask is read but the view argument is always passed as null.
        int mask = i & 8;
        pageListVM.bind(lifecycleOwner, recyclerView, smartRefreshLayout, null);
    }

    public final void bind(LifecycleOwner lifecycleOwner, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, View view) {
        Intrinsics.e(lifecycleOwner, "owner");
        // Data observer registered before the refresh listener so the first auto refresh result is
        // delivered.
        this.data.observeData(lifecycleOwner, new ListDataObserver(recyclerView, this), false);
        this.data.state.observe(lifecycleOwner, new LoadStateObserver(smartRefreshLayout, this, view));
        if (smartRefreshLayout != null) {
            smartRefreshLayout.v(this);
        }
        if (smartRefreshLayout != null) {
            // Refresh is triggered after layout so the layout is attached when it starts.
            smartRefreshLayout.post(new Runnable() {
                @Override
                public final void run() {
                    smartRefreshLayout.h();
                }
            });
        }
    }

    public abstract void loadData();

    @Override
    public void j(i iVar) {
        Intrinsics.e(iVar, "refreshLayout");
        // Once the last page is reached, load-more does nothing and page stays unchanged.
        if (this.hasMore) {
            this.page++;
            loadData();
        }
    }

    @Override
    public void p(i iVar) {
        Intrinsics.e(iVar, "refreshLayout");
        this.page = 1;
        loadData();
    }

    public final void applyPage(ListWrapper<T> listWrapper) {
        if (listWrapper != null) {
            // With 3 pages, page 3 sets hasMore false; page 2 leaves it true.
            this.hasMore = this.page < listWrapper.getPages();
            ArrayList<T> list = this.data.getData();
            Collection collection = null;
            // Page 1 replaces the list; later pages append to it.
            if (this.page == 1 && list != null) {
                list.clear();
            }
            if (listWrapper != null) {
                collection = listWrapper.getRecords();
            }
            if ((collection == null || collection.isEmpty()) ? false : true) {
                if (list != null) {
                    list.addAll(listWrapper.getRecords());
                }
                Intrinsics.c(list);
                this.data.postData(list);
                this.data.state.postValue(ActionType.LoadState.Success);
                return;
            }
            // An empty page posts the empty state, even on a later page, while items already
            // loaded stay in the list.
            this.data.postEmpty();
            return;
        }
        // A null wrapper is reported as an error and page/hasMore stay unchanged.
        this.data.postError();
    }
}
