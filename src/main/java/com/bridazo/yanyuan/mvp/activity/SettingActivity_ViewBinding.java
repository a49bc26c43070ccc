/*
 * Connects SettingActivity's annotated fields and click method to the views under a given root.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. For the ten clickable views it also keeps a private reference and installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses all of this and
 * clears the target, so calling it a second time throws IllegalStateException.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

/**
 * T lets the same binding serve SettingActivity or any subclass whose fields it fills.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each private view field keeps one clickable view so that unbind can remove its listener; the
   * names are used as they stand.
   */
  private View view2131296532;

  private View view2131296686;

  private View view2131296703;

  private View view2131296749;

  private View view2131296672;

  private View view2131296330;

  private View view2131296678;

  private View view2131296659;

  private View view2131296660;

  private View view2131296728;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296532 = view;
    // DebouncingOnClickListener ignores clicks on any of these views until a re-enable it posts
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step by findRequiredViewAsType, and
    // no reference is kept in this class.
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal_conceal, "field 'llLegalConceal' and method 'onViewClicked'");
    target.llLegalConceal = Utils.castView(view, R.id.ll_legal_conceal, "field 'llLegalConceal'", LinearLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_guide, "field 'llUserGuide' and method 'onViewClicked'");
    target.llUserGuide = Utils.castView(view, R.id.ll_user_guide, "field 'llUserGuide'", LinearLayout.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onViewClicked'");
    target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price labels only display text; clicks come from the line_set rows bound below.
    target.tvVoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_voice_price, "field 'tvVoicePrice'", TextView.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_black_name, "field 'llBlackName' and method 'onViewClicked'");
    target.llBlackName = Utils.castView(view, R.id.ll_black_name, "field 'llBlackName'", LinearLayout.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_set_video_price, "field 'll_set_video_price' and method 'onViewClicked'");
    target.ll_set_video_price = Utils.castView(view, R.id.line_set_video_price, "field 'll_set_video_price'", LinearLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_set_voice_price, "field 'll_set_voice_price' and method 'onViewClicked'");
    target.ll_set_voice_price = Utils.castView(view, R.id.line_set_voice_price, "field 'll_set_voice_price'", LinearLayout.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_new_vision, "field 'll_set_new_vision' and method 'onViewClicked'");
    target.ll_set_new_vision = Utils.castView(view, R.id.ll_set_new_vision, "field 'll_set_new_vision'", LinearLayout.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping the views once unbound.
    target.ivBack = null;
    target.flTop = null;
    target.tv_cache_size = null;
    target.llClearCache = null;
    target.llLegalConceal = null;
    target.llUserGuide = null;
    target.llAbout = null;
    target.btnExitLogin = null;
    target.tvVoicePrice = null;
    target.tvVideoPrice = null;
    target.tv_version = null;
    target.llBlackName = null;
    target.ll_set_video_price = null;
    target.ll_set_voice_price = null;
    target.ll_set_new_vision = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back to the target.
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
