package app.zego.callback;

import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;

/**
 * Stateless singleton for the host hand-over command; the result code is dropped.
 */
public final class SendCommandCallback implements IZegoIMSendCustomCommandCallback {
    /**
     * One shared instance serves every send, as the callback keeps no state.
     */
    public static final SendCommandCallback INSTANCE = new SendCommandCallback();

    @Override
    public final void onIMSendCustomCommandResult(int i) {
    }
}
