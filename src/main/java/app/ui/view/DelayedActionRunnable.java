/*
 * Runnable that calls a no-argument Kotlin function once when run and does nothing if the function
 * is null.
 */
package app.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedActionRunnable implements Runnable {

    @Override
    public final void run() {
        if (this.action != null) {
            this.action.invoke();
        }

    }

    public DelayedActionRunnable(Function0<Unit> function0) {
        this.action = function0;
    }

    public final Function0<Unit> action;

}
