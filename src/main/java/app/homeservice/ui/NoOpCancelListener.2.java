package app.homeservice.ui;

public final class NoOpCancelListener implements s.t.c.g.a {
    public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

    @Override
    public final void onCancel() {
        // Do nothing
    }
}
