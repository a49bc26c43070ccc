package com.bridazo.yanyuan.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Colours the status bar of a screen whose status bar is translucent: a view as tall as the
 * status bar is laid over the top of the window and given the tint.
 */
public class SystemBarTintManager {

    private final boolean statusBarAvailable;
    private View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        int flags = win.getAttributes().flags;
        // Only a window already flagged translucent gets the tint view; otherwise every setter
        // does nothing.
        statusBarAvailable = (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        if (statusBarAvailable) {
            ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
            statusBarTintView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity.getResources()));
            params.gravity = Gravity.TOP;
            statusBarTintView.setLayoutParams(params);
            // Hidden until setStatusBarTintEnabled(true).
            statusBarTintView.setVisibility(View.GONE);
            // Added last to the decor, so it draws over the top of the content under the status
            // bar.
            decorViewGroup.addView(statusBarTintView);
        }
    }

    private static int getStatusBarHeight(Resources res) {
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Shows or hides the tint (only on a translucent status bar). */
    public void setStatusBarTintEnabled(boolean enabled) {
        if (statusBarAvailable) {
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /** Uses a drawable as the tint. */
    public void setStatusBarTintResource(int res) {
        if (statusBarAvailable) {
            statusBarTintView.setBackgroundResource(res);
        }
    }
}
