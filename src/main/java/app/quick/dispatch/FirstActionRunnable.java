/*
 * Adapts a Kotlin no-argument function to Runnable: each run invokes the stored action once, and
 * throws if the action is null.
 */
package app.quick.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FirstActionRunnable implements Runnable {
    public final Function0 action;

    public FirstActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Function0 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }
}
