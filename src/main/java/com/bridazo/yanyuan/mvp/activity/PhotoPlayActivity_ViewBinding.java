/*
 * Binds the views of a PhotoPlayActivity layout to its fields through ButterKnife's Unbinder: the
 * constructor finds each of twelve views in source, casts it to the field's type and stores it.
 * Seven of these views also get a debouncing click listener that passes the clicked view to
 * target.onClick, so a single method tells them apart by view. unbind reverses this, nulling the
 * fields and removing the listeners; it may be called only once.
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
 * View binding for PhotoPlayActivity: fills the annotated fields and routes the clicks to onClick.
 */
public class PhotoPlayActivity_ViewBinding<T extends PhotoPlayActivity> implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * The clickable views are kept here as well as in target, so unbind can still clear their
     * listeners after it has nulled the target's fields.
     */
    private View ivBackView;
    private View ivZanView;
    private View ivLikeView;
    private View tvRemarkView;
    private View ivShareView;
    private View ivUserView;
    private View ivCommentView;

    @UiThread
    public PhotoPlayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source or the view has another type; the quoted text
        // names the field in that error message.
        target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tv_remark' and method 'onClick'");
        target.tv_remark = Utils.castView(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        tvRemarkView = view;
        // The debouncing listener drops a second click that arrives before the first one's
        // handling has finished, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onClick'");
        target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
        ivUserView = view;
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
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zan, "field 'ivZan' and method 'onClick'");
        target.ivZan = Utils.castView(view, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        ivZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onClick'");
        target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_photo_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_comment_num, "field 'tv_photo_comment_num'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'iv_like' and method 'onClick'");
        target.iv_like = Utils.castView(view, R.id.iv_like, "field 'iv_like'", ImageView.class);
        ivLikeView = view;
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
        // A second unbind throws instead of failing later on the views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fl_top = null;
        target.tv_title = null;
        target.tv_num = null;
        target.tv_remark = null;
        target.ivUser = null;
        target.iv_back = null;
        target.ivShare = null;
        target.ivZan = null;
        target.ivComment = null;
        target.tv_photo_comment_num = null;
        target.ll_bottom = null;
        target.iv_like = null;

        // Clearing the listeners drops their references to target, so a view that outlives the
        // activity does not keep it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivZanView.setOnClickListener(null);
        ivZanView = null;
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        tvRemarkView.setOnClickListener(null);
        tvRemarkView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivUserView.setOnClickListener(null);
        ivUserView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;

        this.target = null;
    }
}
