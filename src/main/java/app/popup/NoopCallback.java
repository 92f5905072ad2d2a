package app.popup;

/**
 * Shared stateless instance; use INSTANCE instead of creating new ones.
 */
public final class NoopCallback implements s.w.e.e {
    public static final NoopCallback INSTANCE = new NoopCallback();
}
