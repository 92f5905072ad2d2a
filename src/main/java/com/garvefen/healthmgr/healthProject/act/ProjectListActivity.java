package com.garvefen.healthmgr.healthProject.act;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.healthProject.adapter.ProjectAdapter;
import com.garvefen.healthmgr.healthProject.bean.NetProjectListBean;
import com.garvefen.healthmgr.homeservice.vm.JkServiceViewModel;

import java.util.ArrayList;
import java.util.List;

import app.health.listener.ProjectItemClickListener;
import app.health.listener.ProjectListLoadMoreListener;
import app.health.listener.ProjectListObserver;

/**
 * The member's purchased health projects, a page at a time; a tap opens the project's page.
 */
public final class ProjectListActivity extends TitleBarActivity {
    public static final int DEFAULT_FLAG = 0;

    public JkServiceViewModel jkServiceViewModel;
    public ProjectAdapter adapter;
    public final List<NetProjectListBean.Record> records = new ArrayList<>();
    public int pageNum = 1;
    public final int pageSize = 10;
    /** True while the last page came back full, so another may follow. */
    public boolean loadMoreEnabled = true;
    /** Set when the list is reloaded from page 1, so the next result replaces the records. */
    public boolean refreshing;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_project_record;
    }

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setTitle("我的项目");
        RecyclerView rvData = findViewById(R.id.rvData);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProjectAdapter(R.layout.item_project_record, new ArrayList<>());
        adapter.setOnItemClickListener(new ProjectItemClickListener(this));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new ProjectListLoadMoreListener(this));
        rvData.setAdapter(adapter);
    }

    @Override
    public void initData() {
        jkServiceViewModel = ActivityExtKt.getVM(this, JkServiceViewModel.class);
        jkServiceViewModel.netProjectList.observe(this, new ProjectListObserver(this));
        refreshing = true;
        jkServiceViewModel.loadNetProjects(pageNum, pageSize);
    }

    public final ProjectAdapter getAdapter() {
        return adapter;
    }

    public final JkServiceViewModel getJkServiceViewModel() {
        return jkServiceViewModel;
    }
}
