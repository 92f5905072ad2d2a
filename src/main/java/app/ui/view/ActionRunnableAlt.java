/*
 * Runnable around a no-argument Kotlin function that behaves the same as ActionRunnable: one call
 * per run, and a null function fails the check.
 */
package app.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnableAlt implements Runnable {
    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.action, "$action");
        this.action.invoke();
    }
    public final Function0<Unit> action;
    public ActionRunnableAlt(Function0<Unit> function0) {
        this.action = function0;
    }


}
