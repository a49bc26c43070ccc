/*
 * Assigns MineBuyRecodeActivity's title, back-button and list fields from the layout by id,
 * failing if any id is missing. unbind sets the fields back to null and throws
 * IllegalStateException on a second call.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.bridazo.yanyuan.R;

public class MineBuyRecodeActivity_ViewBinding<T extends MineBuyRecodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineBuyRecodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // No click handlers are bound here; the activity sets the back button's listener itself in
    // findViewById.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
