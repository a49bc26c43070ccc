/*
 * Attaches ReleasePhotoActivity to its layout. It looks up twelve views by id, checks each against
 * its field type and assigns it to the activity. Six of them also get a debouncing click listener:
 * the cancel and preview texts, the free-count and picture-price rows, the face image and the tag
 * row. Every one of these forwards to the single onViewClicked(View), which receives the clicked
 * view so it can tell them apart. Those six views are held in fields for unbind. unbind clears all
 * twelve view fields, detaches the listeners and drops the target, and throws
 * IllegalStateException if called again.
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

public class ReleasePhotoActivity_ViewBinding<T extends ReleasePhotoActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    protected T target;

    /**
     * These six fields exist only so unbind can detach the listeners installed in the constructor.
     */
    private View tvCancelClickView;
    private View tvPreviewClickView;
    private View llFreeNumClickView;
    private View ivFaceClickView;
    private View llPicPriceClickView;
    private View lineSelectTagClickView;

    @UiThread
    public ReleasePhotoActivity_ViewBinding(T target, View view) {
        this.target = target;

        // Views without click handlers are looked up and cast in one step. A missing id or a view
        // of the wrong class makes binding fail with a message naming the field.
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.et_remark = Utils.findRequiredViewAsType(view, R.id.et_remark, "field 'et_remark'", EditText.class);

        // The quoted description is used only in the failure message. It names both the field and
        // onViewClicked because this view serves both roles.
        View view1 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view1, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets onViewClicked branch on which of the six views was tapped.
                target.onViewClicked(v);
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = Utils.castView(view2, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        tvPreviewClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tv_free_num gets no listener; taps on the free-count area reach onViewClicked through
        // ll_free_num below.
        target.tv_free_num = Utils.findRequiredViewAsType(view, R.id.tv_free_num, "field 'tv_free_num'", TextView.class);

        View view3 = Utils.findRequiredView(view, R.id.ll_free_num, "field 'll_free_num' and method 'onViewClicked'");
        target.ll_free_num = Utils.castView(view3, R.id.ll_free_num, "field 'll_free_num'", LinearLayout.class);
        llFreeNumClickView = view3;
        // Every listener here is debounced separately from the others, yet all reach the same
        // handler. A quick double tap on one row therefore triggers onViewClicked only once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.iv_face, "field 'iv_face' and method 'onViewClicked'");
        target.iv_face = Utils.castView(view4, R.id.iv_face, "field 'iv_face'", ImageView.class);
        ivFaceClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view5 = Utils.findRequiredView(view, R.id.ll_pic_price, "field 'll_pic_price' and method 'onViewClicked'");
        target.ll_pic_price = Utils.castView(view5, R.id.ll_pic_price, "field 'll_pic_price'", LinearLayout.class);
        llPicPriceClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view6 = Utils.findRequiredView(view, R.id.line_select_tag, "field 'line_select_tag' and method 'onViewClicked'");
        target.line_select_tag = Utils.castView(view6, R.id.line_select_tag, "field 'line_select_tag'", LinearLayout.class);
        lineSelectTagClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These two text views are plain fields; clicks for their rows arrive through ll_pic_price
        // and line_select_tag.
        target.tv_pic_price = Utils.findRequiredViewAsType(view, R.id.tv_pic_price, "field 'tv_pic_price'", TextView.class);
        target.tv_select_tag = Utils.findRequiredViewAsType(view, R.id.tv_select_tag, "field 'tv_select_tag'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws here, rather than failing later on listener
        // fields that the first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the view hierarchy be collected even if the activity object
        // outlives it.
        target.tv_title = null;
        target.recyclerView = null;
        target.et_remark = null;
        target.tvCancel = null;
        target.tvPreview = null;
        target.tv_free_num = null;
        target.ll_free_num = null;
        target.iv_face = null;
        target.ll_pic_price = null;
        target.line_select_tag = null;
        target.tv_pic_price = null;
        target.tv_select_tag = null;

        // Each listener is an anonymous class that holds target, so it is removed before its field
        // is dropped; otherwise the views would keep the activity reachable.
        tvCancelClickView.setOnClickListener(null);
        tvCancelClickView = null;
        tvPreviewClickView.setOnClickListener(null);
        tvPreviewClickView = null;
        llFreeNumClickView.setOnClickListener(null);
        llFreeNumClickView = null;
        ivFaceClickView.setOnClickListener(null);
        ivFaceClickView = null;
        llPicPriceClickView.setOnClickListener(null);
        llPicPriceClickView = null;
        lineSelectTagClickView.setOnClickListener(null);
        lineSelectTagClickView = null;

        // Dropping target last marks the binding as cleared for the check at the top of this
        // method.
        this.target = null;
    }
}
