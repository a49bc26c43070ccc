/*
 * Binds NewsBesideInfoEntity posts into item_dynamic feed rows. Each row shows the author avatar
 * and text fields, a grey panel, up to three media thumbnails with a video badge, and a like icon
 * chosen from likeStatus. The grey panel holds the comma-joined liker names and one inflated line
 * per comment. Four views report clicks as the row position plus a type string to the
 * OnItemClickListener set through setOnItemClickListener. Every visibility and the comment
 * container are reset on each bind, so a recycled row shows only the current post.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoCommentEntity;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoDataUrlEntity;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoEntity;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoLikeInfoEntity;

public class DynamicDataAdapter extends ListBaseAdapter<NewsBesideInfoEntity> {

    private Context context;
    /**
     * Receives the four click types; protected, so subclasses can reach it.
     */
    protected OnItemClickListener mItemClickListener;

    public DynamicDataAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        final NewsBesideInfoEntity data = mDataList.get(position);
        ImageView iv_headimg = holder.getView(R.id.iv_headimg);
        ImageView iv_img1 = holder.getView(R.id.iv_img_1);
        ImageView iv_img2 = holder.getView(R.id.iv_img_2);
        ImageView iv_img3 = holder.getView(R.id.iv_img_3);
        ImageView iv_video = holder.getView(R.id.iv_video);
        TextView tv_nickname = holder.getView(R.id.tv_nickname);
        TextView tv_remark = holder.getView(R.id.tv_remark);
        TextView tv_local = holder.getView(R.id.tv_local);
        TextView tv_time = holder.getView(R.id.tv_time);
        ImageView iv_zan = holder.getView(R.id.iv_zan);
        TextView tv_zan_num = holder.getView(R.id.tv_zan_num);
        ImageView iv_comment = holder.getView(R.id.iv_comment);
        TextView tv_comment_num = holder.getView(R.id.tv_comment_num);
        LinearLayout ll_zan = holder.getView(R.id.ll_zan);
        LinearLayout ll_comment = holder.getView(R.id.ll_comment);
        LinearLayout ll_grey = holder.getView(R.id.ll_grey);
        LinearLayout ll_show_place = holder.getView(R.id.ll_show_place);
        TextView tv_zan_name = holder.getView(R.id.tv_zan_name);

        // Options for the author avatar: center crop, the default portrait on error, and full disk
        // caching, with no circle transform.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Options for media thumbnails, which fall back to a grid placeholder drawable on error.
        RequestOptions requestOptions1 = new RequestOptions()
                .centerCrop()
                .error(R.drawable.rc_grid_image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(data.getPortraiturl())
                .apply(requestOptions)
                .into(iv_headimg);

        tv_nickname.setText(data.getNickname());
        tv_remark.setText(data.getRemark());
        tv_local.setText(data.getNewsloc());
        tv_time.setText(data.getTimelag());
        // Like and comment counts are shown as the entity gives them, not counted from the like
        // and comment lists below.
        tv_zan_num.setText(data.getLikecount());
        tv_comment_num.setText(data.getCommentcount());

        //赞
        String str = "";
        // Shown by default and hidden below only when the post has neither likes nor comments.
        ll_grey.setVisibility(View.VISIBLE);
        if (data.getLikeInfo().size() > 0) {
            ll_zan.setVisibility(View.VISIBLE);
            // Joins liker nicknames with commas and no spaces, so likers A, B and C give "A,B,C".
            // str stays empty when there are no likes, which also clears a recycled row's names.
            for (int i = 0; i < data.getLikeInfo().size(); i++) {
                if (i == 0) {
                    str = data.getLikeInfo().get(0).getNickname();
                } else {
                    str += "," + data.getLikeInfo().get(i).getNickname();
                }
            }
        } else {
            ll_zan.setVisibility(View.GONE);
            //没赞没评论
            if (data.getComment().size() == 0) {
                ll_grey.setVisibility(View.GONE);
            }
        }

        tv_zan_name.setText(str);

        // Only "1" shows the liked icon; anything else, null included, shows the unliked one.
        if ("1".equals(data.getLikeStatus())) {
            iv_zan.setImageResource(R.drawable.img_dynamic_has_zan);
        } else {
            iv_zan.setImageResource(R.drawable.img_dynamic_no_zan);
        }

        //评论
        ll_comment.removeAllViews();
        // ll_comment was emptied just above, so each bind rebuilds one line per comment instead of
        // appending to a recycled row's old lines.
        if (data.getComment().size() > 0) {//评论数大于0
            for (int i = 0; i < data.getComment().size(); i++) {
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                // Inflated with a null parent, so the layout's own root params are dropped; the
                // MATCH_PARENT width and WRAP_CONTENT height set next take their place.
                final View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_comment, null);
                view.setLayoutParams(layoutParams);

                TextView tv_comment_name = view.findViewById(R.id.tv_comment_name);
                TextView tv_comment = view.findViewById(R.id.tv_comment);
                // The nickname gets a trailing colon, so a comment by B saying hi shows "B:"
                // followed by "hi".
                tv_comment_name.setText(data.getComment().get(i).getNickname() + ":");
                tv_comment.setText(data.getComment().get(i).getCommentcontext());
                ll_comment.addView(view);
            }
        }

        //图片或视频
        // The video badge shows only on a single video; a recycled row may still show it.
        iv_video.setVisibility(View.GONE);
        // The size checks are separate ifs, not else-ifs, but at most one matches: exactly 1,
        // exactly 2, or 3 and more.
        if (data.getDataurl().size() > 0) {
            if (data.getDataurl().size() == 1) {//一张
                iv_img1.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the second slot's space reserved, while GONE removes the third
                // slot from layout.
                iv_img2.setVisibility(View.INVISIBLE);
                iv_img3.setVisibility(View.GONE);
                // The badge depends only on this single item: datatype "1" hides it, any other
                // value shows it.
                if ("1".equals(data.getDataurl().get(0).getDatatype())) {
                    iv_video.setVisibility(View.GONE);
                } else {
                    iv_video.setVisibility(View.VISIBLE);
                }
                Glide.with(context)
                        .load(data.getDataurl().get(0).getDataurl())
                        .apply(requestOptions1)
                        .into(iv_img1);
            }
            // Two items fill the first two slots; for two or more items the badge stays off from
            // the reset above.
            if (data.getDataurl().size() == 2) {//两张
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                iv_img3.setVisibility(View.GONE);
                Glide.with(context)
                        .load(data.getDataurl().get(0).getDataurl())
                        .apply(requestOptions1)
                        .into(iv_img1);
                Glide.with(context)
                        .load(data.getDataurl().get(1).getDataurl())
                        .apply(requestOptions1)
                        .into(iv_img2);
            }
            // More than three items show the first three.
            if (data.getDataurl().size() >= 3) {//三张
                iv_img1.setVisibility(View.VISIBLE);
                iv_img2.setVisibility(View.VISIBLE);
                iv_img3.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(data.getDataurl().get(0).getDataurl())
                        .apply(requestOptions1)
                        .into(iv_img1);
                Glide.with(context)
                        .load(data.getDataurl().get(1).getDataurl())
                        .apply(requestOptions1)
                        .into(iv_img2);
                Glide.with(context)
                        .load(data.getDataurl().get(2).getDataurl())
                        .apply(requestOptions1)
                        .into(iv_img3);
            }
        } else {
            // No media: a recycled row must not keep the pictures of its last post.
            iv_img1.setVisibility(View.GONE);
            iv_img2.setVisibility(View.GONE);
            iv_img3.setVisibility(View.GONE);
        }


        //点赞
        iv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at this bind. Listeners are replaced on every
                // bind, so a rebound row reports its new position. The types are "zan" from the
                // like icon, "replay" from the comment icon, "detail" from ll_show_place and
                // "avatar" from the head image.
                mItemClickListener.onItemClick(position, "zan");
            }
        });
        //回复
        iv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(position, "replay");
            }
        });
        //详情
        ll_show_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(position, "detail");
            }
        });
        //头像
        iv_headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(position, "avatar");
            }
        });

    }

    /**
     * Call this before any row can be clicked, since every one of the four click handlers calls
     * this listener.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * type is one of "zan", "replay", "detail" or "avatar"; position is the adapter position the
     * row had when it was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String type);
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic;
    }


}
