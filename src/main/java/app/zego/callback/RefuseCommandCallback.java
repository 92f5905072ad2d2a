/*
 * Stateless singleton custom-command result callback with an empty body, so the result code is
 * discarded.
 */
package app.zego.callback;

import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;

public final class RefuseCommandCallback implements IZegoIMSendCustomCommandCallback {
    public static final RefuseCommandCallback INSTANCE = new RefuseCommandCallback();

    @Override
    public final void onIMSendCustomCommandResult(int i) {
    }
}
