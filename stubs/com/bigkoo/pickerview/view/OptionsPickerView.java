/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served on Maven
 * Central): a dialog with a title bar (取消 / title / 确定) over a one-column wheel (NumberPicker) of the
 * options given to setPicker. An option shows its getPickerViewText() when it has that method, else its
 * toString(). 确定 reports the chosen position to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mOptions;
    private final List<T> mItems = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder options) {
        mOptions = options;
    }

    public void setPicker(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    public void show() {
        final Dialog dialog = new Dialog(mOptions.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mOptions.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(mOptions.bgColor);

        LinearLayout bar = new LinearLayout(mOptions.context);
        bar.setBackgroundColor(mOptions.titleBgColor);
        TextView cancel = text("取消", mOptions.cancelColor, mOptions.titleSize);
        TextView title = text(mOptions.titleText, mOptions.titleColor, mOptions.titleSize);
        TextView submit = text("确定", mOptions.submitColor, mOptions.titleSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        final NumberPicker wheel = new NumberPicker(mOptions.context);
        if (!mItems.isEmpty()) {
            String[] labels = new String[mItems.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = label(mItems.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.min(Math.max(0, mOptions.selectOption), labels.length - 1));
        }
        wheel.setWrapSelectorWheel(false);
        // Text colour and size reach the wheel only on Android 10 (API 29) and later, where
        // NumberPicker first has these setters; the library's own wheel applies them on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(mOptions.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.contentTextSize,
                    mOptions.context.getResources().getDisplayMetrics()));
        }
        root.addView(wheel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!mItems.isEmpty() && mOptions.listener != null) {
                    mOptions.listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
                }
            }
        });
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(mOptions.context);
        int pad = (int) (12 * mOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    /**
     * Any item with a public no-argument getPickerViewText is labelled by it through reflection,
     * where the library tests for its IPickerViewData interface.
     */
    private static String label(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }
}
