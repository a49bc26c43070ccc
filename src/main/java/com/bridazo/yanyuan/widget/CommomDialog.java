package com.bridazo.yanyuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bridazo.yanyuan.R;

/**
 * Confirm dialog: a title, a message and two buttons. The listener is told which button was pressed:
 * the listener gets confirm true for the positive button and false for cancel (cancel also closes
 * the dialog; the positive button leaves the closing to the listener).
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    /** Told which button was pressed. */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    private TextView titleTxt;
    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    /**
     * content is applied once in onCreate; the title and button text may also be set later through
     * the setters.
     */
    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /** Sets the title; returns this dialog so the calls chain. */
    public CommomDialog setTitle(String title) {
        this.title = title;
        // Before onCreate the view is not found yet, so the value is kept for onCreate; after it,
        // the text changes at once.
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    /** Sets the text of the positive button ("确定" by default). */
    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        if (submitTxt != null) {
            submitTxt.setText(name);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Only the buttons close it from the screen; the back key still cancels it, and then the
        // listener is not called.
        setCanceledOnTouchOutside(false);
        titleTxt = findViewById(R.id.commom_dialog_title);
        contentTxt = findViewById(R.id.commom_dialog_content);
        submitTxt = findViewById(R.id.commom_dialog_submit);
        cancelTxt = findViewById(R.id.commom_dialog_cancel);
        contentTxt.setText(content);
        // An empty title or button name keeps the text from the layout.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.commom_dialog_submit) {
            // listener may be null; then the positive button does nothing.
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (v.getId() == R.id.commom_dialog_cancel) {
            // The listener runs before dismiss, so it still sees the dialog showing.
            if (listener != null) {
                listener.onClick(this, false);
            }
            dismiss();
        }
    }
}
