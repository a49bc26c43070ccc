/*
 * Connects VedioPlayActivity's video player, text and image views to its fields and sends clicks
 * on the interactive views to one shared onClick(View). Most clickable views are also fields;
 * iv_user_more is a click target only, and several layouts and labels are fields only. A view
 * under a raw numeric id is bound only when the layout has it. The constructor fills fields and
 * attaches listeners; unbind undoes both and may run once.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridazo.yanyuan.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * View binding for VedioPlayActivity: fills the annotated fields and routes the clicks to onClick.
 */
public class VedioPlayActivity_ViewBinding<T extends VedioPlayActivity> implements Unbinder {
    /**
     * Non-null from the constructor until unbind finishes; unbind uses null to detect a repeated
     * call.
     */
    protected T target;

    /**
     * These fields keep each clickable view so unbind can remove its listener; they are separate
     * from the activity's fields.
     */
    private View ivBackView;
    private View ivChatView;
    private View ivShareView;
    private View ivUserView;
    private View tvRemarkView;
    private View ivUserMoreView;
    private View ivLikeView;
    private View tvAttentionView;
    private View tvPhotoPlayViewZanView;
    private View ivCloseViewView;
    private View ivNail2View;
    private View tvPhotoCommentNumView;
    /**
     * Stays null when the layout has no view with this id, which is why unbind checks it.
     */
    private View view2131296705;

    @UiThread
    public VedioPlayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The player is looked up by R.id.detail_player and cast to StandardGSYVideoPlayer; a
        // missing id or another type throws IllegalStateException.
        target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'standardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
        // Finding the view once serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_photo_comment_num, "field 'tv_photo_comment_num' and method 'onClick'");
        target.tv_photo_comment_num = Utils.castView(view, R.id.tv_photo_comment_num, "field 'tv_photo_comment_num'", TextView.class);
        tvPhotoCommentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick and passes the clicked view, so onClick
                // has to tell the views apart by id.
                target.onClick(p0);
            }
        });
        // A field only; clicks on this label are not handled.
        target.tv_commmtent_num_tips = Utils.findRequiredViewAsType(source, R.id.tv_commmtent_num_tips, "field 'tv_commmtent_num_tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_photo_play_view_zan, "field 'tv_photo_play_view_zan' and method 'onClick'");
        target.tv_photo_play_view_zan = Utils.castView(view, R.id.tv_photo_play_view_zan, "field 'tv_photo_play_view_zan'", TextView.class);
        tvPhotoPlayViewZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onClick'");
        target.iv_chat = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
        ivChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tv_attention' and method 'onClick'");
        // The view is cast to ImageView, so the layout view must be an ImageView or a subclass, or
        // binding throws.
        target.tv_attention = Utils.castView(view, R.id.tv_attention, "field 'tv_attention'", ImageView.class);
        tvAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'");
        target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
        ivLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // ButterKnife's DebouncingOnClickListener ignores a click that closely follows
                // another, so a double tap reaches onClick once.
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
        // iv_nail is a field only, while iv_nail2 below is both a field and a click target.
        target.iv_nail = Utils.findRequiredViewAsType(source, R.id.iv_nail, "field 'iv_nail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_nail2, "field 'iv_nail2' and method 'onClick'");
        target.iv_nail2 = Utils.castView(view, R.id.iv_nail2, "field 'iv_nail2'", ImageView.class);
        ivNail2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
        target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
        ivUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_photo_view_desc = Utils.findRequiredViewAsType(source, R.id.tv_photo_view_desc, "field 'tv_photo_view_desc'", TextView.class);
        // ll_lock is found by its id and cast to FrameLayout.
        target.ll_lock = Utils.findRequiredViewAsType(source, R.id.ll_lock, "field 'll_lock'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tv_remark' and method 'onClick'");
        target.tv_remark = Utils.castView(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        tvRemarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_view, "field 'iv_close_view' and method 'onClick'");
        target.iv_close_view = Utils.castView(view, R.id.iv_close_view, "field 'iv_close_view'", ImageView.class);
        ivCloseViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", RelativeLayout.class);
        target.line_bottom_comment = Utils.findRequiredViewAsType(source, R.id.line_bottom_comment, "field 'line_bottom_comment'", LinearLayout.class);
        // iv_user_more has no field in the activity; the binding only attaches its listener.
        view = Utils.findRequiredView(source, R.id.iv_user_more, "method 'onClick'");
        ivUserMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // 2131296705 is a raw id in @OnClick: it names no view of these resources and no case of
        // onClick, so the view is optional and the binding goes on without it.
        view = source.findViewById(2131296705);
        // Unlike the required views, a missing view here is skipped rather than treated as an
        // error.
        if (view != null) {
            view2131296705 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields releases the activity's references to the views.
        target.standardGSYVideoPlayer = null;
        target.tv_photo_comment_num = null;
        target.tv_commmtent_num_tips = null;
        target.tv_photo_play_view_zan = null;
        target.iv_chat = null;
        target.tv_attention = null;
        target.iv_like = null;
        target.iv_back = null;
        target.iv_nail = null;
        target.iv_nail2 = null;
        target.fl_top = null;
        target.ivUser = null;
        target.tv_title = null;
        target.ivShare = null;
        target.ll_bottom = null;
        target.tv_photo_view_desc = null;
        target.ll_lock = null;
        target.tv_remark = null;
        target.iv_close_view = null;
        target.ll_line = null;
        target.line_bottom_comment = null;

        // These required views were all set in the constructor, so they can be detached without a
        // null check.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivChatView.setOnClickListener(null);
        ivChatView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivUserView.setOnClickListener(null);
        ivUserView = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
        ivUserMoreView.setOnClickListener(null);
        ivUserMoreView = null;
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        tvAttentionView.setOnClickListener(null);
        tvAttentionView = null;
        tvPhotoPlayViewZanView.setOnClickListener(null);
        tvPhotoPlayViewZanView = null;
        ivCloseViewView.setOnClickListener(null);
        ivCloseViewView = null;
        ivNail2View.setOnClickListener(null);
        ivNail2View = null;
        tvPhotoCommentNumView.setOnClickListener(null);
        tvPhotoCommentNumView = null;
        // The optional view needs this check because the constructor may have left it null.
        if (view2131296705 != null) {
            view2131296705.setOnClickListener(null);
            view2131296705 = null;
        }

        // The target is cleared last, so concurrent or repeated calls are only detected once the
        // first unbind has finished.
        this.target = null;
    }
}
