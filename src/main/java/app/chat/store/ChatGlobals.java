/*
 * Holds process-wide static state: one shared ConversationStore and a mutable list of
 * MessageReceiver objects.
 */
package app.chat.store;

import java.util.ArrayList;
import java.util.List;

import app.core.MessageReceiver;

public final class ChatGlobals {

    public static final ChatGlobals placeholder = null;

    public static final ConversationStore conversationStore = new ConversationStore();

    public static final List<MessageReceiver> pendingMessages = new ArrayList<>();
}
