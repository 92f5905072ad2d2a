/*
 * Carries a custom instant-messaging payload registered under the tag RC:HealthCustomerMsg, with a
 * message type, a value, a nested data bean and an extension string. Incoming bytes are read as
 * UTF-8 JSON by the byte constructor. In-process transfer goes through writeToParcel and the
 * Parcel constructor, which must handle the four fields in the same order.
 */
package com.garvefen.common.im.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"ParcelCreator"})
@MessageTag(flag = 0, value = "RC:HealthCustomerMsg")
public class HealthCustomerMessage extends MessageContent {
    public static final Parcelable.Creator<HealthCustomerMessage> CREATOR = new Parcelable.Creator<HealthCustomerMessage>() {
        @Override
        public HealthCustomerMessage createFromParcel(Parcel parcel) {
            return new HealthCustomerMessage(parcel);
        }

        @Override
        public HealthCustomerMessage[] newArray(int i) {
            return new HealthCustomerMessage[i];
        }
    };
    private HealthCustomerMessageDataBean data;
    private String extend;
    private String msgType;
    private String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    public static Parcelable.Creator<HealthCustomerMessage> getCREATOR() {
        return CREATOR;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public HealthCustomerMessageDataBean getData() {
        return this.data;
    }

    public void setData(HealthCustomerMessageDataBean data) {
        this.data = data;
    }

    public String getExtend() {
        return this.extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    // Each key is read only when present, so a missing key leaves its field null. The data key is
    // read with optString, which gives a nested object's JSON text, and Gson then maps that text
    // onto HealthCustomerMessageDataBean. A JSONException, for example from bytes that are not a
    // JSON object, is printed and keeps the fields assigned before it. An exception thrown by Gson
    // is not caught here.
    public HealthCustomerMessage(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            if (json.has("msgType")) {
                this.msgType = json.optString("msgType");
            }
            if (json.has("value")) {
                this.value = json.optString("value");
            }
            if (json.has("data")) {
                this.data = (HealthCustomerMessageDataBean) new Gson().fromJson(json.optString("data"), HealthCustomerMessageDataBean.class);
            }
            if (json.has("extend")) {
                this.extend = json.optString("extend");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order msgType, value, data, extend must match the reads in the Parcel constructor;
        // swapping two lines would load one field's value into another.
        ParcelUtils.writeToParcel(parcel, this.msgType);
        ParcelUtils.writeToParcel(parcel, this.value);
        ParcelUtils.writeToParcel(parcel, this.data);
        ParcelUtils.writeToParcel(parcel, this.extend);
    }

    // Reads the values back in exactly the order writeToParcel wrote them.
    public HealthCustomerMessage(Parcel parcel) {
        this.msgType = ParcelUtils.readFromParcel(parcel);
        this.value = ParcelUtils.readFromParcel(parcel);
        this.data = (HealthCustomerMessageDataBean) ParcelUtils.readFromParcel(parcel, HealthCustomerMessageDataBean.class);
        this.extend = ParcelUtils.readFromParcel(parcel);
    }
}
