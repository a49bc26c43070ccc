/*
 * Connects AddBadReportActivity's annotated fields to the views in a layout. The constructor looks
 * up each required view by id, assigns it to the target, and routes clicks on iv_back and tv_send
 * to the target's onClick through a debouncing listener. unbind reverses this by nulling every
 * field and detaching both click listeners, and it may run only once. The two private view fields
 * keep the clickable views, so their listeners can still be removed after the target's fields are
 * cleared.
 */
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

public class AddBadReportActivity_ViewBinding<T extends AddBadReportActivity> implements Unbinder {
    protected T target;

    private View view2131296532;
    private View view2131297382;

    @UiThread
    public AddBadReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Butter Knife's findRequired helpers throw when the id is absent from source, and the
        // string names the field in that error, so every bound view must exist in the layout.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296532 = view;
        // The debouncing listener ignores extra clicks fired in quick succession, so a double tap
        // on send posts one report.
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

        target.rb_radio1 = Utils.findRequiredViewAsType(source, R.id.rb_radio1, "field 'rb_radio1'", RadioButton.class);
        target.rb_radio2 = Utils.findRequiredViewAsType(source, R.id.rb_radio2, "field 'rb_radio2'", RadioButton.class);
        target.rb_radio3 = Utils.findRequiredViewAsType(source, R.id.rb_radio3, "field 'rb_radio3'", RadioButton.class);
        target.rb_radio4 = Utils.findRequiredViewAsType(source, R.id.rb_radio4, "field 'rb_radio4'", RadioButton.class);
        target.rb_radio5 = Utils.findRequiredViewAsType(source, R.id.rb_radio5, "field 'rb_radio5'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is set to null at the end of the first.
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

        // Removing the listeners stops these views from keeping a reference to the activity
        // through the click callbacks.
        view2131296532.setOnClickListener(null);
        view2131296532 = null;

        view2131297382.setOnClickListener(null);
        view2131297382 = null;

        this.target = null;
    }
}
