package com.bridazo.yanyuan.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A centred dialog that shows the given view in a window of width x height dp.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        float density = context.getResources().getDisplayMetrics().density;
        // dp to px, rounded: 45 dp at density 1.5 gives 67.5 + 0.5, so 68 px.
        params.width = (int) (width * density + 0.5f);
        params.height = (int) (height * density + 0.5f);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
