/*
 * Stateless singleton callback used by sendRefuseCommand; the result code is dropped, so a failed
 * refuse send is not reported.
 */
package app.zego.callback;

import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;

public final class NoopCustomCommandCallbackB implements IZegoIMSendCustomCommandCallback {
    public static final NoopCustomCommandCallbackB INSTANCE = new NoopCustomCommandCallbackB();

    @Override
    public final void onIMSendCustomCommandResult(int i) {
    }
}
