package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment: the connected
 * user's conversations, latest first, each with the other side's name (from the user-info cache
 * or provider), a summary of the latest message (a registered provider's getContentSummary for
 * its type) and the unread count. A tap goes to RongIM's ConversationListBehaviorListener, and if
 * that does not handle it, opens the conversation. It redraws when messages arrive.
 */
public class ConversationListFragment extends Fragment implements RongIM.OnMessagesChangedListener {
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    /** Which conversation type this list shows, or null for all (SubConversationListFragment narrows it). */
    protected Conversation.ConversationType shownType() {
        return null;
    }

    protected Uri hostUri() {
        return getActivity() == null || getActivity().getIntent() == null ? null : getActivity().getIntent().getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.addOnMessagesChangedListener(this);
        onMessagesChanged();
    }

    @Override
    public void onPause() {
        RongIM.removeOnMessagesChangedListener(this);
        super.onPause();
    }

    @Override
    public void onMessagesChanged() {
        if (list == null || getActivity() == null) {
            return;
        }
        list.removeAllViews();
        Conversation.ConversationType only = shownType();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            if (only == null || only == c.getConversationType()) {
                list.addView(row(c));
            }
        }
    }

    @SuppressWarnings("unchecked")
    static CharSequence summary(MessageContent content) {
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageProvider(content.getClass());
        if (provider != null) {
            return provider.getContentSummary(content);
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof ImageMessage) {
            return "[图片]";
        }
        return "";
    }

    private View row(final Conversation c) {
        final Context context = getActivity();
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(c.getTargetId());
        String title = info != null && info.getName() != null ? info.getName() : c.getTargetId();
        final UIConversation ui = new UIConversation(c, title, summary(c.getLatestMessage()));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageView portrait = new ImageView(context);
        portrait.setImageResource(android.R.drawable.sym_def_app_icon);
        row.addView(portrait);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setText(title);
        texts.addView(name);
        TextView latest = new TextView(context);
        latest.setText(ui.getConversationContent());
        texts.addView(latest);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (c.getUnreadMessageCount() > 0) {
            TextView unread = new TextView(context);
            unread.setText(String.valueOf(c.getUnreadMessageCount()));
            row.addView(unread);
        }

        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                if (l != null) {
                    l.onConversationPortraitClick(context, c.getConversationType(), c.getTargetId());
                }
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                if (l == null || !l.onConversationClick(context, v, ui)) {
                    RongIM.getInstance().startConversation(context, c.getConversationType(), c.getTargetId(), ui.getUIConversationTitle());
                }
            }
        });
        row.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
                return l != null && l.onConversationLongClick(context, v, ui);
            }
        });
        return row;
    }
}
