/*
 * Click handler for the show-all control under a project description. It hides that control and
 * raises the description's line limit from the four set by DescriptionLayoutRunnable to 200, so
 * the longer text shows. Both views are reached through the activity's mTopView, which throws if
 * it is not yet initialised.
 */
package app.activity.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.act.ProjectDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.view.ViewExtKt;

/**
 * 简介全文点击的Action
 */
public final class ShowAllClickAction extends Lambda implements Function1 {
    public final ProjectDetailsActivity activity;

    public ShowAllClickAction(ProjectDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    public Object invoke(Object object) {
        View it = (View) object;
        Intrinsics.checkNotNullParameter(it, "it");
        View view = activity.mTopView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTopView");
            throw null;
        }
        LinearLayout view2 = view.findViewById(R.id.ll_show_all);
        Intrinsics.checkNotNullExpressionValue(view2, "mTopView.ll_show_all");
        // Hiding the control first means it cannot be tapped again once the text is expanded.
        ViewExtKt.hide(view2);
        View view3 = activity.mTopView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTopView");
            throw null;
        }
        ((TextView) view3.findViewById(R.id.tv_desc)).setMaxLines(200);
        return Unit.INSTANCE;
    }
}
