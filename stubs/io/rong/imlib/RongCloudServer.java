package io.rong.imlib;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the RongCloud service itself (not an SDK class): the token API that the app's own
 * server calls for each user ("user/getToken"), and the routing of messages between users.
 * It lives in this process and keeps everything in memory. The API server stand-in calls
 * {@link #getToken} when it hands a user an IM token; {@link RongIMClient#connect} accepts only
 * tokens issued here, and connects as the user they were issued for.
 */
public final class RongCloudServer {

    private static final Map<String, String> userByToken = new HashMap<>();
    private static final Map<String, List<Envelope>> inbox = new HashMap<>();

    /** A message on its way: the content travels as its type name and encoded bytes. */
    static final class Envelope {
        final String fromUserId;
        final Conversation.ConversationType type;
        final String objectName;
        final byte[] data;
        final long sentTime;

        Envelope(String fromUserId, Conversation.ConversationType type, String objectName, byte[] data, long sentTime) {
            this.fromUserId = fromUserId;
            this.type = type;
            this.objectName = objectName;
            this.data = data;
            this.sentTime = sentTime;
        }
    }

    private RongCloudServer() {
    }

    /** Issues a new token for the user (as RongCloud's user/getToken does); older ones stay valid. */
    public static synchronized String getToken(String userId, String name, String portraitUri) {
        if (userId == null || userId.isEmpty()) {
            throw new IllegalArgumentException("userId is empty");
        }
        String token = userId + "@" + UUID.randomUUID().toString().replace("-", "");
        userByToken.put(token, userId);
        return token;
    }

    /** The user a token was issued for, or null for an empty or unknown token. */
    static synchronized String userOf(String token) {
        return token == null ? null : userByToken.get(token);
    }

    /** Queues a message for the target user; the client connected as that user picks it up. */
    static synchronized void route(String toUserId, Envelope message) {
        List<Envelope> box = inbox.get(toUserId);
        if (box == null) {
            box = new ArrayList<Envelope>();
            inbox.put(toUserId, box);
        }
        box.add(message);
    }

    /** Takes every message waiting for the user. */
    static synchronized List<Envelope> take(String userId) {
        List<Envelope> box = inbox.remove(userId);
        return box == null ? new ArrayList<Envelope>() : box;
    }
}
