/*
 * Connects `ReleaseVideoActivity`'s fields to the views in its layout and later disconnects them.
 * The constructor looks up each view by id with `findRequiredView` or `findRequiredViewAsType`,
 * which throw when the view is missing or has the wrong type. Six of the views also get a click
 * listener that calls the activity's `onViewClicked(View)`. `unbind` reverses all of this and may
 * be called only once.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

/**
 * Binds ReleaseVideoActivity's views; the six clickable views all go to onViewClicked(View).
 */
public class ReleaseVideoActivity_ViewBinding<T extends ReleaseVideoActivity> implements Unbinder {
  /**
   * Holds the activity until `unbind` sets it to null, and `unbind` uses that null to detect a
   * second call.
   */
  protected T target;
  /**
   * Each clickable view is kept here so `unbind` can remove its listener after the activity's own
   * fields have been cleared.
   */
  private View viewTvCancel;
  private View viewTvPreview;
  private View viewIvface;
  private View viewLlfreenum;
  private View viewLinepricevideo;
  private View viewLinevideotag;

  @UiThread
  public ReleaseVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message passed in names the field and the method, and ends up in the error when the view
    // is absent.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // `DebouncingOnClickListener` drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and cast in a single call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    viewTvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_face, "field 'iv_face' and method 'onViewClicked'");
    target.iv_face = Utils.castView(view, R.id.iv_face, "field 'iv_face'", ImageView.class);
    viewIvface = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free_num, "field 'll_free_num' and method 'onViewClicked'");
    target.ll_free_num = Utils.castView(view, R.id.ll_free_num, "field 'll_free_num'", LinearLayout.class);
    viewLlfreenum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_price_video, "field 'line_price_video' and method 'onViewClicked'");
    target.line_price_video = Utils.castView(view, R.id.line_price_video, "field 'line_price_video'", LinearLayout.class);
    viewLinepricevideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_free_num = Utils.findRequiredViewAsType(source, R.id.tv_free_num, "field 'tv_free_num'", TextView.class);
    target.tvPriceVideo = Utils.findRequiredViewAsType(source, R.id.tv_price_video, "field 'tvPriceVideo'", TextView.class);
    target.tvVideoTag = Utils.findRequiredViewAsType(source, R.id.tv_video_tag, "field 'tvVideoTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_video_tag, "field 'line_video_tag' and method 'onViewClicked'");
    target.line_video_tag = Utils.castView(view, R.id.line_video_tag, "field 'line_video_tag'", LinearLayout.class);
    viewLinevideotag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and listeners stops the views and the activity from holding references to
    // each other after unbinding.
    target.tvCancel = null;
    target.tv_title = null;
    target.tvPreview = null;
    target.recyclerView = null;
    target.iv_face = null;
    target.ll_free_num = null;
    target.line_price_video = null;
    target.tv_free_num = null;
    target.tvPriceVideo = null;
    target.tvVideoTag = null;
    target.line_video_tag = null;
    target.et_remark = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvPreview.setOnClickListener(null);
    viewTvPreview = null;
    viewIvface.setOnClickListener(null);
    viewIvface = null;
    viewLlfreenum.setOnClickListener(null);
    viewLlfreenum = null;
    viewLinepricevideo.setOnClickListener(null);
    viewLinepricevideo = null;
    viewLinevideotag.setOnClickListener(null);
    viewLinevideotag = null;

    this.target = null;
  }
}
