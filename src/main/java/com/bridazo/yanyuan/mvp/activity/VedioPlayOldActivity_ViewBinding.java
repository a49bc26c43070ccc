/*
 * Connects VedioPlayOldActivity's video player and its surrounding views to the activity's fields
 * and sends clicks on back, like, remark, user, share, zan, comment and iv_nail2 to one
 * onClick(View). The layout containers, title, comment count and iv_nail are fields only. A view
 * under a raw numeric id is bound only when present. The constructor fills fields and attaches
 * listeners; unbind undoes both, once.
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
 * View binding for VedioPlayOldActivity: fills the annotated fields and routes the clicks to onClick.
 */
public class VedioPlayOldActivity_ViewBinding<T extends VedioPlayOldActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; unbind reads it to detect a
     * repeated call.
     */
    protected T target;

    /**
     * These fields hold each clickable view so unbind can remove its listener.
     */
    private View ivBackView;
    private View ivLikeView;
    private View tvRemarkView;
    private View ivUserView;
    private View ivShareView;
    private View ivZanView;
    private View ivCommentView;
    private View ivNail2View;
    /**
     * Null unless the layout has a view with this id.
     */
    private View view2131296705;

    @UiThread
    public VedioPlayOldActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw IllegalStateException when the id is missing or the view has
        // another type, so the activity's fields are non-null after construction.
        target.standardGSYVideoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'standardGSYVideoPlayer'", StandardGSYVideoPlayer.class);
        target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All listeners call the same onClick with the clicked view, which must therefore
                // branch on the view's id.
                target.onClick(p0);
            }
        });
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // The zan view is found once, cast to ImageView for the field and given the shared click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onClick'");
        target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        ivZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // ButterKnife's DebouncingOnClickListener ignores a click that closely follows
                // another, so a fast double tap reaches onClick once.
                target.onClick(p0);
            }
        });
        // Only the comment icon below is clickable; the count label beside it is a field only.
        target.tv_photo_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_comment_num, "field 'tv_photo_comment_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onClick'");
        target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'");
        target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
        ivLikeView = view;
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
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
        target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
        ivUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_nail is a field only, while iv_nail2 is also a click target.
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
        target.ll_lock = Utils.findRequiredViewAsType(source, R.id.ll_lock, "field 'll_lock'", FrameLayout.class);
        // 2131296705 is a raw id in @OnClick: it names no view of these resources and no case of
        // onClick, so the view is optional and the binding goes on without it.
        view = source.findViewById(2131296705);
        // Skipping a missing view here keeps the binding working with layouts that lack it.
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
        // A second unbind call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the activity's references to the views.
        target.standardGSYVideoPlayer = null;
        target.fl_top = null;
        target.iv_back = null;
        target.ll_bottom = null;
        target.ivZan = null;
        target.tv_photo_comment_num = null;
        target.ivComment = null;
        target.ivShare = null;
        target.iv_like = null;
        target.tv_remark = null;
        target.tv_title = null;
        target.ll_line = null;
        target.ivUser = null;
        target.iv_nail = null;
        target.iv_nail2 = null;
        target.ll_lock = null;

        // Every view stored here was found by a required lookup, so no null checks are needed
        // before detaching.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
        ivUserView.setOnClickListener(null);
        ivUserView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivZanView.setOnClickListener(null);
        ivZanView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
        ivNail2View.setOnClickListener(null);
        ivNail2View = null;
        // Only the optional view can still be null after construction.
        if (view2131296705 != null) {
            view2131296705.setOnClickListener(null);
            view2131296705 = null;
        }

        // Cleared last, so the binding is marked released only after everything else is detached.
        this.target = null;
    }
}
