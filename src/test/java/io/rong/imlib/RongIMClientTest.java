/*
 * Runs one client through a refused connect with an empty token. It then connects as u1, sends a
 * CustomizeMessage to u2 in a private conversation, logs out, and connects as u2. It checks that
 * u2's receive listener gets exactly that message, marked as received and sent by u1, and that the
 * first conversation in u2's list shows one unread message.
 */
package io.rong.imlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridazo.yanyuan.mvp.model.rymodel.CustomizeMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 6: a message that one user sends reaches the other user's receive listener. */
@RunWith(RobolectricTestRunner.class)
public class RongIMClientTest {

    @Test
    public void sentMessageReachesReceiversListener() {
        final List<Message> received = new ArrayList<>();
        // [0] records the outcome of the first connect and [1] the user id of the last connect.
        final String[] connectedAs = new String[2];
        RongIM.registerMessageType(CustomizeMessage.class);
        // The listener is set once, before any connect, and collects every message; the size check
        // at the end expects exactly one.
        RongIM.setOnReceiveMessageListener((message, left) -> received.add(message));
        RongIM.connect("", new RongIMClient.ConnectCallback() {
            @Override public void onTokenIncorrect() { connectedAs[0] = "refused"; }
            @Override public void onSuccess(String userId) { connectedAs[0] = userId; }
            @Override public void onError(RongIMClient.ErrorCode e) { connectedAs[0] = "error"; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("refused", connectedAs[0]);

        // u1 connects with a token from RongCloudServer for its id, name and an empty third
        // argument, and with no callback. The send that follows passes null for its last three
        // arguments.
        RongIM.connect(RongCloudServer.getToken("u1", "甲", ""), null);
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "u2",
                CustomizeMessage.obtain("u1", "500", "0"), null, null, null);
        RongIM.getInstance().logout();
        RongIM.connect(RongCloudServer.getToken("u2", "乙", ""), new RongIMClient.ConnectCallback() {
            @Override public void onTokenIncorrect() { }
            @Override public void onSuccess(String userId) { connectedAs[1] = userId; }
            @Override public void onError(RongIMClient.ErrorCode e) { }
        });
        // Idling runs the callbacks of the u2 connect that were posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("u2", connectedAs[1]);
        assertEquals(1, received.size());
        Message m = received.get(0);
        assertEquals("u1", m.getSenderUserId());
        assertEquals(Message.MessageDirection.RECEIVE, m.getMessageDirection());
        assertTrue(m.getContent() instanceof CustomizeMessage);
        assertEquals("500", ((CustomizeMessage) m.getContent()).getContent());
        assertEquals(1, RongIMClient.getInstance().getConversationList().get(0).getUnreadMessageCount());
    }
}
