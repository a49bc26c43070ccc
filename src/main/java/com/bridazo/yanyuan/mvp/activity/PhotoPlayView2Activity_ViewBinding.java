/*
 * Connects PhotoPlayView2Activity's seventeen view fields to its layout and forwards taps on nine
 * views to the activity's onClick. Views with no handler are found and cast in one call. Clickable
 * ones are found as plain views, cast into the field, remembered in this binding and given a
 * debouncing listener. iv_user_more is the exception: it has a listener but no activity field.
 * unbind nulls the fields, detaches the nine listeners and clears target, so it may run only once.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;

/**
 * View binding for PhotoPlayView2Activity: fills the annotated fields and routes the clicks to onClick.
 */
public class PhotoPlayView2Activity_ViewBinding<T extends PhotoPlayView2Activity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    protected T target;

    /**
     * One entry per view with a click listener, including iv_user_more, which has no activity
     * field and is reachable only here.
     */
    private View ivBackView;
    private View tvRemarkView;
    private View ivUserView;
    private View ivLikeView;
    private View ivShareView;
    private View tvPhotoPlayViewZanView;
    private View tvPhotoCommentNumView;
    private View tvAttentionView;
    private View ivUserMoreView;

    @UiThread
    public PhotoPlayView2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // Clickable views are looked up as a plain View first, so the same object can be cast for
        // the field and then stored and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'");
        target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
        ivLikeView = view;
        // The debouncing listener lets one click through and ignores others on any debounced view
        // until the main thread has finished with it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick gets the tapped view itself and must branch on its id, since all nine
                // listeners share it.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Here ivZan and ivComment are display-only; tv_photo_play_view_zan and
        // tv_photo_comment_num carry the listeners instead.
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
        target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
        ivUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_photo_comment_num, "field 'tv_photo_comment_num' and method 'onClick'");
        target.tv_photo_comment_num = Utils.castView(view, R.id.tv_photo_comment_num, "field 'tv_photo_comment_num'", TextView.class);
        tvPhotoCommentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tv_remark' and method 'onClick'");
        target.tv_remark = Utils.castView(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        tvRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_title and fl_top have no handler, so each is found and cast in one step.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_photo_play_view_zan, "field 'tv_photo_play_view_zan' and method 'onClick'");
        target.tv_photo_play_view_zan = Utils.castView(view, R.id.tv_photo_play_view_zan, "field 'tv_photo_play_view_zan'", TextView.class);
        tvPhotoPlayViewZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
        target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        tvAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Three more display-only views; each assignment needs a field of exactly this name in the
        // activity.
        target.line_bottom_comment = Utils.findRequiredViewAsType(source, R.id.line_bottom_comment, "field 'line_bottom_comment'", LinearLayout.class);
        target.tv_commmtent_num_tips = Utils.findRequiredViewAsType(source, R.id.tv_commmtent_num_tips, "field 'tv_commmtent_num_tips'", TextView.class);
        target.tv_photo_view_desc = Utils.findRequiredViewAsType(source, R.id.tv_photo_view_desc, "field 'tv_photo_view_desc'", TextView.class);
        // The description names only the method because no field receives this view; after binding
        // it is reachable only through ivUserMoreView and onClick's argument.
        view = Utils.findRequiredView(source, R.id.iv_user_more, "method 'onClick'");
        ivUserMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because the first call ends by clearing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All seventeen activity fields are nulled so the activity no longer points at the old
        // views.
        target.ll_bottom = null;
        target.iv_like = null;
        target.ivShare = null;
        target.ivZan = null;
        target.ivComment = null;
        target.ivUser = null;
        target.tv_num = null;
        target.tv_photo_comment_num = null;
        target.tv_remark = null;
        target.iv_back = null;
        target.tv_title = null;
        target.fl_top = null;
        target.tv_photo_play_view_zan = null;
        target.tv_attention = null;
        target.line_bottom_comment = null;
        target.tv_commmtent_num_tips = null;
        target.tv_photo_view_desc = null;

        // Removing each listener cuts the link from the view back to the activity through target
        // before the reference is dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
        ivUserView.setOnClickListener(null);
        ivUserView = null;
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        tvPhotoPlayViewZanView.setOnClickListener(null);
        tvPhotoPlayViewZanView = null;
        tvPhotoCommentNumView.setOnClickListener(null);
        tvPhotoCommentNumView = null;
        tvAttentionView.setOnClickListener(null);
        tvAttentionView = null;
        // iv_user_more has no activity field, so this removal is the only clean-up it gets.
        ivUserMoreView.setOnClickListener(null);
        ivUserMoreView = null;

        // Clearing target marks the binding as spent; nothing may be called on it afterwards.
        this.target = null;
    }
}
