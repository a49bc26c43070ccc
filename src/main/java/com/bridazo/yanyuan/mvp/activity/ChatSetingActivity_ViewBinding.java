/*
 * Binds ChatSetingActivity's fourteen @BindView fields to views found by id in source and routes
 * taps on five of them to the activity's onViewClicked. The five clickable views are the same five
 * ids that onViewClicked's @OnClick lists, so each tap reaches a matching case in its switch.
 * Those views are also kept here, so unbind can remove their listeners after it has cleared the
 * activity's fields. unbind works once and throws on a later call.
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

import com.bridazo.yanyuan.R;

public class ChatSetingActivity_ViewBinding<T extends ChatSetingActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled last in unbind, which uses null here to reject repeated
     * calls.
     */
    protected T target;

    /**
     * One field per clickable view; unbind needs these because the target's fields are already
     * null when it removes the listeners.
     */
    private View iv_back_view;
    private View ll_personal_info_view;
    private View ll_clear_chat_view;
    private View ll_add_black_report_view;
    private View ll_complain_view;

    @UiThread
    public ChatSetingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts in one step, and it throws with the field's name
        // if the id is missing or the view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_chat_yyid = Utils.findRequiredViewAsType(source, R.id.tv_chat_yyid, "field 'tv_chat_yyid'", TextView.class);
        target.tv_chat_city = Utils.findRequiredViewAsType(source, R.id.tv_chat_city, "field 'tv_chat_city'", TextView.class);
        target.tv_chat_renzheng = Utils.findRequiredViewAsType(source, R.id.tv_chat_renzheng, "field 'tv_chat_renzheng'", TextView.class);
        target.tv_chat_online_time = Utils.findRequiredViewAsType(source, R.id.tv_chat_online_time, "field 'tv_chat_online_time'", TextView.class);
        // Clickable views are found first and cast separately, so the same View object can be kept
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        iv_back_view = view;
        // Each listener forwards the tapped view, and onViewClicked switches on that view's id.
        // Debouncing drops a second tap that arrives before the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_info, "field 'll_personal_info' and method 'onViewClicked'");
        target.ll_personal_info = Utils.castView(view, R.id.ll_personal_info, "field 'll_personal_info'", LinearLayout.class);
        ll_personal_info_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These display-only views for the profile card get no listeners; setPersonInfo fills them
        // later.
        target.iv_personal_head_img = Utils.findRequiredViewAsType(source, R.id.iv_personal_head_img, "field 'iv_personal_head_img'", ImageView.class);
        target.tv_personal_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tv_personal_name'", TextView.class);
        target.iv_person_male = Utils.findRequiredViewAsType(source, R.id.iv_person_male, "field 'iv_person_male'", ImageView.class);
        target.tv_personal_infoi_sign = Utils.findRequiredViewAsType(source, R.id.tv_personal_infoi_sign, "field 'tv_personal_infoi_sign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clear_chat, "field 'll_clear_chat' and method 'onViewClicked'");
        target.ll_clear_chat = Utils.castView(view, R.id.ll_clear_chat, "field 'll_clear_chat'", LinearLayout.class);
        ll_clear_chat_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The blacklist tap is wired whether or not the profile has loaded, and the null check on
        // personEntity happens in onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_add_black_report, "field 'll_add_black_report' and method 'onViewClicked'");
        target.ll_add_black_report = Utils.castView(view, R.id.ll_add_black_report, "field 'll_add_black_report'", LinearLayout.class);
        ll_add_black_report_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_complain, "field 'll_complain' and method 'onViewClicked'");
        target.ll_complain = Utils.castView(view, R.id.ll_complain, "field 'll_complain'", LinearLayout.class);
        ll_complain_view = view;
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

        // All fourteen fields are nulled, so the activity holds no view after unbinding.
        target.tv_title = null;
        target.tv_chat_yyid = null;
        target.tv_chat_city = null;
        target.tv_chat_renzheng = null;
        target.tv_chat_online_time = null;
        target.iv_back = null;
        target.ll_personal_info = null;
        target.iv_personal_head_img = null;
        target.tv_personal_name = null;
        target.iv_person_male = null;
        target.tv_personal_infoi_sign = null;
        target.ll_clear_chat = null;
        target.ll_add_black_report = null;
        target.ll_complain = null;

        // Removing the listeners on the kept views drops the anonymous listeners' reference to
        // target.
        iv_back_view.setOnClickListener(null);
        iv_back_view = null;

        ll_personal_info_view.setOnClickListener(null);
        ll_personal_info_view = null;

        ll_clear_chat_view.setOnClickListener(null);
        ll_clear_chat_view = null;

        ll_add_black_report_view.setOnClickListener(null);
        ll_add_black_report_view = null;

        ll_complain_view.setOnClickListener(null);
        ll_complain_view = null;


        // Cleared last, so a second unbind hits the check above before it touches any field that
        // is already null.
        this.target = null;
    }
}
