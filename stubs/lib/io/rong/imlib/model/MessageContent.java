// Stand-in for the RongCloud IM SDK (IMLib 5.x): base of message contents (encode() to bytes, a byte[] constructor to decode).
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class MessageContent implements Parcelable, Serializable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private String extra;

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    public void setMentionedInfo(MentionedInfo mentionedInfo) {
        this.mentionedInfo = mentionedInfo;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            json.putOpt("portrait", userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", mentionedInfo.getType() == null ? 0 : mentionedInfo.getType().ordinal());
            if (mentionedInfo.getMentionedUserIdList() != null) {
                json.put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList()));
            }
            json.putOpt("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id");
        if (id.isEmpty()) {
            return null;
        }
        String portrait = json.optString("portrait");
        return new UserInfo(id, json.optString("name"), portrait.isEmpty() ? null : Uri.parse(portrait));
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject json) {
        MentionedInfo info = new MentionedInfo();
        MentionedInfo.MentionedType[] types = MentionedInfo.MentionedType.values();
        int type = json.optInt("type");
        info.setType(type >= 0 && type < types.length ? types[type] : MentionedInfo.MentionedType.NONE);
        JSONArray ids = json.optJSONArray("userIdList");
        List<String> list = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            list.add(ids.optString(i));
        }
        info.setMentionedUserIdList(list);
        info.setMentionedContent(json.optString("mentionedContent", null));
        return info;
    }
}
