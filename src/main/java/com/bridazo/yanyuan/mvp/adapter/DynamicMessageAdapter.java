/*
 * Binds DynamicMessageBean notices into item_dynamic_message rows. Each row gets a Glide-loaded
 * portrait and cover thumbnail, the nickname, the time, the info type and a content line. For the
 * 购买视频 info type the content line shows the yuanbi value, and for every other type the comment
 * text; an empty or null value gives an empty line. Tapping the portrait opens
 * PersonalCenterActivity for the row's touserid.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.PersonalCenterActivity;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.DynamicMessageBean;

public class DynamicMessageAdapter extends ListBaseAdapter<DynamicMessageBean> {

    private Context context;

    public DynamicMessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        DynamicMessageBean data = mDataList.get(position);
        ImageView iv_dy_message = holder.getView(R.id.iv_dy_message);
        ImageView iv_dy_cover = holder.getView(R.id.iv_dy_cover);
        TextView tv_dy_content = holder.getView(R.id.tv_dy_content);
        TextView tv_dy_time = holder.getView(R.id.tv_dy_time);
        TextView tv_dy_type = holder.getView(R.id.tv_dy_type);
        TextView tv_dy_other_name = holder.getView(R.id.tv_dy_other_name);

        String iconUrl = data.getPortraiturl();
        String imgUrl = data.getThumbnailurl();
        // final so the portrait click handler below can capture it.
        final String touserid = data.getTouserid();
        String createtime = data.getCreatetime();
        final String commentcontext = data.getCommentcontext();
        String infotype = data.getInfotype();
        String nickname = data.getNickname();
        String yuanbi = data.getYuanbi();

        // Plain Glide loads with no options: no placeholder, error image, crop or cache strategy
        // is set here.
        Glide.with(context).load(iconUrl).into(iv_dy_message);
        Glide.with(context).load(imgUrl).into(iv_dy_cover);

        tv_dy_other_name.setText(nickname);
        tv_dy_time.setText(createtime);
        tv_dy_type.setText(infotype);

        // The type string is compared exactly, so any other spelling falls to the comment-text
        // branch.
        if ("购买视频".equals(infotype)) {
            // TextUtils.isEmpty treats null and "" alike; both get an explicit empty text, which
            // also clears a recycled row.
            if (!TextUtils.isEmpty(yuanbi)) {
                tv_dy_content.setText(yuanbi);
            } else {
                tv_dy_content.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(commentcontext)) {
                tv_dy_content.setText(data.getCommentcontext());
            } else {
                tv_dy_content.setText("");
            }
        }

        iv_dy_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                // The user id is passed under the extra key "tourid", which is the key the
                // receiving activity has to read.
                intent.putExtra("tourid", touserid);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_message;
    }

}
