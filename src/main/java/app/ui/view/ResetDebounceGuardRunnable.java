/*
 * Clears the shared animationEnabled flag so ThrottledClickListener accepts the next click;
 * callers share the single instance.
 */
package app.ui.view;

public final class ResetDebounceGuardRunnable implements Runnable {

    @Override
    public final void run() {
        ViewExtKt.animationEnabled = false;}

    public static final ResetDebounceGuardRunnable instance = new ResetDebounceGuardRunnable();
}
