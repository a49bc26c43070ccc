/*
 * Binds BoundAcoundActivity's view fields from its layout and wires five clickable views to
 * onViewClicked. The constructor looks up each id in source, casts it to the field's type and
 * stores it on target. The clickable views are also kept in private fields so that unbind can
 * remove their listeners. unbind must run once, after the activity is done with its views: it
 * clears target's fields, detaches the listeners and drops target.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

/**
 * T lets the binding serve BoundAcoundActivity or a subclass; target is null once unbind has run.
 */
public class BoundAcoundActivity_ViewBinding<T extends BoundAcoundActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvBoundWbView;

  private View tvBoundPhoneView;

  private View tvBoundQqView;

  private View tvBoundWxView;

  @UiThread
  public BoundAcoundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout without tv_title fails here and not at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a double tap does not start two logins or open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bound_phone = Utils.findRequiredViewAsType(source, R.id.ll_bound_phone, "field 'll_bound_phone'", RelativeLayout.class);
    target.ll_bound_qq = Utils.findRequiredViewAsType(source, R.id.ll_bound_qq, "field 'll_bound_qq'", RelativeLayout.class);
    target.ll_bound_wx = Utils.findRequiredViewAsType(source, R.id.ll_bound_wx, "field 'll_bound_wx'", RelativeLayout.class);
    target.ll_bound_wb = Utils.findRequiredViewAsType(source, R.id.ll_bound_wb, "field 'll_bound_wb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bound_wb, "field 'tv_bound_wb' and method 'onViewClicked'");
    target.tv_bound_wb = Utils.castView(view, R.id.tv_bound_wb, "field 'tv_bound_wb'", TextView.class);
    tvBoundWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bound_phone, "field 'tv_bound_phone' and method 'onViewClicked'");
    target.tv_bound_phone = Utils.castView(view, R.id.tv_bound_phone, "field 'tv_bound_phone'", TextView.class);
    tvBoundPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bound_QQ, "field 'tv_bound_QQ' and method 'onViewClicked'");
    target.tv_bound_QQ = Utils.castView(view, R.id.tv_bound_QQ, "field 'tv_bound_QQ'", TextView.class);
    tvBoundQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bound_wx, "field 'tv_bound_wx' and method 'onViewClicked'");
    target.tv_bound_wx = Utils.castView(view, R.id.tv_bound_wx, "field 'tv_bound_wx'", TextView.class);
    tvBoundWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_bound_phone_num is only displayed, so it gets no listener and no saved reference.
    target.tv_bound_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_bound_phone_num, "field 'tv_bound_phone_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.ll_bound_phone = null;
    target.ll_bound_qq = null;
    target.ll_bound_wx = null;
    target.ll_bound_wb = null;
    target.tv_bound_wb = null;
    target.tv_bound_phone = null;
    target.tv_bound_QQ = null;
    target.tv_bound_wx = null;
    target.tv_bound_phone_num = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold a
    // listener that points back at target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBoundWbView.setOnClickListener(null);
    tvBoundWbView = null;
    tvBoundPhoneView.setOnClickListener(null);
    tvBoundPhoneView = null;
    tvBoundQqView.setOnClickListener(null);
    tvBoundQqView = null;
    tvBoundWxView.setOnClickListener(null);
    tvBoundWxView = null;

    this.target = null;
  }
}
