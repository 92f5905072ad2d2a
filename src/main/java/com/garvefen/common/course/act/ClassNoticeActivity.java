package com.garvefen.common.course.act;

import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.vm.PageListVM;
import com.garvefen.common.vm.ProjectTermNoticeVM;

import app.classlist.NoticeEmptyObserver;
import app.classlist.NoticeStateObserver;
import app.support.UiHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 项目公告
 */
public final class ClassNoticeActivity extends TitleBarActivity {

    public ProjectTermNoticeVM projectTermNoticeVM;

    @Override
    public void initData() {
        // A missing termId extra yields 0 through DEFAULT_VALUE.
        long termId = getIntent().getLongExtra("termId", DEFAULT_VALUE);
        projectTermNoticeVM = LogUtils.P0(this, ProjectTermNoticeVM.class);
        // The term id goes onto the view model before the list is bound and observed below.
        getProjectTermNoticeVM().termId = termId;
        LogUtils.A2((RecyclerView) findViewById(R.id.rv_list), 0, false, 3);
        // Rows use item_class_notice and are filled by ContentRenderer from the view model's
        // current list data.
        LogUtils.p((RecyclerView) findViewById(R.id.rv_list), (List) UiHelper.getNonNullData(getProjectTermNoticeVM().listData,
                "projectTermNoticeVM.listData.value!!"), R.layout.item_class_notice, ContentRenderer.INSTANCE);
        PageListVM.bind(getProjectTermNoticeVM(), this, (RecyclerView) findViewById(R.id.rv_list), (SmartRefreshLayout) findViewById(R.id.srl_refresh), null, 8, null);
        getProjectTermNoticeVM().listData.observeData(this, new NoticeEmptyObserver(this), false);
        getProjectTermNoticeVM().listData.state.observe(this, new NoticeStateObserver(this));
    }

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        // Without a title extra the screen falls back to the default project notice title.
        if (title == null) {
            title = "项目公告";
        }
        TitleBar.setup(titleBar(), 0, null, title, 0, null, 27);
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Never returns null: read before initData assigns the field, throw null raises a
     * NullPointerException if the preceding call returns.
     */
    public final ProjectTermNoticeVM getProjectTermNoticeVM() {
        ProjectTermNoticeVM projectTermNoticeVM = this.projectTermNoticeVM;
        if (projectTermNoticeVM != null) {
            return projectTermNoticeVM;
        }
        Intrinsics.m("projectTermNoticeVM");
        throw null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_common_refresh_list;
    }
}
