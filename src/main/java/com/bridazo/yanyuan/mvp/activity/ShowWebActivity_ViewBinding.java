/*
 * Connects ShowWebActivity's fields to its layout. The constructor looks up the web view, title
 * and back button by id, casts each to its type and sends the back button's clicks to onClickBack.
 * unbind clears those fields and the listener, and throws IllegalStateException if it is called a
 * second time.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

public class ShowWebActivity_ViewBinding<T extends ShowWebActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131296532;

  @UiThread
  public ShowWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.main_web, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Throws if the layout has no view with this id; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickBack'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.tv_title = null;
    target.iv_back = null;

    view2131296532.setOnClickListener(null);
    view2131296532 = null;

    this.target = null;
  }
}
