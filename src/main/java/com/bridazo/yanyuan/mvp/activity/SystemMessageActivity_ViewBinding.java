/*
 * Connects SystemMessageActivity's fields to its layout. Clicks on the back button and on the
 * clear-messages text both go to the one onViewClicked method, which gets the clicked view so it
 * can switch on its id. The constructor looks up and type-checks each view by id. unbind nulls the
 * five fields, removes both click listeners and throws IllegalStateException if the bindings were
 * already cleared.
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

public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  /**
   * The back button and the clear-messages text are kept in these two fields only so unbind can
   * remove their listeners.
   */
  private View view2131296532;

  private View view2131297287;

  @UiThread
  public SystemMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws when the id is missing from the layout; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_message, "field 'tvClearMessage' and method 'onViewClicked'");
    target.tvClearMessage = Utils.castView(view, R.id.tv_clear_message, "field 'tvClearMessage'", TextView.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.mRecyclerView = null;
    target.tvClearMessage = null;
    target.ll_no_data = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;

    this.target = null;
  }
}
