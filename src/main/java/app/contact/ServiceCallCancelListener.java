package app.contact;

public final class ServiceCallCancelListener implements s.t.c.g.a {

    public static final ServiceCallCancelListener INSTANCE = new ServiceCallCancelListener();

    @Override
    public final void onCancel() {
        // Cancelling only touches the holder; no dial or other action follows.
        ServiceHolder serviceHolder = ServiceHolder.INSTANCE;
    }
}
