/*
 * Focus listener for FdtActivity. When the view gains focus it closes the filter lists and shows
 * view_et, and when the view loses focus it hides view_et again.
 */
package app.chat.ui;

import android.view.View;

import com.garvefen.common.R$id;
import com.garvefen.common.act.FdtActivity;

import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;

public final class FdtFocusChangeListener implements View.OnFocusChangeListener {
    public final FdtActivity activity;

    public FdtFocusChangeListener(FdtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        FdtActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // z is the new focus state. hideFilterLists runs only when focus is gained, and it runs
        // before view_et is shown.
        if (z) {
            activity.hideFilterLists();
            View view1 = activity.findViewById(R$id.view_et);
            Intrinsics.checkNotNullExpressionValue(view1, "view_et");
            ViewExtKt.show(view1);
        } else {
            View view1 = activity.findViewById(R$id.view_et);
            Intrinsics.checkNotNullExpressionValue(view1, "view_et");
            ViewExtKt.hide(view1);
        }
    }
}
