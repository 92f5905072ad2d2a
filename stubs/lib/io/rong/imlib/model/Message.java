// Stand-in for the RongCloud IM SDK (IMLib 5.x): a stored or delivered message.
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

import java.io.Serializable;

/**
 * Serializable only, where the SDK's Message is Parcelable; targetId and conversationType can be
 * set only through obtain here, unlike the SDK's setters.
 */
public class Message implements Serializable {
    public enum MessageDirection { SEND, RECEIVE }

    public enum SentStatus { SENDING, FAILED, SENT, RECEIVED }

    /**
     * One read flag only; the SDK's ReceivedStatus packs several flags, such as listened and
     * downloaded, into an int.
     */
    public static class ReceivedStatus implements Serializable {
        private boolean read;

        public boolean isRead() {
            return read;
        }

        public void setRead() {
            read = true;
        }
    }

    private int messageId;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private String senderUserId;
    private String objectName;
    private MessageContent content;
    private MessageDirection messageDirection;
    private SentStatus sentStatus;
    private ReceivedStatus receivedStatus = new ReceivedStatus();
    private long sentTime;
    private long receivedTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.setContent(content);
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getObjectName() {
        return objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    /** Also sets the object name from the content's @MessageTag. */
    public void setContent(MessageContent content) {
        this.content = content;
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (tag != null) {
            objectName = tag.value();
        }
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection messageDirection) {
        this.messageDirection = messageDirection;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }
}
