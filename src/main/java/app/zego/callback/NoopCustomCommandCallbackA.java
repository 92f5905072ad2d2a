/*
 * Stateless singleton custom-command callback that ignores the returned result code, so a failed
 * send goes unreported.
 */
package app.zego.callback;

import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;

public final class NoopCustomCommandCallbackA implements IZegoIMSendCustomCommandCallback {
    public static final NoopCustomCommandCallbackA INSTANCE = new NoopCustomCommandCallbackA();

    @Override
    public final void onIMSendCustomCommandResult(int i) {
    }
}
