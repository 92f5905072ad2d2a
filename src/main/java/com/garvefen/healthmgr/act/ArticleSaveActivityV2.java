/*
 * Lists the user's collected articles in pages, through a CollectAdapter backed by records. The
 * click, load-more and result handlers live in separate classes that get this activity and work on
 * its public fields: records, page, pageSize and currentId. initView must run before onResume,
 * because onResume calls jkServiceViewModel, which initView creates. Every resume requests page 1
 * again.
 */
package com.garvefen.healthmgr.act;

import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.bean.CollectArticle;
import com.garvefen.healthmgr.community.adapter.CollectAdapter;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.ArrayList;

import app.activity.web.ArticleItemClickListener;
import app.activity.web.ArticleLoadMoreListener;
import app.activity.web.ArticleRemoveObserver;
import app.activity.web.CollectListObserver;

/**
 * 我的收藏 (Me module 29): the collected articles, paged; "read" opens the article page, the other
 * button removes the article from the collection. The list is reloaded from page 1 on every resume.
 */
public final class ArticleSaveActivityV2 extends TitleBarActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * This list is passed to the adapter as its data.
     */
    public final ArrayList<CollectArticle.Record> records = new ArrayList<>();
    public boolean resumed;
    public boolean hasLoaded;
    /**
     * Set back to 1 on every resume before the request.
     */
    public int page = 1;
    public int pageSize = 10;
    /** Row whose uncollect request is pending (-1: none). */
    public int currentId = -1;
    private CollectAdapter adapter;
    private JkServiceViewModel jkServiceViewModel;

    public final CollectAdapter getAdapter() {
        return adapter;
    }

    public final JkServiceViewModel getJkServiceViewModel() {
        return jkServiceViewModel;
    }

    /**
     * These CurrentPosition accessors read and write the currentId field.
     */
    public final int getCurrentPosition() {
        return currentId;
    }

    public final void setCurrentPosition(int position) {
        currentId = position;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_article_save;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setup(0, "", "我的收藏", 0, "");
        adapter = new CollectAdapter(R.layout.item_collect_article, records);
        RecyclerView rvData = findViewById(R.id.rvData);
        RecyclerViewExtKt.vertical(rvData, 0, false);
        rvData.setAdapter(adapter);
        // Row button taps and load-more requests are handled by classes that are given this
        // activity.
        adapter.setOnItemChildClickListener(new ArticleItemClickListener(this));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new ArticleLoadMoreListener(this));
        jkServiceViewModel = ActivityExtKt.getVM(this, JkServiceViewModel.class);
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        jkServiceViewModel.collectArticles.observe(this, new CollectListObserver(this));
        jkServiceViewModel.collectResult.observe(this, new ArticleRemoveObserver(this));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Resetting the page makes a resume reload from the start. For example, after pages 1 to 3
        // have loaded, the request is for page 1 with 10 rows.
        page = 1;
        jkServiceViewModel.loadCollectArticles(page, pageSize);
    }
}
