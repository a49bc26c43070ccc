/*
 * Finds the TabPageIndicator and the ViewPager in an inflated SecondFragment view and stores them
 * in the fragment's fields. unbind clears both again, so the fragment no longer holds the views.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.util.TabPageIndicator;
import com.bridazo.yanyuan.R;

/**
 * Binds the tab indicator and the pager of a SecondFragment view.
 */
public class SecondFragment_ViewBinding<T extends SecondFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SecondFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or if the view found is not of the expected type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been nulled by the first unbind, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
