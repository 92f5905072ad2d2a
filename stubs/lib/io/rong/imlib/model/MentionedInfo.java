// Stand-in for the RongCloud IM SDK (IMLib 5.x): @-mention info of a message.
package io.rong.imlib.model;

import java.io.Serializable;
import java.util.List;

/**
 * Not Parcelable, unlike the SDK's MentionedInfo, so ParcelUtils cannot write it here.
 */
public class MentionedInfo implements Serializable {
    public enum MentionedType { NONE, ALL, PART }

    private MentionedType type;
    private List<String> mentionedUserIdList;
    private String mentionedContent;

    public MentionedType getType() {
        return type;
    }

    public void setType(MentionedType type) {
        this.type = type;
    }

    public List<String> getMentionedUserIdList() {
        return mentionedUserIdList;
    }

    public void setMentionedUserIdList(List<String> mentionedUserIdList) {
        this.mentionedUserIdList = mentionedUserIdList;
    }

    public String getMentionedContent() {
        return mentionedContent;
    }

    public void setMentionedContent(String mentionedContent) {
        this.mentionedContent = mentionedContent;
    }
}
