package com.bridazo.yanyuan.util;

import android.content.Context;

import com.bridazo.yanyuan.MyApplication;

/**
 * Unit conversions and resource lookups that need no screen.
 */
public class CommonUtils {

    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds, e.g. 3dp at density 1.5 gives 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** sp to px, rounded to the nearest pixel. */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so text sizes follow it.
        return (int) (spValue * fontScale + 0.5f);
    }

    /** A string array of the app's resources. */
    public static String[] getStringArray(int resId) {
        // Uses the application context, so it works without an Activity. A wrong resId throws
        // Resources.NotFoundException.
        return MyApplication.getContext().getResources().getStringArray(resId);
    }
}
