package io.rong.imlib.model;

import android.os.Parcelable;

/**
 * Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent: the body of a message. A
 * type carries a MessageTag, encodes itself to bytes, and is rebuilt from them on the receiving
 * side through its (byte[]) constructor.
 */
public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();
}
