/*
 * Paged list of official messages backed by MessageViewModel and an adapter with a load-more
 * module. initData sets up the view model and listens for SystemMessage events. It marks a load in
 * progress, requests page 1 with a page size of 20, and observes the result live data. initView
 * sets up the title, the service-call button, the adapter over records and its load-more
 * behaviour. records, pageNum, refreshing, loading and autoLoad are public fields left for the
 * observer and listener objects that receive this activity.
 */
package com.garvefen.healthmgr.sysMsg.act;

import androidx.recyclerview.widget.RecyclerView;

import app.message.observer.OfficialLoadMoreListener;
import app.message.observer.OfficialMessageItemClickListener;
import app.message.observer.OfficialMessageListObserver;
import app.message.observer.OfficialMessageRefreshObserver;
import app.ui.view.ViewExtKt;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R$id;
import com.garvefen.healthmgr.sysMsg.adapter.OfficialMessageAdapter;
import com.garvefen.healthmgr.sysMsg.bean.InnerMessageListBean;
import com.garvefen.healthmgr.sysMsg.vm.MessageViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;

public final class OfficialMessageActivity extends TitleBarActivity {

    public static final int STATE_NONE = 0;

    public MessageViewModel messageViewModel;

    public OfficialMessageAdapter adapter;

    public boolean refreshing;

    public boolean loading;

    /**
     * Backing list handed to OfficialMessageAdapter in initView.
     */
    public final List<InnerMessageListBean.Record> records = new ArrayList<>();

    /**
     * One-based page index; initData resets it to 1 before the first request.
     */
    public int pageNum = 1;

    /**
     * Set to 20 in the constructor and used as the page size for the first request.
     */
    public final int pageSize;

    /**
     * Starts true in the constructor; nothing in this class reads it.
     */
    public boolean autoLoad;

    public OfficialMessageActivity() {
        pageSize = 20;
        autoLoad = true;
    }

    @Override
    public void initData() {
        MessageViewModel model = ActivityExtKt.getVM(this, MessageViewModel.class);
        Intrinsics.checkNotNullParameter(model, "<set-?>");
        this.messageViewModel = model;
        LiveEventBus.get("SystemMessage").observe(this, new OfficialMessageRefreshObserver(this));
        // Marks a load as in progress before the first page is requested.
        this.loading = true;
        this.pageNum = 1;
        getMessageViewModel().loadPage(pageNum, pageSize);
        getMessageViewModel().resultLiveData.observe(this, new OfficialMessageListObserver(this));
    }

    @Override
    public void initView() {
        super.initView();
        TitleBar bar = getTitleBar();
        Intrinsics.checkNotNullExpressionValue(bar, "titleBar()");
        bar.setup(0, "", "消息中心", 0, "");
        ShapeTextView shapeTextView = (ShapeTextView) findViewById(R$id.tvAppoint);
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "tvAppoint");
        // Clicking tvAppoint runs ServiceCallClickAction, which dials the configured service
        // number.
        ViewExtKt.onClick(shapeTextView, ServiceCallClickAction.INSTANCE);
        OfficialMessageAdapter officialMessageAdapter = new OfficialMessageAdapter(0, this.records, 1);
        Intrinsics.checkNotNullParameter(officialMessageAdapter, "<set-?>");
        this.adapter = officialMessageAdapter;
        getAdapter().setOnItemClickListener(new OfficialMessageItemClickListener(this));
        getAdapter().getLoadMoreModule().setEnableLoadMore(true);
        getAdapter().getLoadMoreModule().setAutoLoadMore(true);
        // Auto load-more is on, but it is not enabled when the first page does not fill the
        // screen, so a short first page does not immediately trigger another request.
        getAdapter().getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        BaseLoadMoreModule loadMoreModule = getAdapter().getLoadMoreModule();
        // OfficialLoadMoreListener receives this activity and starts the requests for pages after
        // the first.
        loadMoreModule.setOnLoadMoreListener(new OfficialLoadMoreListener(this));
        loadMoreModule.setEnableLoadMore(true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R$id.rv_official_message);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_official_message");
        RecyclerViewExtKt.vertical(recyclerView, 0, false);
        recyclerView.setAdapter(getAdapter());
    }

    /**
     * Throws an uninitialized-property exception if called before initView assigns the adapter;
     * getMessageViewModel does the same before initData.
     */
    public final OfficialMessageAdapter getAdapter() {
        OfficialMessageAdapter officialMessageAdapter = this.adapter;
        if (officialMessageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        return officialMessageAdapter;
    }

    public final MessageViewModel getMessageViewModel() {
        MessageViewModel model = this.messageViewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        return model;
    }

    @Override
    public int getContentLayoutId() {
        return 2131558534;
    }
}
