/*
 * Holds one custom chat message with the tag "app:custom", carrying a user id, a content string
 * and a gift type; the static obtain factory builds one for sending. The message moves in two
 * forms. encode() and the byte-array constructor turn it into and out of UTF-8 JSON under the keys
 * "userid", "content" and "giftType". writeToParcel and the Parcel constructor, reached through
 * CREATOR, carry it between Android components. The item provider in this document reads the
 * content as an amount string such as "500" to pick an icon and a label.
 */
package com.bridazo.yanyuan.mvp.model.rymodel;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义融云消息
 */
@MessageTag(flag = 3, value = "app:custom")
@SuppressLint("ParcelCreator")
public class CustomizeMessage extends MessageContent {

    /**
     * Read by the item provider as an amount; the values it recognises are "100", "500", "1000",
     * "2000", "5000" and "10000".
     */
    private String content;
    /**
     * 用户id
     */
    private String userid;

    private String giftPrice;

    private String giftType;

    /**
     * Sets the three fields that encode() and writeToParcel serialise; giftPrice stays null and is
     * in neither form.
     */
    public static CustomizeMessage obtain(String userid, String content, String giftType) {
        CustomizeMessage model = new CustomizeMessage();
        model.userid = userid;
        model.content = content;
        model.giftType = giftType;
        return model;
    }

    public CustomizeMessage() {

    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Builds the message from the bytes that encode() produces. A missing key leaves only its own
     * field null; text that is not JSON leaves every field null and is logged.
     */
    public CustomizeMessage(byte[] data) {
        String jsonStr = null;
        try {
            // Decodes with the same charset that encode() uses, so a round trip gives back the
            // same text.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            this.setUserid(jsonObj.optString("userid", null));
            this.setContent(jsonObj.optString("content", null));
            this.setGiftType(jsonObj.optString("giftType", null));
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

    }

    /**
     * Serialises the three fields as UTF-8 JSON. A null field is left out of the object, and the
     * constructor that reads the bytes then leaves that field null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userid", this.userid);
            jsonObj.put("content", this.content);
            jsonObj.put("giftType", this.giftType);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reads three strings in the order content, userid, giftType, which must match writeToParcel
     * exactly: a Parcel has no keys, so a changed order would put values in the wrong fields.
     */
    public CustomizeMessage(Parcel in) {
        this.content = ParcelUtils.readFromParcel(in);
        this.setContent(content);
        this.setUserid(ParcelUtils.readFromParcel(in));
        this.setGiftType(ParcelUtils.readFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.userid);
        ParcelUtils.writeToParcel(dest, this.giftType);
    }

    /**
     * Android uses this creator to rebuild the message from a Parcel through the Parcel
     * constructor, and to size arrays of it.
     */
    public static final Parcelable.Creator<CustomizeMessage> CREATOR = new Parcelable.Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcelled form holds no file descriptors.
        return 0;
    }
}
