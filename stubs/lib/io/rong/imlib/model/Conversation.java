// Stand-in for the RongCloud IM SDK (IMLib 5.x): a conversation as the local store sees it (built from its latest message).
package io.rong.imlib.model;

public class Conversation {
    /**
     * Fewer types than the SDK's enum, which also starts with NONE, so ordinals here differ from
     * the SDK's.
     */
    public enum ConversationType { PRIVATE, GROUP, SYSTEM, PUSH_SERVICE }

    private final String targetId;
    private final String conversationTitle;
    private final String portraitUrl;
    private final int unreadMessageCount;
    private final Message latest;

    public Conversation(String targetId, String title, String portraitUrl, Message latest, int unreadMessageCount) {
        this.targetId = targetId;
        this.conversationTitle = title;
        this.portraitUrl = portraitUrl;
        this.latest = latest;
        this.unreadMessageCount = unreadMessageCount;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latest.getContent();
    }

    public String getObjectName() {
        return latest.getObjectName();
    }

    public String getSenderUserId() {
        return latest.getSenderUserId();
    }

    public long getSentTime() {
        return latest.getSentTime();
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return latest.getReceivedStatus();
    }
}
