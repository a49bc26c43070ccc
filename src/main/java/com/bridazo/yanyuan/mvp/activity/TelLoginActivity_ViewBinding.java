/*
 * Connects TelLoginActivity's views to its fields and sends clicks on the two cancel views, the
 * next arrow and the password-recovery text to their own handler methods. The constructor looks up
 * each view, casts it and attaches a listener. unbind clears the fields and listeners and may run
 * only once.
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
 * Binds TelLoginActivity's views; both cancel views, next and the recover-password link get click
 * listeners.
 */
public class TelLoginActivity_ViewBinding<T extends TelLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds one clickable view so unbind can detach its listener.
   */
  private View view2131296535;

  private View view2131297280;

  private View view2131296576;

  private View view2131297340;

  @UiThread
  public TelLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once; castView then checks its type
    // and throws if the layout view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onImageViewCancelClick'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handlers take no View argument, so each view has its own method.
        target.onImageViewCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onTextViewCancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewCancelClick();
      }
    });
    // The phone-number text and password box are fields only; they get no listener.
    target.tv_use_tel = Utils.findRequiredViewAsType(source, R.id.tv_use_tel, "field 'tv_use_tel'", TextView.class);
    target.et_login_pwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'et_login_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_next, "field 'iv_login_next' and method 'onNextClick'");
    target.iv_login_next = Utils.castView(view, R.id.iv_login_next, "field 'iv_login_next'", ImageView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_back, "field 'tv_pwd_back' and method 'onRecoverPwdClick'");
    target.tv_pwd_back = Utils.castView(view, R.id.tv_pwd_back, "field 'tv_pwd_back'", TextView.class);
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecoverPwdClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_cancel = null;
    target.tv_cancel = null;
    target.tv_use_tel = null;
    target.et_login_pwd = null;
    target.iv_login_next = null;
    target.tv_pwd_back = null;

    // Detaching the listeners stops the views from holding the anonymous handlers, which reference
    // the activity.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;

    // The target is cleared last, so a repeated unbind is only detected once the first has
    // finished.
    this.target = null;
  }
}
