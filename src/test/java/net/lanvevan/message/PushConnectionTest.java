/*
 * Drives the push SDK end to end against the PushServer that PushTestBase starts before each test.
 * Each test registers or connects through the base class and sends MsgService actions with
 * startService. It then polls with waitFor until the expected state shows in the server's device
 * record, in MessageManager, in the greenDAO message table or in Robolectric's notification
 * shadow. Service intents reach MsgService only while waitFor pumps them, so every startService
 * here is followed by a waitFor before anything is asserted.
 */
package net.lanvevan.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import net.lanvevan.message.db.greendao.MessageDao;
import net.lanvevan.message.db.message.Message;
import net.lanvevan.message.db.util.DBManager;

import org.junit.Test;

import unnamed.ConnectionManager;

/** The socket jobs: connect and authenticate, heartbeat, pushes, offline messages, binds. */
public class PushConnectionTest extends PushTestBase {

    @Test
    public void registerConnectsAuthenticatesAndBeats() {
        String cid = connect();
        // connect() returns once the socket is authenticated, so the first heartbeat is polled for
        // on its own before checking that the device is still online.
        waitFor("heartbeat", () -> server.device(cid).heartbeats > 0);
        assertTrue(server.device(cid).isOnline());
    }

    @Test
    public void pushToAccountIsStoredReceiptedNotifiedAndTapped() throws Exception {
        String cid = connect();
        // The bind reaches MsgService only when the next waitFor pumps this intent, so the
        // client-side user id is polled rather than assumed.
        startService("apns_bind_account_2_device", new Intent().putExtra("key_user_id", "u6"));
        waitFor("bound account", () -> "u6".equals(MessageManager.getInstance().getUserId()));

        // The returned message id later keys the stored row, the receipt check and the click
        // broadcast's extra.
        String msgId = server.pushToAccount("u6", "Gate 3 open", "Door left open since 10:02");
        MessageDao dao = DBManager.getInstance().getDaoSession().getMessageDao();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification and the server receipt arrive independently, so both are polled in one
        // condition; asserting either alone could race the other.
        waitFor("notification and receipt", () -> !shadowOf(nm).getAllNotifications().isEmpty()
                && server.isReceipted(cid, msgId));
        Message stored = dao.load(msgId);
        assertTrue(stored.isShown());
        assertEquals("Gate 3 open", stored.getNoticeMessageContentBean().getTitle());
        // get(0) relies on this push being the only notification posted during the test.
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Gate 3 open", shadowOf(notification).getContentTitle());
        assertEquals("Door left open since 10:02", shadowOf(notification).getContentText());

        // The receiver is registered before the tap so that the non-sticky click broadcast has a
        // listener when it is sent.
        List<Intent> clicks = listen("net.lanvevan.message.receiver.action.message.click_msg");
        // Sending the content intent stands in for the user's tap; the resulting broadcast is
        // delivered when waitFor idles the main looper.
        notification.contentIntent.send();
        waitFor("click broadcast", () -> !clicks.isEmpty());
        assertEquals(msgId, clicks.get(0).getStringExtra("net.lanvevan.message.key.message.id"));
    }

    @Test
    public void offlineMessagesArriveAfterConnecting() throws Exception {
        // register() initialises with autoConnect false, so no socket is open and both pushes wait
        // on the server for this cid.
        register();
        String first = server.pushToDevice(cid(), "first", "while offline");
        String second = server.pushToDevice(cid(), "second", "while offline");

        // The explicit socket.connect action opens the socket; receipts for both ids show that the
        // queued messages were fetched after authentication.
        startService("socket.connect", new Intent());
        MessageDao dao = DBManager.getInstance().getDaoSession().getMessageDao();
        waitFor("both receipts", () -> server.isReceipted(cid(), first) && server.isReceipted(cid(), second));
        // The second message's title is checked so the test proves that more than the first queued
        // message was stored.
        assertEquals("second", dao.load(second).getNoticeMessageContentBean().getTitle());
    }

    @Test
    public void bindsAndUnbindsAccount() {
        String cid = connect();
        startService("apns_bind_account_2_device", new Intent().putExtra("key_user_id", "u8"));
        waitFor("bound account", () -> "u8".equals(MessageManager.getInstance().getUserId()));
        assertEquals("u8", server.device(cid).userId);
        assertNull(MessageManager.getInstance().getUserIdNotBind());

        startService("apns_unbind_account_2_device", new Intent());
        // Server and client clear the account separately, so each side gets its own wait.
        waitFor("unbound account", () -> server.device(cid).userId == null);
        waitFor("client forgets the account", () -> MessageManager.getInstance().getUserId() == null);
    }

    @Test
    public void bindsAndUnbindsTags() throws Exception {
        String cid = connect();
        String[] tags = {"guards", "north gate"};
        startService("apns_bind_account_2_tag", new Intent().putExtra("key_tag_arr", tags));
        // The client's tag list is checked only after the server holds both tags.
        waitFor("tags on the server", () -> server.device(cid).tags.size() == 2);
        assertEquals(2, MessageManager.getInstance().getUserTags().size());
        // Pushing to just one of the two tags checks that tag routing reaches the device.
        String msgId = server.pushToTag("north gate", "Tag notice", "to the north gate");
        waitFor("tag push receipted", () -> server.isReceipted(cid, msgId));

        startService("apns_unbind_account_2_tag", new Intent().putExtra("key_tag_arr", tags));
        waitFor("tags removed", () -> server.device(cid).tags.isEmpty()
                && MessageManager.getInstance().getUserTags().isEmpty());
    }

    @Test
    public void disconnectDropsTheSocketAndTheSdkReconnects() {
        String cid = connect();
        // No further service call follows the drop; the final wait shows the SDK re-authenticating
        // on its own.
        startService("socket.disconnect", new Intent());
        waitFor("server sees the drop", () -> !server.device(cid).isOnline());
        assertFalse(ConnectionManager.getInstance().isConnected());
        waitFor("re-authenticated", () -> server.device(cid).isOnline());
    }
}
