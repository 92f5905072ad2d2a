/*
 * Callback the receivers implement to handle each incoming message.
 */
package app.im.notification;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public interface MessageListener {

    void onMessageReceived(Message message, ReceivedProfile receivedProfile);
}
