/*
 * Observes the existing class plan and sets up the publish-plan screen. With content, it shows the
 * plan read-only in tv_content, sets the title bar's labels, and preloads the hidden editor. With
 * no content, it shows the editor.
 */
package app.classlist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garvefen.common.androidktx.widget.TitleBar;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.course.act.ClassPublishPlanActivity;

import app.ui.view.ViewExtKt;

public final class ClassPublishPlanContentObserver implements Observer {
    public final ClassPublishPlanActivity activity;

    public ClassPublishPlanContentObserver(final ClassPublishPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassPublishPlanActivity classPublishPlanActivity = this.activity;
        final ProjectBean.ProjectClassBean projectClassBean = (ProjectBean.ProjectClassBean)o;
        final int default_VALUE = ClassPublishPlanActivity.DEFAULT_VALUE;
        final String content = projectClassBean.getContent();
        boolean empty = false;
        checkEmpty: {
            if (content != null) {
                if (((CharSequence)content).length() != 0) {
                    break checkEmpty;
                }
            }
            empty = true;
        }
        // An existing plan is shown read-only; without one the editor is shown.
        if (!empty) {
            // The title bar is set only in this branch, so the empty case keeps whatever title it
            // already had.
            final TitleBar titleBar = classPublishPlanActivity.getTitleBar();
            titleBar.setup(0, "", "定制计划", 0, "继续编辑");
            final TextView textView = (TextView)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.tv_content);
            ViewExtKt.show((View)textView);
            ((TextView)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.tv_content)).setText((CharSequence)projectClassBean.getContent());
            final EditText editText = (EditText)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.et_content);
            ViewExtKt.hide((View)editText);
            ((EditText)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.et_content)).setText((CharSequence)projectClassBean.getContent());
            final EditText editText2 = (EditText)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.et_content);
            final String content2 = projectClassBean.getContent();
            // Puts the cursor after the last character, e.g. index 5 for a 5-character plan.
            // Content is known to be non-null and non-empty here.
            editText2.setSelection(content2.length());
            ((EditText)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.et_content)).clearFocus();
            return;
        }
        // In the empty case the read-only view is hidden and the editor shown; the editor's text
        // is not cleared here.
        final TextView textView2 = (TextView)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.tv_content);
        ViewExtKt.hide((View)textView2);
        final EditText editText3 = (EditText)classPublishPlanActivity.findViewById(com.garvefen.common.R.id.et_content);
        ViewExtKt.show((View)editText3);
    }
}
