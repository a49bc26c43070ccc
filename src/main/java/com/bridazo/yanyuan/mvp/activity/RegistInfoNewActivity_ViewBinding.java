/*
 * Connects RegistInfoNewActivity's four view fields to views found by id under the given source
 * view. It also routes clicks on the confirm, man and woman views to the activity's onViewClicked.
 * The three clickable views are kept so that unbind can detach their listeners, and unbind then
 * clears the activity fields and the target. Calling unbind a second time throws.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

public class RegistInfoNewActivity_ViewBinding<T extends RegistInfoNewActivity> implements Unbinder {
  protected T target;

  /**
   * These three references exist only so unbind can remove the listeners that were set in the
   * constructor.
   */
  private View confirmClickView;

  private View manClickView;

  private View womanClickView;

  @UiThread
  public RegistInfoNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // tvSex is looked up but gets no click listener, because onViewClicked does not handle this
    // id.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_regist_male, "field 'tvSex'", TextView.class);
    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, and the
    // text argument names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_regist_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_regist_confirm, "field 'tvConfirm'", TextView.class);
    confirmClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on confirm
    // does not send two register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regist_man, "field 'iv_sex_man' and method 'onViewClicked'");
    target.iv_sex_man = Utils.castView(view, R.id.iv_regist_man, "field 'iv_sex_man'", ImageView.class);
    manClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_regist_woman, "field 'iv_sex_woman' and method 'onViewClicked'");
    target.iv_sex_woman = Utils.castView(view, R.id.iv_regist_woman, "field 'iv_sex_woman'", ImageView.class);
    womanClickView = view;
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
    // A null target means unbind has already run, so a repeated call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSex = null;
    target.tvConfirm = null;
    target.iv_sex_man = null;
    target.iv_sex_woman = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through the views.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    manClickView.setOnClickListener(null);
    manClickView = null;
    womanClickView.setOnClickListener(null);
    womanClickView = null;

    this.target = null;
  }
}
