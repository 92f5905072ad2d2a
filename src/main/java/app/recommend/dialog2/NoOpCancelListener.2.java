package app.recommend.dialog2;

/**
 * Shared stateless instance for dialogs where cancelling needs no action.
 */
public final class NoOpCancelListener implements s.t.c.g.a {
    public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

    @Override
    public final void onCancel() {
    }
}
