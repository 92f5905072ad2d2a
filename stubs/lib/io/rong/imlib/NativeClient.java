// Stand-in for the RongCloud IM SDK (IMLib 5.x): registry of message types; decodes encoded contents by object name.
package io.rong.imlib;

import io.rong.common.RLog;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeClient {
    private static final NativeClient INSTANCE = new NativeClient();
    private final Map<String, Class<? extends MessageContent>> types = new ConcurrentHashMap<>();

    public static NativeClient getInstance() {
        return INSTANCE;
    }

    private NativeClient() {
        registerMessageType(TextMessage.class);
        registerMessageType(RecallNotificationMessage.class);
    }

    public void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        types.put(tag.value(), type);
    }

    /** Builds the content through the registered class's byte[] constructor; null for an unknown or undecodable type. */
    public MessageContent renderMessageContent(String objectName, byte[] content, Message message) {
        Class<? extends MessageContent> type = objectName == null ? null : types.get(objectName);
        if (type == null || content == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) content);
        } catch (ReflectiveOperationException e) {
            RLog.e("NativeClient", "cannot decode " + objectName + " for message " + message.getMessageId() + ": " + e);
            return null;
        }
    }
}
