package com.bridazo.yanyuan.util;

import android.content.Context;

/**
 * Screen measures for the app's views.
 */
public class AppUtil {

    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds, e.g. 3dp at density 1.5 gives 5px.
        return (int) (dpValue * scale + 0.5f);
    }
}
