package com.bridazo.yanyuan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings and login state (user_info, access_code, rytoken, ...), kept in one
 * SharedPreferences file. A value is stored with the type it has; get returns the stored value
 * with the type of the default that the caller passes, or the default when the key is absent.
 */
public class SPUtils {

    /** The preferences file that holds every value of the app. */
    public static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves a String, Integer, Boolean, Float or Long as that type; any other object is saved as
     * its toString(), and null removes the key.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        // commit writes to disk on the calling thread before returning.
        editor.commit();
    }

    /**
     * Reads the value saved under key with the type of defaultObject (String, Integer, Boolean,
     * Float or Long); a null default reads a String.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        // Reading a key stored with a different type throws ClassCastException, so the default's
        // type must match what was put.
        if (defaultObject == null || defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other non-null default reads a String, matching put's toString storage.
        return sp.getString(key, defaultObject.toString());
    }

    /** Removes every saved value: the user is logged out. */
    public static void clear(Context context) {
        // Clears every key in the file, not only the login ones.
        prefs(context).edit().clear().commit();
    }
}
