package com.bridazo.yanyuan.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * The "more" menu of a post: a small popup under the anchor with one row per title; a row's tap
 * runs the listener at the same index (the listener closes the popup with dismissPopupWindow).
 */
public class HintPopupWindow {

    private final PopupWindow popupWindow;

    public HintPopupWindow(Activity activity, List<String> contentList, List<View.OnClickListener> clickList) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < contentList.size(); i++) {
            TextView item = new TextView(activity);
            item.setText(contentList.get(i));
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setGravity(Gravity.CENTER);
            int padH = (int) (20 * density);
            int padV = (int) (10 * density);
            item.setPadding(padH, padV, padH, padV);
            // Titles past the end of clickList get no tap action.
            if (i < clickList.size()) {
                item.setOnClickListener(clickList.get(i));
            }
            list.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Focusable (true) so the popup takes the touches and the back key while it is open.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Outside touches close a PopupWindow only when it has a background; the transparent one
        // keeps the menu's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the menu under the anchor view. */
    public void showPopupWindow(View anchor) {
        // A second show while the menu is open is ignored.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    /** Closes the menu. */
    public void dismissPopupWindow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
