/*
 * Connects RegsiterActivity to its inflated layout. The constructor looks up six views by id,
 * casts each to its field's type and assigns it to the activity. The two cancel views and the next
 * button also get a DebouncingOnClickListener that calls the matching handler, and these three
 * views are kept in fields so unbind can detach the listeners later. unbind nulls every view field
 * on the activity, removes the listeners and drops the target. It may be called only once; a
 * second call throws IllegalStateException.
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

public class RegsiterActivity_ViewBinding<T extends RegsiterActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    private View tvCancelClickView;
    private View ivCancelClickView;
    private View ivLoginNextClickView;

    @UiThread
    public RegsiterActivity_ViewBinding(T target, View view) {
        this.target = target;

        // If the id is missing from the layout, binding fails, and the quoted string names the
        // field and method in ButterKnife's error message.
        View view1 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tv_cancel' and method 'onTextViewCancelClick'");
        target.tv_cancel = Utils.castView(view1, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        tvCancelClickView = view1;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not fire the
        // handler twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextViewCancelClick();
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.iv_cancel, "field 'iv_cancel' and method 'onImageViewCancelClick'");
        target.iv_cancel = Utils.castView(view2, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
        ivCancelClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageViewCancelClick();
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.iv_login_next, "field 'iv_login_next' and method 'onNextClick'");
        target.iv_login_next = Utils.castView(view3, R.id.iv_login_next, "field 'iv_login_next'", ImageView.class);
        ivLoginNextClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });

        // Views without click handlers are looked up and cast in one step; a missing id or a view
        // of another class fails binding.
        target.tv_use_tel = Utils.findRequiredViewAsType(view, R.id.tv_use_tel, "field 'tv_use_tel'", TextView.class);
        target.et_yzm = Utils.findRequiredViewAsType(view, R.id.et_yzm, "field 'et_yzm'", EditText.class);
        target.et_login_pwd = Utils.findRequiredViewAsType(view, R.id.et_login_pwd, "field 'et_login_pwd'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran. Throwing here avoids dereferencing listener
        // fields that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_cancel = null;
        target.iv_cancel = null;
        target.iv_login_next = null;
        target.tv_use_tel = null;
        target.et_yzm = null;
        target.et_login_pwd = null;

        // Each anonymous listener holds target, so it is cleared first; otherwise the views would
        // keep the activity reachable.
        tvCancelClickView.setOnClickListener(null);
        tvCancelClickView = null;
        ivCancelClickView.setOnClickListener(null);
        ivCancelClickView = null;
        ivLoginNextClickView.setOnClickListener(null);
        ivLoginNextClickView = null;

        // Clearing target last marks the binding as cleared for the check at the top.
        this.target = null;
    }
}
