package app.homeservice.ui;

import app.widget.dialog.CancelCallback;

/** Cancel callback that does nothing. */
public final class NoopCancelListener implements CancelCallback {
    public static final NoopCancelListener INSTANCE = new NoopCancelListener();

    @Override
    public final void onCancel() {
    }
}
