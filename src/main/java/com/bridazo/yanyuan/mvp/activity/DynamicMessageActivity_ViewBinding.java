/*
 * Binds DynamicMessageActivity's back button, title, list, clear button and no-data panel from the
 * source layout. Clicks on the back and clear buttons both go to the single onViewClicked. The two
 * View fields keep those buttons so that unbind can remove their listeners after the target's
 * fields have been nulled.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.bridazo.yanyuan.R;

/**
 * Binds the views of DynamicMessageActivity; back and clear go to onViewClicked.
 */
public class DynamicMessageActivity_ViewBinding<T extends DynamicMessageActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvClearMessageView;

  @UiThread
  public DynamicMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_message, "field 'tvClearMessage' and method 'onViewClicked'");
    target.tvClearMessage = Utils.castView(view, R.id.tv_clear_message, "field 'tvClearMessage'", TextView.class);
    tvClearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_no_data is a required view like the others, so construction throws if the layout has no
    // such id.
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because this.target is cleared before the rest of the teardown, a repeat call fails the null
    // check at once.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvClearMessage = null;
    target.ll_no_data = null;

    // The listeners are removed through the saved views, because target.ivBack and
    // target.tvClearMessage are already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvClearMessageView.setOnClickListener(null);
    tvClearMessageView = null;
  }
}
