/*
 * Holds one image Uri, written as JSON under imageUri by encode and read back by the byte[]
 * constructor.
 */
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for RongCloud's io.rong.message.ImageMessage: an image message carrying the picture's
 * Uri (the image plugin sends one for the picture the user picked).
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri imageUri;

    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        // Keeps one Uri, preferring localUri; the RongCloud class keeps thumbnail and local Uris
        // apart.
        m.imageUri = localUri != null ? localUri : thumbUri;
        return m;
    }

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            String uri = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("imageUri", null);
            imageUri = uri == null ? null : Uri.parse(uri);
        } catch (JSONException e) {
            imageUri = null;
        }
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("imageUri", imageUri == null ? null : imageUri.toString());
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, imageUri == null ? null : imageUri.toString());
    }

    public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            String uri = ParcelUtils.readFromParcel(source);
            return obtain(null, uri == null ? null : Uri.parse(uri));
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
