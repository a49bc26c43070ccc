/*
 * Puts the views of BoundPhoneActivity's layout into its fields and sends taps on three of them to
 * the activity's onViewClicked. The constructor finds each view in source by id, casts it to the
 * field's type and stores it on target. The three clickable views are also kept in this object, so
 * unbind can detach their listeners after it has cleared the target's fields. unbind works once; a
 * later call throws.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

public class BoundPhoneActivity_ViewBinding<T extends BoundPhoneActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    /**
     * Kept apart from the target's fields so that unbind can still reach these views after it sets
     * those fields to null.
     */
    private View iv_back_phone_bound_view;
    private View iv_login_next_view;
    private View tv_bound_get_yzm_view;

    @UiThread
    public BoundPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back_phone_bound, "field 'iv_back_phone_bound' and method 'onViewClicked'");
        target.iv_back_phone_bound = Utils.castView(view, R.id.iv_back_phone_bound, "field 'iv_back_phone_bound'", ImageView.class);
        iv_back_phone_bound_view = view;
        // The debouncing listener ignores further taps on any debounced view until a posted reset
        // runs on the main thread, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_next, "field 'iv_login_next' and method 'onViewClicked'");
        target.iv_login_next = Utils.castView(view, R.id.iv_login_next, "field 'iv_login_next'", ImageView.class);
        iv_login_next_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two text fields are only assigned and get no listener.
        target.et_tel_yzm = Utils.findRequiredViewAsType(source, R.id.et_tel_yzm, "field 'et_tel_yzm'", EditText.class);
        target.et_tel_num = Utils.findRequiredViewAsType(source, R.id.et_tel_num, "field 'et_tel_num'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_bound_get_yzm, "field 'tv_bound_get_yzm' and method 'onViewClicked'");
        target.tv_bound_get_yzm = Utils.castView(view, R.id.tv_bound_get_yzm, "field 'tv_bound_get_yzm'", TextView.class);
        tv_bound_get_yzm_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here before it reaches the view fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back_phone_bound = null;
        target.iv_login_next = null;
        target.et_tel_yzm = null;
        target.et_tel_num = null;
        target.tv_bound_get_yzm = null;

        // Removing the listeners stops the views from holding the anonymous listeners that
        // reference target.
        iv_back_phone_bound_view.setOnClickListener(null);
        iv_back_phone_bound_view = null;

        iv_login_next_view.setOnClickListener(null);
        iv_login_next_view = null;

        tv_bound_get_yzm_view.setOnClickListener(null);
        tv_bound_get_yzm_view = null;


        this.target = null;
    }
}
