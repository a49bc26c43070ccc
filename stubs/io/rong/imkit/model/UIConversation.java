package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit's io.rong.imkit.model.UIConversation: one row of the conversation
 * list (title, latest message and its summary, unread count).
 */
public class UIConversation {
    private final Conversation conversation;
    private final String title;
    private final CharSequence summary;

    public UIConversation(Conversation conversation, String title, CharSequence summary) {
        this.conversation = conversation;
        this.title = title;
        this.summary = summary;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public CharSequence getConversationContent() {
        return summary;
    }
}
