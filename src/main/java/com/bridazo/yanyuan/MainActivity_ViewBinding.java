package com.bridazo.yanyuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the tabs, the unread counts and the message bar of MainActivity; every tap goes to onViewClicked.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * This is null once unbind has run.
   */
  protected T target;

  private View tvTabHomeView;

  private View tvTabDynamicView;

  private View tvTabRankView;

  private View tvTabMineView;

  private View ivReleaseView;

  private View llDynamicMessageView;

  private View llSystemMessageView;

  private View llPrivateMessageView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks the id. The message names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onViewClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tvTabHomeView = view;
    // The debouncing listener drops a second tap made before the main thread has handled the
    // first, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_dynamic, "field 'tvTabDynamic' and method 'onViewClicked'");
    target.tvTabDynamic = Utils.castView(view, R.id.tv_tab_dynamic, "field 'tvTabDynamic'", TextView.class);
    tvTabDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_rank, "field 'tvTabRank' and method 'onViewClicked'");
    target.tvTabRank = Utils.castView(view, R.id.tv_tab_rank, "field 'tvTabRank'", TextView.class);
    tvTabRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tvTabMine' and method 'onViewClicked'");
    target.tvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    tvTabMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no taps. They are bound only as fields.
    target.tvUnreadDot = Utils.findRequiredViewAsType(source, R.id.tv_unread_dot, "field 'tvUnreadDot'", TextView.class);
    target.llMessageBar = Utils.findRequiredViewAsType(source, R.id.ll_message_bar, "field 'llMessageBar'", LinearLayout.class);
    target.tvDynamicUnread = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_unread, "field 'tvDynamicUnread'", TextView.class);
    target.tvSystemUnread = Utils.findRequiredViewAsType(source, R.id.tv_system_unread, "field 'tvSystemUnread'", TextView.class);
    // The release button has no field. Its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_release, "method 'onViewClicked'");
    ivReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dynamic_message, "method 'onViewClicked'");
    llDynamicMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_message, "method 'onViewClicked'");
    llSystemMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_message, "method 'onViewClicked'");
    llPrivateMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call to unbind throws above.
    this.target = null;

    // These fields are nulled so the activity no longer holds views once it is unbound.
    target.tvTabHome = null;
    target.tvTabDynamic = null;
    target.tvTabRank = null;
    target.tvTabMine = null;
    target.tvUnreadDot = null;
    target.llMessageBar = null;
    target.tvDynamicUnread = null;
    target.tvSystemUnread = null;

    // Each listener is removed because it holds the activity through target.
    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabDynamicView.setOnClickListener(null);
    tvTabDynamicView = null;
    tvTabRankView.setOnClickListener(null);
    tvTabRankView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;
    ivReleaseView.setOnClickListener(null);
    ivReleaseView = null;
    llDynamicMessageView.setOnClickListener(null);
    llDynamicMessageView = null;
    llSystemMessageView.setOnClickListener(null);
    llSystemMessageView = null;
    llPrivateMessageView.setOnClickListener(null);
    llPrivateMessageView = null;
  }
}
