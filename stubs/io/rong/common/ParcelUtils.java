package io.rong.common;

import android.os.Parcel;

/**
 * Stand-in for RongCloud's io.rong.common.ParcelUtils: writes a possibly-null String to a Parcel
 * (a presence flag, then the text) and reads it back in the same order.
 */
public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }
}
