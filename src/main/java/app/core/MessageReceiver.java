/*
 * Callback that receives one Rong IM Message per onReceive call.
 */
package app.core;

import io.rong.imlib.model.Message;

public interface MessageReceiver {
    void onReceive(Message message);
}
