/*
 * Maps each conversation type to one MessageListener. LinkedHashMap keeps insertion order, and a
 * repeated type replaces its listener.
 */
package app.chat.store;

import io.rong.imlib.model.Conversation;

import java.util.LinkedHashMap;
import java.util.Map;

import app.im.notification.MessageListener;

public final class ConversationStore {

    public Map<Conversation.ConversationType, MessageListener> conversations = new LinkedHashMap<>();
}
