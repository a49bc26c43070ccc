/*
 * Looks up each of BlackNameActivity's four views in the source layout, stores them in its fields,
 * and hooks the two clickable ones to onViewClicked. unbind undoes all of this once. It nulls the
 * fields, detaches both listeners through the views saved here, and finally clears target.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.bridazo.yanyuan.R;

/**
 * Binds BlackNameActivity's views and routes the back and manage/remove clicks to onViewClicked.
 */
public class BlackNameActivity_ViewBinding<T extends BlackNameActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can still detach its listener after target.ivBack is nulled;
   * the field below does the same for the confirm button.
   */
  private View view2131296532;

  private View view2131297292;

  @UiThread
  public BlackNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The text names the field and the method
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296532 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled. This keeps a quick double tap on "管理" from entering edit mode and removing in
    // the same gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.mRecyclerView = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;

    this.target = null;
  }
}
