/*
 * Tests exercise the MessageManager SDK's public entry points with the helpers of PushTestBase:
 * initSdk, register, connect, cid, server, listen and waitFor. The tests cover init and the
 * settings it keeps, register with a good and a bad secret, history fetching and storage, parsing
 * of stored transmission and notice messages, the file logger and onDestroy. Most tests work
 * against the test push server and check its device state. Message storage is checked through
 * DBManager's DAO, and receivers are counted through Robolectric's shadow of the application.
 */
package net.lanvevan.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.lanvevan.message.db.message.Message;
import net.lanvevan.message.db.message.MessageContent;
import net.lanvevan.message.db.util.DBManager;
import net.lanvevan.message.network.DataCallback;
import net.lanvevan.message.network.NetworkHelper;
import net.lanvevan.message.receiver.MessageReceiver;
import net.lanvevan.message.util.Json2MsgUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The SDK's own entry points: init and settings, register, history, the log file, teardown. */
public class MessageManagerTest extends PushTestBase {

    @Test
    public void initOpensTheDatabaseAndKeepsTheSettings() {
        // Init must register exactly one more MessageReceiver than were registered before.
        long receivers = messageReceivers();
        // The base URL is given without a trailing slash; after onDestroy, init(app, null) still
        // returns it with the slash added, along with the same id, secret and register path.
        initSdk(APP_SECRET, false).setBaseUrl("http://127.0.0.1:1");
        assertTrue(app.getDatabasePath("msg_test.db").exists());
        assertEquals(receivers + 1, messageReceivers());

        MessageManager.onDestroy();
        MessageManager manager = MessageManager.init(app, null);
        assertEquals("http://127.0.0.1:1/", manager.getBaseUrl());
        assertEquals(APP_ID, manager.getPushAppID());
        assertEquals(APP_SECRET, manager.getPushAppSecret());
        assertEquals("register/regist", manager.getRegisterPath());
    }

    @Test
    public void registerFetchesTheSocketAddressWithoutConnecting() throws Exception {
        register();
        MessageManager manager = MessageManager.getInstance();
        // Register only fetches the socket address: the device exists on the server but is not
        // online, and no service is started.
        assertEquals("127.0.0.1", manager.getIp());
        assertTrue(manager.getPort() > 0);
        assertTrue(server.device(cid()) != null && !server.device(cid()).isOnline());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void registerWithAWrongSecretIsRefused() {
        // Collects the failure broadcasts; the wrong secret must produce "bad signature" in the
        // additional-info extra, leave no cid, and start no service.
        List<Intent> failures = listen("net.lanvevan.message.receiver.action.network.get_message_push_info_fail");
        initSdk("not-the-secret", true);
        MessageManager.getMessagePushInfo();
        waitFor("refusal", () -> !failures.isEmpty());
        assertEquals("bad signature", failures.get(0).getStringExtra("net.lanvevan.message.key.message.additional_info"));
        assertNull(cid());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void historyIsFetchedStoredAndParsed() throws Exception {
        register();
        String older = server.pushToDevice(cid(), "older", "first");
        String newer = server.pushToDevice(cid(), "newer notice", "second");

        List<Message> page = new ArrayList<>();
        // The test asks for page 1 with one item per page, so only the newer push is returned.
        new NetworkHelper().getHistoryMessage(MessageManager.getInstance().getBaseUrl(), 1, 1, callback(page, null));
        waitFor("history", () -> !page.isEmpty());
        assertEquals(1, page.size());
        assertEquals(newer, page.get(0).getMsgId());
        Message stored = DBManager.getInstance().getDaoSession().getMessageDao().load(newer);
        assertEquals("newer notice", stored.getNoticeMessageContentBean().getTitle());
        assertEquals("second", stored.getNoticeMessageContentBean().getText());
        // The fetched message is stored with its title and text and not marked shown, while the
        // older message, outside the page, is never stored.
        assertFalse(stored.isShown());
        assertNull(DBManager.getInstance().getDaoSession().getMessageDao().load(older));
    }

    @Test
    public void aStoredTransmissionMessageGivesItsContentsInOrder() throws Exception {
        initSdk(APP_SECRET, false).setUseTransmissionDefaultModel(true);
        JSONArray items = new JSONArray()
                .put(new JSONObject().put("img", "gate.png").put("content", "Gate 3 open").put("actionType", 1).put("actionParam", "gate-3"))
                .put(new JSONObject().put("img", "park.png").put("content", "Car park full").put("actionType", 2).put("actionParam", "park"));
        // The contents array is put in as a JSON string inside the transmission JSON, which is
        // itself a string inside content.
        String transmission = new JSONObject().put("brief", "two alarms").put("type", 2).put("contents", items.toString()).toString();
        Json2MsgUtil.json2Message(new JSONObject().put("msgId", "t-1").put("msgType", 2).put("contentType", "transmission")
                .put("content", new JSONObject().put("transmissionContent", transmission).toString()).toString());

        Message stored = DBManager.getInstance().getDaoSession().getMessageDao().load("t-1");
        List<MessageContent> contents = stored.getNoticeMessageContentBean().getTransmissionContentBean().getContentsList();
        assertEquals(2, contents.size());
        // Each parsed content keeps its place in the array and carries the message's id t-1.
        assertEquals("MessageContent{msgId='t-1', img='gate.png', content='Gate 3 open', actionType=1, actionParam='gate-3'}",
                contents.get(0).toString());
        assertEquals("MessageContent{msgId='t-1', img='park.png', content='Car park full', actionType=2, actionParam='park'}",
                contents.get(1).toString());
    }

    @Test
    public void eachNoticeRingsAndVibratesAsItAsks() throws Exception {
        initSdk(APP_SECRET, false);
        // The loop runs ring = 1 and then 0, with isRing and isVibrate both following ring; the
        // broadcast, aimed at the app's own package, asks for the default-format notice by id.
        for (int ring = 1; ring >= 0; ring--) {
            String msgId = "n-" + ring;
            String content = new JSONObject().put("msgId", msgId).put("title", "Gate 3").put("text", "ring " + ring)
                    .put("isFloat", 1).put("isRing", ring).put("isVibrate", ring).toString();
            Json2MsgUtil.json2Message(new JSONObject().put("msgId", msgId).put("msgType", 1).put("contentType", "notice")
                    .put("content", content).toString());
            app.sendBroadcast(new Intent("net.lanvevan.message.receiver.action.message.new_msg_defaultformat")
                    .setPackage(app.getPackageName()).putExtra("net.lanvevan.message.key.message.id", msgId));
        }
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        waitFor("two notifications", () -> shadowOf(nm).getAllNotifications().size() == 2);
        for (Notification notification : shadowOf(nm).getAllNotifications()) {
            boolean ringing = shadowOf(notification).getContentText().equals("ring 1");
            // Each notification's channel has sound and vibration only for the "ring 1" notice, so
            // the two notices use channels with different settings.
            NotificationChannel channel = nm.getNotificationChannel(notification.getChannelId());
            assertEquals(ringing, channel.getSound() != null);
            assertEquals(ringing, channel.shouldVibrate());
        }
    }

    @Test
    public void historyWithAWrongSecretReportsAnError() throws Exception {
        register();
        // The secret is changed after register, so only the history request is affected; only the
        // errNo it reports is collected.
        MessageManager.getInstance().setPushAppSecret("not-the-secret");

        List<String> errors = new ArrayList<>();
        new NetworkHelper().getHistoryMessage(MessageManager.getInstance().getBaseUrl(), 1, 20, callback(null, errors));
        waitFor("error", () -> !errors.isEmpty());
        assertEquals("200", errors.get(0));
    }

    @Test
    public void initLoggerWritesTheMessageFlowToAFileOnceStorageIsGranted() throws Exception {
        String cid = connect();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File log = new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/message.log");

        // Without the permission, initLogger only asks for write access and creates no log file.
        MessageManager.getInstance().initLogger(activity);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(log.exists());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MessageManager.getInstance().initLogger(activity);
        String msgId = server.pushToDevice(cid, "logged", "text");
        // Waiting for the server to see the receipt gives the message time to pass through the app
        // before the log is read.
        waitFor("receipt", () -> server.isReceipted(cid, msgId));
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(msgId));
    }

    @Test
    public void onDestroyClosesTheDatabaseAndStopsTheService() {
        String cid = connect();
        long receivers = messageReceivers();
        // onDestroy must close the socket, null both singletons and unregister one receiver.
        MessageManager.onDestroy();
        waitFor("socket closed", () -> !server.device(cid).isOnline());
        assertNull(MessageManager.getInstance());
        assertNull(DBManager.getInstance());
        assertEquals(receivers - 1, messageReceivers());
    }

    /** Robolectric also registers the manifest's receiver, so the test counts registrations. */
    private long messageReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver() instanceof MessageReceiver).count();
    }

    /**
     * Each test passes null for the list of the outcome it does not expect.
     */
    private static DataCallback<List<Message>> callback(List<Message> page, List<String> errors) {
        return new DataCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> data) {
                page.addAll(data);
            }

            @Override
            public void onerror(String errNo, String errMsg) {
                errors.add(errNo);
            }
        };
    }
}
