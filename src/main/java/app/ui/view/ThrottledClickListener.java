/*
 * Click listener that debounces through the static ViewExtKt.animationEnabled flag and a delay
 * chosen by the caller. The first click sets the flag and runs the action. Later clicks are
 * ignored until delay milliseconds pass with no further click on this view.
 */
package app.ui.view;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Function1 $action = this.action;

        View $this$click3 = this.view;
        long delay = this.delay;
        Intrinsics.checkNotNullParameter($action, "$action");
        Intrinsics.checkNotNullParameter($this$click3, "$this_click3");
        if (!ViewExtKt.animationEnabled) {
            ViewExtKt.animationEnabled = true;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            $action.invoke(view);
        }

        ResetDebounceGuardRunnable resetRunnable = ResetDebounceGuardRunnable.instance;
        $this$click3.removeCallbacks(resetRunnable);
        // Example: with delay 500 and clicks at 0, 300 and 700 ms, the action runs only at 0. Each
        // click pushes the reset later, so the flag clears at 1200 ms.
        $this$click3.postDelayed(resetRunnable, delay);
    }
    public ThrottledClickListener(Function1 action, View view, long delay) {
        this.action = action;
        this.view = view;
        this.delay = delay;
    }
    //应用函数
    //被点击的view
    //防抖间隔
    public final Function1 action;

    public final View view;

    public final long delay;
}
