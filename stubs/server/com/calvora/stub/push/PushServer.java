// Stand-in for the push server of the net.lanvevan.message SDK ("PingGao" push): device register
// and message history over HTTP, and the framed TCP socket (auth, heartbeat, binds, pushes).
package com.calvora.stub.push;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on 127.0.0.1; the ports come from the system properties stub.push.http.port and
 * stub.push.tcp.port (0 or unset: any free port). All state is kept in memory.
 */
public class PushServer {

    /** One registered device, as the server knows it. */
    public static class Device {
        public final String cid;
        volatile String accessToken;
        public volatile String userId;
        public final Set<String> tags = new LinkedHashSet<>();
        public volatile int heartbeats;
        /** Messages sent to this device and not yet receipted, oldest first. */
        final List<String> pending = new ArrayList<>();
        volatile PushSocket.Connection connection;

        Device(String cid) {
            this.cid = cid;
        }

        public boolean isOnline() {
            return connection != null;
        }
    }

    final String appId;
    final String appKey;
    final String appSecret;
    private final PushHttpApi http = new PushHttpApi(this);
    private final PushSocket socket = new PushSocket(this);
    private final Map<String, Device> devicesByUid = new LinkedHashMap<>();
    private final Map<String, Device> devicesByCid = new LinkedHashMap<>();
    /** msgId to message JSON and the cids it was sent to, in push order. */
    private final Map<String, JSONObject> messages = new LinkedHashMap<>();
    private final Map<String, Set<String>> messageTargets = new LinkedHashMap<>();
    private final Set<String> receipts = new LinkedHashSet<>();

    public PushServer(String appId, String appKey, String appSecret) {
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public PushServer start() throws Exception {
        socket.start(Integer.getInteger("stub.push.tcp.port", 0));
        http.start(Integer.getInteger("stub.push.http.port", 0));
        return this;
    }

    public void stop() {
        http.stop();
        socket.stop();
    }

    /** The URL the SDK's setBaseUrl takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.port() + "/";
    }

    int tcpPort() {
        return socket.port();
    }

    public synchronized Device device(String cid) {
        return devicesByCid.get(cid);
    }

    public synchronized boolean isReceipted(String cid, String msgId) {
        return receipts.contains(cid + "/" + msgId);
    }

    /** Pushes a notice to every device bound to the account; returns its msgId. */
    public synchronized String pushToAccount(String userId, String title, String text) throws JSONException {
        List<Device> targets = new ArrayList<>();
        for (Device device : devicesByCid.values()) {
            if (userId.equals(device.userId)) {
                targets.add(device);
            }
        }
        return push(1, userId, targets, title, text);
    }

    public synchronized String pushToTag(String tag, String title, String text) throws JSONException {
        List<Device> targets = new ArrayList<>();
        for (Device device : devicesByCid.values()) {
            if (device.tags.contains(tag)) {
                targets.add(device);
            }
        }
        return push(2, tag, targets, title, text);
    }

    /** Pushes to one device, online or not; an offline device gets it when it next connects. */
    public synchronized String pushToDevice(String cid, String title, String text) throws JSONException {
        List<Device> targets = new ArrayList<>();
        targets.add(devicesByCid.get(cid));
        return push(3, cid, targets, title, text);
    }

    private String push(int toType, String toId, List<Device> targets, String title, String text) throws JSONException {
        String msgId = UUID.randomUUID().toString();
        JSONObject content = new JSONObject().put("msgId", msgId).put("title", title).put("text", text)
                .put("notifyAction", 1).put("isFloat", 1).put("isRing", 1).put("isVibrate", 1).put("isClearable", 1);
        JSONObject message = new JSONObject().put("msgId", msgId).put("msgType", 1).put("contentType", "notice")
                .put("fromType", 0).put("fromId", "push-server").put("fromAppId", appId)
                .put("toType", toType).put("toId", toId).put("toAppId", appId)
                .put("content", content.toString()).put("dateTime", System.currentTimeMillis()).put("shown", false);
        Set<String> cids = new LinkedHashSet<>();
        for (Device device : targets) {
            cids.add(device.cid);
            device.pending.add(msgId);
        }
        messages.put(msgId, message);
        messageTargets.put(msgId, cids);
        for (Device device : targets) {
            PushSocket.Connection connection = device.connection;
            if (connection != null) {
                try {
                    connection.sendMessage(msgId);
                } catch (IOException e) {
                    // stays pending; the device gets it when it connects again
                }
            }
        }
        return msgId;
    }

    /** Register: the same deviceUID keeps its cid and gets a fresh access token. */
    synchronized Device register(String deviceUid) {
        Device device = devicesByUid.get(deviceUid);
        if (device == null) {
            device = new Device(UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            devicesByUid.put(deviceUid, device);
            devicesByCid.put(device.cid, device);
        }
        device.accessToken = UUID.randomUUID().toString();
        return device;
    }

    synchronized Device authenticate(String cid, String accessToken) {
        Device device = devicesByCid.get(cid);
        return device != null && device.accessToken.equals(accessToken) ? device : null;
    }

    synchronized JSONObject message(String msgId) {
        return messages.get(msgId);
    }

    synchronized List<String> pending(Device device) {
        return new ArrayList<>(device.pending);
    }

    synchronized void receipt(Device device, String msgId, boolean flagged) {
        device.pending.remove(msgId);
        if (flagged) {
            receipts.add(device.cid + "/" + msgId);
        }
    }

    /** The messages sent to the device or to the account, newest first. */
    synchronized List<JSONObject> history(String cid, String userId) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : messages.entrySet()) {
            JSONObject message = entry.getValue();
            boolean toAccount = message.getInt("toType") == 1 && message.getString("toId").equals(userId);
            if (messageTargets.get(entry.getKey()).contains(cid) || toAccount) {
                result.add(0, message);
            }
        }
        return result;
    }
}
