package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient: the connection to the IM service.
 * connect() accepts a token issued by {@link RongCloudServer} and signs in as its user; an empty
 * or unknown token is refused (onTokenIncorrect). Messages and conversations are kept in memory,
 * one store per user as the device's local database would; a sent message is routed by
 * RongCloudServer to the other user and reaches the receive listener when that user is connected
 * (at once, or when it connects later, as offline messages). Callbacks run on the main looper.
 */
public class RongIMClient {

    private static final String TAG = "RongIMClient";
    private static final RongIMClient instance = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** userId -> (conversation key -> conversation data): each user's local store. */
    private static final Map<String, Map<String, Stored>> stores = new HashMap<>();
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener statusListener;
    private static ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private static String currentUserId;
    private static int nextMessageId = 1;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
    }

    private static final class Stored {
        final Conversation conversation;
        final List<Message> messages = new ArrayList<>();

        Stored(Conversation conversation) {
            this.conversation = conversation;
        }
    }

    /**
     * This stub has only two codes, while the SDK's ErrorCode has many more, each with its own
     * numeric value.
     */
    public enum ErrorCode {
        RC_NET_CHANNEL_INVALID, PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode e);
    }

    public interface OnReceiveMessageListener {
        /** @param left how many received messages still follow this one */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, SERVER_INVALID
        }

        void onChanged(ConnectionStatus status);
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        // A class without @MessageTag throws an unchecked IllegalArgumentException in this stub,
        // while the SDK declares the checked AnnotationNotFoundException.
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        synchronized (messageTypes) {
            messageTypes.put(tag.value(), type);
        }
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void setStatus(final ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        final ConnectionStatusListener l = statusListener;
        if (l != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    l.onChanged(s);
                }
            });
        }
    }

    /** Signs in with a token issued by the IM service; the callback tells the user id or the refusal. */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        // This stub needs no init with an app key before connect and uses no network, unlike the
        // SDK: it looks the token up in process memory, and the status goes straight to CONNECTED
        // with no CONNECTING step.
        final String userId = RongCloudServer.userOf(token);
        if (userId == null) {
            Log.w(TAG, "connect refused: empty or unknown token");
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTokenIncorrect();
                    }
                });
            }
            return instance;
        }
        currentUserId = userId;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(userId);
                }
            });
        }
        // In this stub, waiting messages reach the listener only here and when users send to
        // themselves, while the SDK receives messages whenever the server pushes them during the
        // connection.
        deliverWaiting();
        return instance;
    }

    /** Hands the messages that wait for the connected user to its store and receive listener. */
    private static void deliverWaiting() {
        final String me = currentUserId;
        if (me == null) {
            return;
        }
        List<RongCloudServer.Envelope> waiting = RongCloudServer.take(me);
        final List<Message> received = new ArrayList<>();
        for (RongCloudServer.Envelope e : waiting) {
            MessageContent content = decode(e.objectName, e.data);
            if (content == null) {
                Log.w(TAG, "dropped message of unregistered type " + e.objectName);
                continue;
            }
            Message m = Message.obtain(e.fromUserId, e.type, content);
            m.setSenderUserId(e.fromUserId);
            m.setMessageDirection(Message.MessageDirection.RECEIVE);
            m.setSentTime(e.sentTime);
            Stored s = store(me, e.type, e.fromUserId);
            // Ids come from one counter that every user's store in this process shares, while the
            // SDK takes them from the device's local database.
            m.setMessageId(nextMessageId++);
            s.messages.add(m);
            s.conversation.setLatestMessage(content);
            s.conversation.setSentTime(e.sentTime);
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            if ((tag.flag() & 2) != 0) {
                s.conversation.setUnreadMessageCount(s.conversation.getUnreadMessageCount() + 1);
            }
            received.add(m);
        }
        if (received.isEmpty()) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                OnReceiveMessageListener l = receiveListener;
                for (int i = 0; i < received.size(); i++) {
                    if (l != null) {
                        l.onReceived(received.get(i), received.size() - 1 - i);
                    }
                }
            }
        });
    }

    private static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type;
        synchronized (messageTypes) {
            type = messageTypes.get(objectName);
        }
        if (type == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> c = type.getConstructor(byte[].class);
            return c.newInstance(data);
        } catch (Exception ex) {
            Log.w(TAG, "cannot decode " + objectName, ex);
            return null;
        }
    }

    private static synchronized Stored store(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Stored> mine = stores.get(userId);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            stores.put(userId, mine);
        }
        String key = type.getValue() + "/" + targetId;
        Stored s = mine.get(key);
        if (s == null) {
            s = new Stored(new Conversation(type, targetId));
            mine.put(key, s);
        }
        return s;
    }

    private static synchronized Stored find(Conversation.ConversationType type, String targetId) {
        Map<String, Stored> mine = currentUserId == null ? null : stores.get(currentUserId);
        return mine == null ? null : mine.get(type.getValue() + "/" + targetId);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Sends a message as the connected user: it is kept in this user's conversation with the
     * target and routed to the target user. Fails with RC_NET_CHANNEL_INVALID when not connected.
     * Returns the stored message, or null when it was not sent.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                               String pushContent, String pushData, final SendMessageCallback callback) {
        final String me = currentUserId;
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (me == null || targetId == null || tag == null) {
            final ErrorCode code = me == null ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR;
            if (callback != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(-1, code);
                    }
                });
            }
            return null;
        }
        // This stub ignores pushContent and pushData, while the SDK passes them on to the push
        // notification that an offline receiver gets.
        long now = System.currentTimeMillis();
        final Message m = Message.obtain(targetId, type, content);
        m.setSenderUserId(me);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentTime(now);
        synchronized (RongIMClient.class) {
            Stored s = store(me, type, targetId);
            m.setMessageId(nextMessageId++);
            s.messages.add(m);
            s.conversation.setLatestMessage(content);
            s.conversation.setSentTime(now);
        }
        RongCloudServer.route(targetId, new RongCloudServer.Envelope(me, type, tag.value(), content.encode(), now));
        if (targetId.equals(me)) {
            deliverWaiting();
        }
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(m.getMessageId());
                }
            });
        }
        return m;
    }

    /** The connected user's conversations, latest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        Map<String, Stored> mine = currentUserId == null ? null : stores.get(currentUserId);
        if (mine != null) {
            for (Stored s : mine.values()) {
                list.add(s.conversation);
            }
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    /** The messages of one conversation of the connected user, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        Stored s = find(type, targetId);
        return s == null ? new ArrayList<Message>() : new ArrayList<>(s.messages);
    }

    public synchronized boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Stored s = find(type, targetId);
        if (s != null) {
            s.conversation.setUnreadMessageCount(0);
        }
        return s != null;
    }

    /** Deletes the connected user's messages of one conversation (on this device only). */
    public void clearMessages(Conversation.ConversationType type, String targetId, final ResultCallback<Boolean> callback) {
        final boolean ok;
        synchronized (this) {
            ok = currentUserId != null;
            Stored s = find(type, targetId);
            if (s != null) {
                s.messages.clear();
                s.conversation.setLatestMessage(null);
                s.conversation.setUnreadMessageCount(0);
            }
        }
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (ok) {
                        callback.onSuccess(true);
                    } else {
                        callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                    }
                }
            });
        }
    }

    /** Signs out: no user is connected until the next connect(). */
    public void logout() {
        // This stub only forgets the user and reports DISCONNECTED, while the SDK's logout also
        // stops push notifications for the device.
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }
}
