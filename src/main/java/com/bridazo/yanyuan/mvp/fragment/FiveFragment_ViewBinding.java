/*
 * Stores the top FrameLayout of an inflated FiveFragment view in the fragment's fl_top field, and
 * unbind sets it back to null.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

/**
 * Binds the top bar of a FiveFragment view.
 */
public class FiveFragment_ViewBinding<T extends FiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no fl_top or if that view is not a FrameLayout.
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_top = null;
  }
}
