/*
 * Clears the shared animating flag so ClickGuardListener accepts the next click; callers share the
 * single instance.
 */
package app.ui.view;

public final class ResetClickGuardRunnable implements Runnable {

    @Override
    public final void run() {
        ViewExtKt.animating = false;
    }
    public static final ResetClickGuardRunnable instance = new ResetClickGuardRunnable();
}
