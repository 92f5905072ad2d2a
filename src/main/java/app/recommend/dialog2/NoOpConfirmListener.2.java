package app.recommend.dialog2;

/**
 * Shared stateless instance for dialogs where confirming needs no action.
 */
public final class NoOpConfirmListener implements s.t.c.g.c {
    public static final NoOpConfirmListener INSTANCE = new NoOpConfirmListener();

    @Override
    public final void onConfirm() {
    }
}
