/*
 * Connects RecoverPwdActivity's two cancel views, tip text, next icon and two input fields to the
 * layout. The three clickable views get debounced listeners that pass the clicked view to onClick,
 * which switches on its id; the tip text and input fields are only assigned. unbind nulls every
 * field, removes the three listeners and throws if called again.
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

/**
 * Binds RecoverPwdActivity's views; both cancel views and next get click listeners.
 */
public class RecoverPwdActivity_ViewBinding<T extends RecoverPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept for unbind: view2131297280 is tv_cancel, view2131296535 is iv_cancel and
   * view2131296576 is iv_login_next.
   */
  private View view2131297280;

  private View view2131296535;

  private View view2131296576;

  @UiThread
  public RecoverPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the layout has no view with this id, so
    // dropping one of these views from the layout breaks binding when the screen opens.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tip text is assigned only and gets no listener.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_next, "field 'iv_login_next' and method 'onClick'");
    target.iv_login_next = Utils.castView(view, R.id.iv_login_next, "field 'iv_login_next'", ImageView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input fields have no listeners; onClick reads their text when next is pressed.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared before the views are released, so a second unbind throws here instead of
    // clearing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_tip = null;
    target.iv_cancel = null;
    target.iv_login_next = null;
    target.et_code = null;
    target.et_login_pwd = null;

    // The click listeners are detached so the views stop referencing the activity.
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
