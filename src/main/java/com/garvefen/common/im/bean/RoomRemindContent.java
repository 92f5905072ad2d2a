/*
 * Carries a meeting-room reminder registered under the tag VIDEO_ROOM:MEETING, holding a room
 * name, room id, room time, an operate code and a message type. The JSON form is built by encode
 * and parsed by the byte constructor, and both also carry the base class's user and mention info.
 * In-process transfer uses writeToParcel and the Parcel constructor, which carry the base extra
 * string instead of the user and mention info.
 */
package com.garvefen.common.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = 0, value = "VIDEO_ROOM:MEETING")
public class RoomRemindContent extends MessageContent {
    public static final Parcelable.Creator<RoomRemindContent> CREATOR = new Parcelable.Creator<RoomRemindContent>() {
        @Override
        public RoomRemindContent createFromParcel(Parcel parcel) {
            return new RoomRemindContent(parcel);
        }

        @Override
        public RoomRemindContent[] newArray(int i) {
            return new RoomRemindContent[i];
        }
    };
    private String msgType;
    private int operate;
    private long roomId;
    private String roomName;
    private long roomTime;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public int getOperate() {
        return this.operate;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public long getRoomTime() {
        return this.roomTime;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomTime(long roomTime) {
        this.roomTime = roomTime;
    }

    /**
     * Reads the six values in the same order writeToParcel writes them: extra, roomName, roomId,
     * roomTime, operate, msgType.
     */
    public RoomRemindContent(Parcel parcel) {
        setExtra(ParcelUtils.readFromParcel(parcel));
        setRoomName(ParcelUtils.readFromParcel(parcel));
        setRoomId(ParcelUtils.readLongFromParcel(parcel).longValue());
        setRoomTime(ParcelUtils.readLongFromParcel(parcel).longValue());
        setOperate(ParcelUtils.readIntFromParcel(parcel).intValue());
        setMsgType(ParcelUtils.readFromParcel(parcel));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Extra travels only in the Parcel form, because encode does not put it into the JSON.
        ParcelUtils.writeToParcel(parcel, getExtra());
        ParcelUtils.writeToParcel(parcel, this.roomName);
        ParcelUtils.writeToParcel(parcel, Long.valueOf(this.roomId));
        ParcelUtils.writeToParcel(parcel, Long.valueOf(this.roomTime));
        ParcelUtils.writeToParcel(parcel, Integer.valueOf(this.operate));
        ParcelUtils.writeToParcel(parcel, this.msgType);
    }

    public RoomRemindContent(byte[] bytes) {
        // Null bytes leave every field at its default, meaning null strings and zero numbers.
        if (bytes == null) {
            return;
        }
        String str = null;
        try {
            str = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        if (str == null) {
            return;
        }
        // Keys are read one by one in this order, and a JSONException stops the rest, so every
        // field after the failing key keeps its default. For example, if "user" holds a string
        // instead of an object, getJSONObject throws and none of the room fields are read. Missing
        // keys are skipped, and optLong and optInt also accept numeric strings, so "roomId":"42"
        // yields 42.
        try {
            JSONObject json = new JSONObject(str);
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
            if (json.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(json.getJSONObject("mentionedInfo")));
            }
            if (json.has("roomName")) {
                this.roomName = json.optString("roomName");
            }
            if (json.has("roomId")) {
                this.roomId = json.optLong("roomId");
            }
            if (json.has("roomTime")) {
                this.roomTime = json.optLong("roomTime");
            }
            if (json.has("operate")) {
                this.operate = json.optInt("operate");
            }
            if (json.has("msgType")) {
                this.msgType = json.optString("msgType");
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // User and mention info are added only when the base class returns a non-null JSON
            // object for them.
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                json.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            // With Android's JSONObject, passing null to put removes the key, so a null roomName
            // or msgType is left out and decodes back as null.
            json.put("roomName", this.roomName);
            json.put("roomId", this.roomId);
            json.put("roomTime", this.roomTime);
            json.put("operate", this.operate);
            json.put("msgType", this.msgType);
        } catch (JSONException ignored) {
        }
        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            return new byte[0];
        }
    }
}
