/*
 * Draws CustomizeMessage items in a chat list. newView inflates the row layout and keeps its child
 * views in a ViewHolder stored as the view's tag. bindView then fills that cached holder for each
 * message, taking the status text and bubble side from the message direction and the gift icon
 * from the content amount. getContentSummary supplies the preview text, and onItemClick sets the
 * clicked message's gift type to "1".
 */
package com.bridazo.yanyuan.mvp.model.rymodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridazo.yanyuan.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 自定义融云消息布局
 */
@ProviderTag(messageContent = CustomizeMessage.class)
public class CustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {
    /**
     * Caches the child views so that rebinding a reused row needs no findViewById.
     */
    class ViewHolder {
        TextView message;
        TextView messageType;
        ImageView iv_gift;
        View mView;
    }
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customize_message, null);

        ViewHolder holder = new ViewHolder();
        holder.message = view.findViewById(R.id.cus_text1);
        holder.messageType = view.findViewById(R.id.tv_get_gift_type);
        holder.iv_gift = view.findViewById(R.id.iv_cus_gift);
        holder.mView = view.findViewById(R.id.rc_ll_img);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, CustomizeMessage customizeMessage, UIMessage uiMessage) {
        // Only views made by newView carry this tag; any other view gives a null holder here.
        ViewHolder holder = (ViewHolder) view.getTag();
        // Sent messages get the text "the other side has collected" and the right-hand bubble;
        // every other direction gets "collected automatically" and the left-hand bubble.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND){//消息方向，自己发送的
            holder.messageType.setText("对方已收取");
            holder.mView.setBackgroundResource(R.drawable.rc_custom_bg_right);
        }else {
            holder.messageType.setText("已自动收取");
            holder.mView.setBackgroundResource(R.drawable.rc_custom_bg_left);
        }

        // Exact string match against six amounts; any other content, null included, leaves the
        // image view as the last bind set it.
        if ("100".equals(customizeMessage.getContent())) {
            holder.iv_gift.setImageResource(R.drawable.icon_100yuandou3x);
        } else if ("500".equals(customizeMessage.getContent())) {
            holder.iv_gift.setImageResource(R.drawable.icon_500yuandou3x);
        } else if ("1000".equals(customizeMessage.getContent())){
            holder.iv_gift.setImageResource(R.drawable.icon_1000yuandou3x);
        } else if ("2000".equals(customizeMessage.getContent())){
            holder.iv_gift.setImageResource(R.drawable.icon_2000yuandou3x);
        } else if ("5000".equals(customizeMessage.getContent())){
            holder.iv_gift.setImageResource(R.drawable.icon_5000yuandou3x);
        } else if ("10000".equals(customizeMessage.getContent())){
            holder.iv_gift.setImageResource(R.drawable.icon_10000yuandou3x);
        }
        // Content "500" shows as "500缘豆", and null content shows as "null缘豆".
        holder.message.setText(customizeMessage.getContent()+"缘豆");
    }

    @Override
    public Spannable getContentSummary(CustomizeMessage customizeMessage) {
        // The same fixed text, "received a gift", for every message.
        return new SpannableString("收到一份礼物");
    }

    @Override
    public void onItemClick(View view, int i, CustomizeMessage customizeMessage, UIMessage uiMessage) {
        Log.i("===Custom",i+">>"+customizeMessage.getContent());
        // Changes the in-memory message and puts it back on the UIMessage.
        customizeMessage.setGiftType("1");
        uiMessage.setContent(customizeMessage);
        uiMessage.getMessageId();

    }
}
