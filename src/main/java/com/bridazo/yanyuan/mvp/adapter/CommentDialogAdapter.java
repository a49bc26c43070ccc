/*
 * Renders ShowComment rows: a circular avatar, nickname, comment text, time, like count, and a
 * like icon that reflects the comment's commentlike flag. Tapping the like area flips that flag on
 * the item itself, swaps the icon at once, then reports the new state through the
 * onClickCommentZanView listener. That listener has to be registered with setOnClickCommentZanView
 * before the first tap. The tap changes only the icon and the flag; the like count text stays as
 * bound.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.ShowComment;
import com.bridazo.yanyuan.util.GlideCircleTransform;

public class CommentDialogAdapter extends ListBaseAdapter<ShowComment> {

    private Context context;
    /**
     * Receives like toggles; set by setOnClickCommentZanView and called on every tap of a row's
     * like area.
     */
    private onClickCommentZanView commentZanListener;

    public CommentDialogAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        final ShowComment data = mDataList.get(position);

        final ImageView iv_portrait = holder.getView(R.id.iv_portrait);
        TextView tv_nickname = holder.getView(R.id.tv_nickname);
        TextView tv_signature = holder.getView(R.id.tv_signature);
        LinearLayout ll_zan = holder.getView(R.id.ll_zan);
        final ImageView iv_zan = holder.getView(R.id.iv_zan);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_zan_num = holder.getView(R.id.tv_zan_num);

        String nickname = data.getNickname();
        String signature = data.getCommentcontext();
        String time = data.getCreatetime();
        String commentcountlike = data.getCommentcountlike();


        tv_nickname.setText(nickname);
        tv_signature.setText(signature);
        tv_time.setText(time);
        tv_zan_num.setText(commentcountlike);

        // Only "1" counts as liked; any other value or null shows the empty icon, which also
        // resets a recycled row.
        if ("1".equals(data.getCommentlike())) {
            iv_zan.setImageResource(R.drawable.img_zan);
        } else {
            iv_zan.setImageResource(R.drawable.img_no_zan);
        }

        // A fresh listener is attached on every bind, so a recycled row always acts on the comment
        // it currently shows.
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips from the comment's current state, so a second tap before the row is
                // rebound undoes the first.
                if ("1".equals(data.getCommentlike())) {
                    iv_zan.setImageResource(R.drawable.img_no_zan);
                    data.setCommentlike("0");
                } else {
                    iv_zan.setImageResource(R.drawable.img_zan);
                    data.setCommentlike("1");
                }
                // The flag is already flipped when the callback runs, so isZan is the new state:
                // "1" after liking, "0" after unliking.
                commentZanListener.onCommentZanClick(data, data.getCommentlike());
            }
        });

        // A failed portrait load falls back to the default portrait drawable. GlideCircleTransform
        // is given 0 and the white colour resource, and both source and transformed images are
        // disk-cached.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .transform(new GlideCircleTransform(context, 0, context.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // This request is bound to MyApplication's context rather than the adapter's own context.
        Glide.with(MyApplication.getContext())
                .load(data.getPortraiturl())
                .apply(requestOptions)
                .into(iv_portrait);


    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);

    }

    public void setOnClickCommentZanView(onClickCommentZanView commentZanListener) {
        this.commentZanListener = commentZanListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    /**
     * Callback for like toggles; showComment is the already-mutated item and isZan its new
     * commentlike value.
     */
    public interface onClickCommentZanView {

        /**
         * 点赞状态变化的回调
         */
        void onCommentZanClick(ShowComment showComment, String isZan);

    }


}
