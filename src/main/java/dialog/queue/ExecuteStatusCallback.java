package dialog.queue;

/**
 * Told by a queued dialog when it is done, so the queue can show the next one.
 */
public interface ExecuteStatusCallback {
    /**
     * Call this once per task; each call moves the queue on by one.
     */
    void onExecuted();
}
