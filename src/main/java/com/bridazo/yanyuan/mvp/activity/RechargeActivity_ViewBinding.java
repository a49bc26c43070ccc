/*
 * Connects RechargeActivity's WebView, record-list text, back icon and top frame to the layout,
 * and routes clicks on the record-list text and back icon to onViewClicked. The constructor finds
 * each view by id and assigns it to the activity; unbind clears those fields and removes both
 * click listeners, and a second unbind throws.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept so unbind can remove their listeners: view2131297368 is the record-list
   * text and view2131296532 the back icon.
   */
  private View view2131297368;

  private View view2131296532;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_list, "field 'tvRechargeList' and method 'onViewClicked'");
    target.tvRechargeList = Utils.castView(view, R.id.tv_recharge_list, "field 'tvRechargeList'", TextView.class);
    view2131297368 = view;
    // Both listeners forward the clicked view, so onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvRechargeList = null;
    target.ivBack = null;
    target.flTop = null;

    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
