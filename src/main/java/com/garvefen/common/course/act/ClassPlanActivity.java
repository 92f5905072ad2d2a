/*
 * Shows the user's plan for one term, loaded once when the screen opens. initData reads the
 * term_id extra, which falls back to 0 if absent. It attaches a state observer and a content
 * observer to the view model's project class detail, then launches
 * ProjectTermPlanCoroutine.getProjectTermPlan for that term and posts the result to that same
 * holder.
 */
package com.garvefen.common.course.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.vm.ProjectVM;

import app.classlist.ClassPlanContentObserver;
import app.classlist.ClassPlanStateObserver;
import app.vm.coroutine.ProjectTermPlanCoroutine;

import kotlin.jvm.internal.Intrinsics;

/**
 * 课程计划
 */
public final class ClassPlanActivity extends TitleBarActivity {

    public ProjectVM projectVM;

    @Override
    public void initView() {
        super.initView();
        getTitleBar().setup(0, "", "我的专属计划", 0, "");
    }

    @Override
    public void initData() {
        // The extra key here is term_id; a missing extra gives DEFAULT_VALUE, 0.
        long termId = getIntent().getLongExtra("term_id", DEFAULT_VALUE);
        projectVM = ActivityExtKt.getVM(this, ProjectVM.class);
        getProjectVM().getProjectClassDetail().getState().observe(this, new ClassPlanStateObserver(this));
        getProjectVM().getProjectClassDetail().observe(this, new ClassPlanContentObserver(this), false);
        getProjectVM().getProjectClassDetail().launchAndSmartPost((scope, cont) -> ProjectTermPlanCoroutine.INSTANCE.getProjectTermPlan(termId, cont));
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Throws UninitializedPropertyAccessException if read before initData assigns projectVM.
     */
    public final ProjectVM getProjectVM() {
        ProjectVM projectVM = this.projectVM;
        if (projectVM != null) {
            return projectVM;
        }
        Intrinsics.throwUninitializedPropertyAccessException("projectVM");
        throw null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_class_plan;
    }
}
