/*
 * Click listener that lets a click through only while the static ViewExtKt.animating flag is
 * clear. Every view using this listener shares that flag, so one accepted click blocks the others
 * too.
 */
package app.ui.view;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickGuardListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Function1 $action = this.action;

        View $this$click2 = this.view;
        Intrinsics.checkNotNullParameter($action, "$action");
        Intrinsics.checkNotNullParameter($this$click2, "$this_click2");
        if (!ViewExtKt.animating) {
            ViewExtKt.animating = true;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            $action.invoke(view);
        }

        // Accepted or not, each click cancels the pending reset and posts it again 350 ms later,
        // so rapid clicks keep extending the blocked window.
        ResetClickGuardRunnable resetRunnable = ResetClickGuardRunnable.instance;
        $this$click2.removeCallbacks(resetRunnable);
        $this$click2.postDelayed(resetRunnable, 350L);
    }

    public  final Function1 action;

    public  final View view;

    public ClickGuardListener(Function1 action, View view) {
        this.action = action;
        this.view = view;
    }
}
