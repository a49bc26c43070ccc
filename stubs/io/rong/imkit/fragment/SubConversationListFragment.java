package io.rong.imkit.fragment;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit's io.rong.imkit.fragment.SubConversationListFragment: the
 * conversation list narrowed to the one type named by the host Intent's Uri
 * ("rong://&lt;package&gt;/subconversationlist?type=private"); all types when none is named.
 */
public class SubConversationListFragment extends ConversationListFragment {

    @Override
    protected Conversation.ConversationType shownType() {
        Uri uri = hostUri();
        String type = uri == null ? null : uri.getQueryParameter("type");
        return type == null ? null : Conversation.ConversationType.fromName(type);
    }
}
