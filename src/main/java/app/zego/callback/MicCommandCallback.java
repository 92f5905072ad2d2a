/*
 * Stateless singleton result callback passed with microphone commands; the send result code is
 * ignored.
 */
package app.zego.callback;

import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;

public final class MicCommandCallback implements IZegoIMSendCustomCommandCallback {
    public static final MicCommandCallback INSTANCE = new MicCommandCallback();

    @Override
    public final void onIMSendCustomCommandResult(int i) {
    }
}
