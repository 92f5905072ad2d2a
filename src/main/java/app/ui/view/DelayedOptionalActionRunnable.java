/*
 * Runnable that invokes an optional no-argument Kotlin function once per run and quietly skips it
 * when the function is null.
 */
package app.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedOptionalActionRunnable implements Runnable {

    @Override
    public final void run() {
        if (this.action != null) {
            this.action.invoke();
        }

    }
    public DelayedOptionalActionRunnable(Function0<Unit> function0) {
        this.action = function0;
    }
    public final Function0<Unit> action;

}
