/*
 * Connects LoginActivity's fields and click handlers to its layout. The constructor finds each
 * view by id in source and stores it in the target's field. For the five clickable views it also
 * sets a DebouncingOnClickListener that calls the matching handler. Those five views are kept in
 * the view fields so that unbind can clear their listeners; et_tel_num has no listener and so has
 * no such field.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses this to detect a second call.
   */
  protected T target;

  private View view2131297280;

  private View view2131296576;

  private View view2131297428;

  private View view2131296706;

  private View view2131296707;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception built from the description string when the id is
    // missing from the layout, so every bound id must exist in activity_login.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297280 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been handled, so a fast double tap does not run onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.et_tel_num = Utils.findRequiredViewAsType(source, R.id.et_tel_num, "field 'et_tel_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_next, "field 'iv_login_next' and method 'onNextClick'");
    target.iv_login_next = Utils.castView(view, R.id.iv_login_next, "field 'iv_login_next'", ImageView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tv_user_protocol' and method 'onClickProtocol'");
    target.tv_user_protocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tv_user_protocol'", TextView.class);
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_qq, "field 'll_login_qq' and method 'onQQClick'");
    target.ll_login_qq = Utils.castView(view, R.id.ll_login_qq, "field 'll_login_qq'", LinearLayout.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_wx, "field 'll_login_wx' and method 'onWxClick'");
    target.ll_login_wx = Utils.castView(view, R.id.ll_login_wx, "field 'll_login_wx'", LinearLayout.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWxClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cancel = null;
    target.et_tel_num = null;
    target.iv_login_next = null;
    target.tv_user_protocol = null;
    target.ll_login_qq = null;
    target.ll_login_wx = null;

    // Clearing the listeners drops their references to target, so the views no longer hold the
    // activity after unbind.
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;

    this.target = null;
  }
}
