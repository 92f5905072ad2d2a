/*
 * Posted to the description TextView after its text is set. It checks the laid-out line count and,
 * for text over four lines, clamps the view to four lines. It also shows the show-all control and
 * wires it to ShowAllClickAction. It runs via post() from ProjectDetailsObserver because
 * getLineCount() only reflects the text once the TextView has a layout.
 */
package app.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ProjectDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ViewExtKt;

/**
 * 项目详情的简介
 */
public final class DescriptionLayoutRunnable implements Runnable {

    public final ProjectDetailsActivity activity;

    public DescriptionLayoutRunnable(ProjectDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ProjectDetailsActivity this_ = this.activity;
        int NO_ID = ProjectDetailsActivity.NO_ID;

        View view = this_.mTopView;
        // mTopView is a late-initialised property, so reading it before assignment throws here
        // with the property's name.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTopView");
            throw null;
        }
        TextView textView1 = view.findViewById(R.id.tv_desc);
        // Exactly four lines changes nothing; five or more collapse to four and reveal the toggle.
        if (textView1.getLineCount() > 4) {
            View view2 = this_.mTopView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopView");
                throw null;
            }
            LinearLayout layout = view2.findViewById(R.id.ll_show_all);
            Intrinsics.checkNotNullExpressionValue(layout, "mTopView.ll_show_all");
            ViewExtKt.show(layout);

            View view3 = this_.mTopView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopView");
                throw null;
            }
            ((TextView) (view3.findViewById(R.id.tv_desc)))
                    .setMaxLines(4);

            View view4 = this_.mTopView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopView");
                throw null;
            }
            LinearLayout view5 = view4.findViewById(R.id.ll_show_all);
            Intrinsics.checkNotNullExpressionValue(view5, "mTopView.ll_show_all");

            // The click handler later hides this control and lifts the line limit again.
            ViewExtKt.onClick(view5, new ShowAllClickAction(this_));
        }

    }
}
