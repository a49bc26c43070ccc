/*
 * Shows a shared list of feed posts in recycled cells, where each bind recomputes the cell height
 * from the post's thumb rate, sets the badge and labels, starts a Glide image load and installs a
 * fresh click handler. The list given to the constructor is the one the adapter reads and add
 * appends to, so the caller and the adapter see the same items. On a click, the stored access code
 * decides between the login screen and a post screen that receives the post as JSON.
 */
package com.bridazo.yanyuan.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;
import com.bridazo.yanyuan.mvp.activity.PhotoPlayViewActivity;
import com.bridazo.yanyuan.mvp.activity.VedioPlayActivity;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import java.util.List;

/**
 * The recommend feed in a two-column staggered grid: each cell shows the post's thumbnail (as tall
 * as its thumb rate makes it), a video badge for a video, the author and the view count. A tap
 * opens the post (photos in PhotoPlayViewActivity, videos in VedioPlayActivity) for a signed-in
 * user and the login screen otherwise.
 */
public class MyCustomAdapter extends RecyclerView.Adapter<MyCustomAdapter.ViewHolder> {

    private final Context context;
    private final List<FirstPageResults> data;

    public MyCustomAdapter(Context context, List<FirstPageResults> data) {
        this.context = context;
        this.data = data;
    }

    /** Shows list: the adapter's own list is only refreshed, another list is appended. */
    public void add(List<FirstPageResults> list) {
        if (list != data) {
            data.addAll(list);
        }
        // This runs even when nothing was appended, so passing the adapter's own list after
        // changing it in place still redraws every cell.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The entity is final so the click listener below can capture the post of this position at
        // bind time.
        final FirstPageResults entity = data.get(position);
        // Half the screen for each column; the thumb rate is height / width.
        int columnWidth = ToolsUtil.getAndroiodScreenPropertyPxWidth(context) / 2;
        // The default of 1 gives a square cell when the thumb rate is null, empty or not a number.
        float thumbRate = 1f;
        try {
            if (!TextUtils.isEmpty(entity.getThumbrate())) {
                thumbRate = Float.parseFloat(entity.getThumbrate());
            }
        } catch (NumberFormatException e) {
            thumbRate = 1f;
        }
        // This must be set on every bind because holders are recycled and would otherwise keep an
        // earlier post's height. For example, a 1080 px screen gives a 540 px column, and a thumb
        // rate of "1.5" gives 540 × 1.5 = 810 px.
        holder.fl.getLayoutParams().height = (int) (columnWidth * thumbRate);
        // Only a datatype of exactly "1" hides the badge; any other value, null included, shows
        // it.
        holder.ivVideo.setVisibility("1".equals(entity.getDatatype()) ? View.GONE : View.VISIBLE);
        holder.tvNickname.setText(entity.getNickname());
        holder.tvAttentionCount.setText(entity.getPlaycount() + "人查看");
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.rc_grid_image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(entity.getThumbnailurl())
                .apply(options)
                .into(holder.ivThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-string default makes a missing code and an empty code both lead to the
                // login screen.
                String accessCode = (String) SPUtils.get(context, "access_code", "");
                Intent intent;
                if (TextUtils.isEmpty(accessCode)) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    intent = new Intent(context, "1".equals(entity.getDatatype()) ? PhotoPlayViewActivity.class : VedioPlayActivity.class);
                    // The extra is only attached for a signed-in user; the login intent carries no
                    // post.
                    intent.putExtra("newsInfo", new Gson().toJson(entity));
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the views looked up once per inflated item, so binding does no findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout fl;
        final ImageView ivThumb;
        final ImageView ivVideo;
        final TextView tvNickname;
        final TextView tvAttentionCount;

        ViewHolder(View itemView) {
            super(itemView);
            fl = itemView.findViewById(R.id.fl);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            ivVideo = itemView.findViewById(R.id.iv_video);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvAttentionCount = itemView.findViewById(R.id.tv_attention_count);
        }
    }
}
