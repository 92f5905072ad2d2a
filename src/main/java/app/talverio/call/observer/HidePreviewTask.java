/*
 * Hides the llMove layout when run. This is the same layout that StreamListObserver shows once
 * more than three preview streams exist and that TouchHideListener hides on touch. The view is
 * looked up from the activity each time the task runs.
 */
package app.talverio.call.observer;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.garvefen.talverio.R;
import com.garvefen.talverio.call.activity.TalveRioActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

//隐藏 llMove 布局
public final class HidePreviewTask implements Runnable {
    public final TalveRioActivity activity;

    public HidePreviewTask(TalveRioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TalveRioActivity activity = this.activity;
        int i = TalveRioActivity.DEFAULT_INT;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        QMUILinearLayout linearLayout = (QMUILinearLayout) activity.findViewById(R.id.llMove);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llMove");
        ViewExtKt.hide(linearLayout);
    }
}
