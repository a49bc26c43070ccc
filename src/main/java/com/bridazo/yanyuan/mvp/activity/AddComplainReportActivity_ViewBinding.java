package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

/**
 * View binding for AddComplainReportActivity: fills the annotated fields and routes both clicks to
 * onClick.
 */
public class AddComplainReportActivity_ViewBinding<T extends AddComplainReportActivity> implements Unbinder {
    /**
     * This is null once unbind has run.
     */
    protected T target;

    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View view2131296532;
    private View view2131297382;

    @UiThread
    public AddComplainReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the layout lacks the id.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        // iv_back and tv_send both go to onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        view2131297382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The seven radio buttons are fields only. The activity reads which one is checked.
        target.rb_radio1 = Utils.findRequiredViewAsType(source, R.id.rb_radio1, "field 'rb_radio1'", RadioButton.class);
        target.rb_radio2 = Utils.findRequiredViewAsType(source, R.id.rb_radio2, "field 'rb_radio2'", RadioButton.class);
        target.rb_radio3 = Utils.findRequiredViewAsType(source, R.id.rb_radio3, "field 'rb_radio3'", RadioButton.class);
        target.rb_radio4 = Utils.findRequiredViewAsType(source, R.id.rb_radio4, "field 'rb_radio4'", RadioButton.class);
        target.rb_radio5 = Utils.findRequiredViewAsType(source, R.id.rb_radio5, "field 'rb_radio5'", RadioButton.class);
        target.rb_radio6 = Utils.findRequiredViewAsType(source, R.id.rb_radio6, "field 'rb_radio6'", RadioButton.class);
        target.rb_radio7 = Utils.findRequiredViewAsType(source, R.id.rb_radio7, "field 'rb_radio7'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.iv_back = null;
        target.et_remark = null;
        target.tv_send = null;
        target.rb_radio1 = null;
        target.rb_radio2 = null;
        target.rb_radio3 = null;
        target.rb_radio4 = null;
        target.rb_radio5 = null;
        target.rb_radio6 = null;
        target.rb_radio7 = null;

        view2131296532.setOnClickListener(null);
        view2131296532 = null;

        view2131297382.setOnClickListener(null);
        view2131297382 = null;

        // Here the target is cleared last, after the listeners have been removed.
        this.target = null;
    }
}
