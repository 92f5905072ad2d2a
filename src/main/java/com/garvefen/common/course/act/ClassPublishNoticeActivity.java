/*
 * Lets the user write and publish a notice for one term. initView reads the title, termId and
 * termName extras, puts a 发布 action on the right of the title bar, and uses the term name in the
 * editor hint. initData gets the view model and observes its count holder. Tapping 发布 rejects
 * blank input with a toast. Otherwise it wraps termId and the trimmed text in a
 * ProjectTermNoticeTask and launches it through the count holder, whose observer receives the
 * outcome.
 */
package com.garvefen.common.course.act;

import com.garvefen.common.androidktx.core.ActivityExtKt;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.garvefen.common.R;
import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.base.TitleBarActivity;
import com.garvefen.common.vm.ProjectVM;

import app.classlist.ClassPublishNoticeObserver;
import app.vm.coroutine.ProjectTermNoticeTask;
import app.ui.view.ViewExtKt;
import app.support.UiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 发布公告
 */
public final class ClassPublishNoticeActivity extends TitleBarActivity {

    /**
     * Set in initView from the termId extra, or 0 when the extra is absent, and read when 发布 is
     * tapped.
     */
    public long termId;

    public ProjectVM projectVM;

    @Override
    public void initData() {
        projectVM = ActivityExtKt.getVM(this, ProjectVM.class);
        projectVM.getCount().observe(this, new ClassPublishNoticeObserver(this), false);
    }

    @Override
    public void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        if (title == null) title = "";
        termId = getIntent().getLongExtra("termId", DEFAULT_VALUE);
        String termName = getIntent().getStringExtra("termName");
        if (termName == null) {
            termName = "";
        }
        getTitleBar().setup(0, "", title, 0, "发布");
        // 点击标题栏右侧“发布”时提交公告
        final class PublishClickAction extends Lambda<Unit> implements Function1<View, Unit> {
            PublishClickAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }

            public void handleClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // Whitespace-only input counts as empty; for example, "  " trims to "", shows the
                // toast, and nothing is sent.
                if (TextUtils.isEmpty(StringsKt.trim((CharSequence) ((EditText) ClassPublishNoticeActivity.this.findViewById(R.id.et_content)).getText().toString()).toString())) {
                    UiHelper.createToast(17, 0, 0).show("请先填写公告内容");
                    return;
                }
                String trimmedText = UiHelper.getTrimmedText((EditText) ClassPublishNoticeActivity.this.findViewById(R.id.et_content));
                // Read straight from the field, so a tap before initData has assigned it throws
                // UninitializedPropertyAccessException.
                ProjectVM projectVM = ClassPublishNoticeActivity.this.projectVM;
                if (projectVM == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("projectVM");
                    throw null;
                }
                ProjectTermNoticeTask task = new ProjectTermNoticeTask(ClassPublishNoticeActivity.this.termId, trimmedText);
                // The task's result is posted to the count holder that ClassPublishNoticeObserver
                // watches.
                projectVM.getCount().launchAndSmartPost((scope, cont) -> task.run(cont));
            }
        }
        ViewExtKt.onClick(getTitleBar().rightTextView(), new PublishClickAction());
        ((EditText) findViewById(R.id.et_content)).setHint("向" + termName + "发送公告");
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_class_publish_notice;
    }
}
