/*
 * Stateless singleton result callback passed with camera commands; the send result code is
 * ignored.
 */
package app.zego.callback;

import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;

public final class CamCommandCallback implements IZegoIMSendCustomCommandCallback {
    public static final CamCommandCallback INSTANCE = new CamCommandCallback();

    @Override
    public final void onIMSendCustomCommandResult(int i) {
    }
}
