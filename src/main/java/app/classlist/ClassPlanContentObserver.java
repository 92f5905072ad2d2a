/*
 * Observes the class plan and switches the plan screen between its text view and its no-data
 * layout, depending on whether the plan's content is present.
 */
package app.classlist;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.ui.view.ViewExtKt;
import com.garvefen.common.androidktx.widget.ShapeTextView;
import com.garvefen.common.bean.ProjectBean;
import com.garvefen.common.course.act.ClassPlanActivity;

public final class ClassPlanContentObserver implements Observer {
    public final ClassPlanActivity activity;

    public ClassPlanContentObserver(final ClassPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final ClassPlanActivity classPlanActivity = this.activity;
        // The emitted value must be a ProjectClassBean; any other type throws ClassCastException
        // here.
        final ProjectBean.ProjectClassBean projectClassBean = (ProjectBean.ProjectClassBean)o;
        final int default_VALUE = ClassPlanActivity.DEFAULT_VALUE;
        final String content = projectClassBean.getContent();
        boolean empty = false;
        // empty stays false only when content is non-null with at least one character. A string of
        // spaces, e.g. " " (length 1), counts as content and is shown.
        checkEmpty: {
            if (content != null) {
                if (((CharSequence)content).length() != 0) {
                    break checkEmpty;
                }
            }
            empty = true;
        }
        // Missing or empty content shows the no-data view instead of the text.
        if (!empty) {
            ViewExtKt.hide((View)classPlanActivity.findViewById(com.garvefen.common.R.id.rl_no_data));
            // The no-data layout is hidden first, then tv_content is shown and filled with the
            // content.
            final ShapeTextView shapeTextView = (ShapeTextView)classPlanActivity.findViewById(com.garvefen.common.R.id.tv_content);
            ViewExtKt.show((View)shapeTextView);
            ((ShapeTextView)classPlanActivity.findViewById(com.garvefen.common.R.id.tv_content)).setText((CharSequence)projectClassBean.getContent());
            return;
        }
        // In the empty case the no-data layout is shown and tv_content hidden; its previous text
        // is left in place.
        final RelativeLayout relativeLayout = (RelativeLayout)classPlanActivity.findViewById(com.garvefen.common.R.id.rl_no_data);
        ViewExtKt.show((View)relativeLayout);
        final ShapeTextView shapeTextView2 = (ShapeTextView)classPlanActivity.findViewById(com.garvefen.common.R.id.tv_content);
        ViewExtKt.hide((View)shapeTextView2);
    }
}
