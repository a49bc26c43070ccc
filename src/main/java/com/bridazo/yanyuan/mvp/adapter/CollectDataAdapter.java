/*
 * Binds FirstPageResults items into item_fragment_recommend grid cells. Each cell gets a
 * Glide-loaded thumbnail, the nickname, a play-count caption, and a video badge unless the item's
 * datatype is "1". The cell's frame height is derived from the full screen width, so every frame
 * is three quarters of the screen width tall.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.util.ToolsUtil;

public class CollectDataAdapter extends ListBaseAdapter<FirstPageResults> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public CollectDataAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        FirstPageResults data = mDataList.get(position);

        // Screen width in pixels, read again on every bind; the frame height below is computed
        // from it.
        int width = ToolsUtil.getAndroiodScreenPropertyPxWidth(context);

        FrameLayout fl = holder.getView(R.id.fl);
        ImageView iv_thumb = holder.getView(R.id.iv_thumb);
        ImageView iv_video = holder.getView(R.id.iv_video);
        TextView tv_nickname = holder.getView(R.id.tv_nickname);
        TextView tv_attention_count = holder.getView(R.id.tv_attention_count);

        ViewGroup.LayoutParams para1;
        para1 = fl.getLayoutParams();
        // Integer arithmetic runs left to right, so a 1080 px screen gives 1080*3 = 3240, then /4
        // = 810 px. The height is written into the frame's existing params object in place.
        para1.height = width * 3/4;

        String iconUrl = data.getThumbnailurl();
        String nickname = data.getNickname();
        String attentionCount = data.getPlaycount();

        // Only datatype "1" hides the badge; any other value, null included, shows it.
        if ("1".equals(data.getDatatype())) {//图片
            iv_video.setVisibility(View.GONE);

        } else {//视频
            iv_video.setVisibility(View.VISIBLE);

        }

        tv_nickname.setText(nickname);
        // The play count gets the 人查看 suffix, so "25" is shown as "25人查看".
        tv_attention_count.setText(attentionCount + "人查看");

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // centerCrop fills the cell and DiskCacheStrategy.ALL caches both source and transformed
        // images. thumbnail(0.1f) first shows a tenth-size version while the full image loads.
        Glide.with(context)
                .load(iconUrl)
                .apply(requestOptions)
                .thumbnail(0.1f)
                .into(iv_thumb);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_recommend;
    }


}
