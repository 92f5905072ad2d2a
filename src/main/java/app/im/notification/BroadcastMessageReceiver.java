/*
 * Fans each incoming message out to every MessageReceiver in the shared
 * ChatGlobals.pendingMessages collection, one call per receiver.
 */
package app.im.notification;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

import java.util.Iterator;

import app.core.MessageReceiver;
import app.chat.store.ChatGlobals;

public final class BroadcastMessageReceiver implements MessageListener {

    @Override
    public void onMessageReceived(Message message, ReceivedProfile receivedProfile) {
        ChatGlobals instance = ChatGlobals.placeholder;
        // The ReceivedProfile is ignored, so receivers get only the message, in the collection's
        // iteration order.
        Iterator<MessageReceiver> it = ChatGlobals.pendingMessages.iterator();
        while (it.hasNext()) {
            it.next().onReceive(message);
        }
    }
}
