/*
 * Shows a pull-to-refresh list of notices for one term, where the term comes from the launching
 * intent's termId extra. initData gets the view model and gives it the term id. It lays the
 * RecyclerView out vertically and binds the view model's list data to item_class_notice rows drawn
 * by ContentRenderer. It then lets PageListVM wire the list and the refresh layout to the view
 * model, and attaches one observer to the list data and one to its state. initView only sets the
 * title, from the title extra or a default.
 */
package com.garvefen.common.course.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.androidktx.core.RecyclerViewExtKt;
import androidx.recyclerview.widget.RecyclerView;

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
        // A missing termId extra yields DEFAULT_VALUE, so the view model is then given term 0.
        long termId = getIntent().getLongExtra("termId", DEFAULT_VALUE);
        projectTermNoticeVM = ActivityExtKt.getVM(this, ProjectTermNoticeVM.class);
        getProjectTermNoticeVM().setTermId(termId);
        RecyclerViewExtKt.vertical((RecyclerView) findViewById(R.id.rv_list), 0, false);
        // The adapter is bound to the list object held by listData; getNonNullData receives a
        // message naming that value for when it is absent.
        RecyclerViewExtKt.bindData((RecyclerView) findViewById(R.id.rv_list), (List) UiHelper.getNonNullData(getProjectTermNoticeVM().listData,
                "projectTermNoticeVM.listData.value!!"), R.layout.item_class_notice, ContentRenderer.INSTANCE);
        PageListVM.bind$default(getProjectTermNoticeVM(), this, (RecyclerView) findViewById(R.id.rv_list), (SmartRefreshLayout) findViewById(R.id.srl_refresh), null, 8, null);
        getProjectTermNoticeVM().listData.observe(this, new NoticeEmptyObserver(this), false);
        getProjectTermNoticeVM().listData.getState().observe(this, new NoticeStateObserver(this));
    }

    @Override
    public void initView() {
        super.initView();
        // The title extra is optional; without it the fixed 项目公告 heading is shown.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "项目公告";
        }
        getTitleBar().setup(0, "", title, 0, "");
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns the view model once initData has assigned it; a call before that throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final ProjectTermNoticeVM getProjectTermNoticeVM() {
        ProjectTermNoticeVM projectTermNoticeVM = this.projectTermNoticeVM;
        if (projectTermNoticeVM != null) {
            return projectTermNoticeVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("projectTermNoticeVM");
        throw null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_common_refresh_list;
    }
}
