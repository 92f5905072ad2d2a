/*
 * Shows a term's plan for one customer and lets the user edit and publish it. initView reads
 * orderId, customerId and termId from the intent and adds a 发布 action. initData observes the
 * project class update holder, launches ProjectTermFilesTask for customerId and termId to fill it,
 * and observes the integer value holder for the publish result. The 发布 tap works in two modes,
 * chosen by the editor's visibility. If the editor is showing, it sends the trimmed content.
 * Otherwise it hides the text view and shows the editor.
 */
package com.garvefen.common.course.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.vm.ProjectVM;

import app.classlist.ClassPublishPlanContentObserver;
import app.classlist.ClassPublishPlanResultObserver;
import app.vm.coroutine.ProjectTermFilesTask;
import app.vm.coroutine.ProjectTermPlanTaskKt;
import app.ui.view.ViewExtKt;
import app.support.UiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 定制计划
 */
public final class ClassPublishPlanActivity extends TitleBarActivity {

    /**
     * orderId, customerId and termId each default to 0 when their extra is absent; all three are
     * sent with a published plan.
     */
    public long orderId;
    public long customerId;
    public long termId;
    public ProjectVM projectVM;

    @Override
    public void initData() {
        projectVM = ActivityExtKt.getVM(this, ProjectVM.class);
        getProjectVM().getProjectClassUpdate().observe(this, new ClassPublishPlanContentObserver(this), false);
        // Uses the customerId and termId set in initView, so initView has to run before initData;
        // otherwise both are still 0.
        ProjectTermFilesTask task = new ProjectTermFilesTask(customerId, termId);
        getProjectVM().getProjectClassUpdate().launchAndSmartPost((scope, cont) -> task.run(cont));
        // ClassPublishPlanResultObserver receives whatever the publish call posts to the integer
        // value holder.
        getProjectVM().getIntegerValue().observe(this, new ClassPublishPlanResultObserver(this), false);
    }

    @Override
    public void initView() {
        super.initView();
        orderId = getIntent().getLongExtra("orderId", DEFAULT_VALUE);
        customerId = getIntent().getLongExtra("customerId", DEFAULT_VALUE);
        termId = getIntent().getLongExtra("termId", DEFAULT_VALUE);
        getTitleBar().setup(0, "", "定制计划", 0, "发布");
        // 编辑框可见时发布计划，否则切换到编辑状态
        final class PlanClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            PlanClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }

            public void handleClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                TextView textView = (EditText) ClassPublishPlanActivity.this.findViewById(R.id.et_content);
                Intrinsics.checkNotNullExpressionValue(textView, "et_content");
                // 0 is View.VISIBLE. Only a visible editor publishes; if the editor is hidden or
                // gone, the tap switches the screen into editing instead.
                if (textView.getVisibility() == 0) {
                    // Blank or whitespace-only text shows a toast and returns without launching
                    // anything.
                    if (TextUtils.isEmpty(StringsKt.trim((CharSequence) ((EditText) ClassPublishPlanActivity.this.findViewById(R.id.et_content)).getText().toString()).toString())) {
                        UiHelper.createToast(17, 0, 0).show("请先填写计划内容");
                        return;
                    }
                    String content = StringsKt.trim((CharSequence) ((EditText) ClassPublishPlanActivity.this.findViewById(R.id.et_content)).getText().toString()).toString();
                    // content is captured once here, so later edits do not change what this
                    // request sends.
                    ClassPublishPlanActivity.this.getProjectVM().getIntegerValue().launchAndSmartPost((scope, cont) -> ProjectTermPlanTaskKt.getProjectDoctorTermPlan(orderId, customerId, termId, content, cont));
                    return;
                }
                // Switches to edit mode: the read-only text view is hidden and the editor shown,
                // so the next tap takes the publish branch.
                TextView textView2 = (TextView) ClassPublishPlanActivity.this.findViewById(R.id.tv_content);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_content");
                ViewExtKt.hide(textView2);
                EditText editText = (EditText) ClassPublishPlanActivity.this.findViewById(R.id.et_content);
                Intrinsics.checkNotNullExpressionValue(editText, "et_content");
                ViewExtKt.show(editText);
                ClassPublishPlanActivity.this.getTitleBar().setup(0, "", "定制计划", 0, "发布");
            }
        }
        ViewExtKt.onClick(getTitleBar().rightTextView(), new PlanClickAction());
    }

    public static final int DEFAULT_VALUE = 0;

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
        return R.layout.activity_class_publish_plan;
    }
}
