// Stand-in for the HTTP API of the SDK's push server: POST register/regist (device register) and
// GET message/message/getHistoryMessage, both checked against the SDK's "jpush" signature header.
package com.calvora.stub.push;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PushHttpApi {

    private final PushServer server;
    private HttpServer http;

    PushHttpApi(PushServer server) {
        this.server = server;
    }

    void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/register/regist", exchange -> answer(exchange, this::register));
        http.createContext("/message/message/getHistoryMessage", exchange -> answer(exchange, this::history));
        http.start();
    }

    int port() {
        return http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
    }

    private interface Handler {
        JSONObject handle(Map<String, String> params) throws JSONException;
    }

    /**
     * Errors go in "code" with HTTP 200, as the SDK reads them: "001" bad signature, "002" unknown
     * app, "003" bad input.
     */
    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        JSONObject reply;
        try {
            Map<String, String> params = new TreeMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                parse(body.toString("UTF-8"), params);
            }
            JSONObject header = new JSONObject(String.valueOf(exchange.getRequestHeaders().getFirst("jpush")));
            if (!server.appKey.equals(header.optString("appKey")) || !server.appId.equals(params.get("appId"))) {
                reply = error("002", "unknown app");
            } else if (!sign(params).equals(header.optString("sign"))) {
                reply = error("001", "bad signature");
            } else {
                reply = handler.handle(params);
            }
        } catch (JSONException e) {
            reply = error("003", "bad input");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject register(Map<String, String> params) throws JSONException {
        String deviceUid = params.get("deviceUID");
        if (deviceUid == null || deviceUid.isEmpty()) {
            return error("003", "deviceUID missing");
        }
        PushServer.Device device = server.register(deviceUid);
        return new JSONObject().put("code", "0").put("message", "ok").put("object", new JSONObject()
                .put("ip", "127.0.0.1").put("port", server.tcpPort())
                .put("accessToken", device.accessToken).put("cid", device.cid));
    }

    private JSONObject history(Map<String, String> params) throws JSONException {
        int pageSize = Integer.parseInt(params.getOrDefault("pageSize", "20"));
        int pageNum = Math.max(1, Integer.parseInt(params.getOrDefault("pageNum", "1")));
        List<JSONObject> all = server.history(params.get("cid"), params.get("userId"));
        JSONArray page = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            page.put(all.get(i));
        }
        return new JSONObject().put("code", "0").put("message", "ok").put("data", page);
    }

    private static JSONObject error(String code, String message) {
        try {
            return new JSONObject().put("code", code).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parse(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** HMAC-SHA1 with the app secret over "k1=v1#k2=v2#..." (keys sorted), in upper-case hex. */
    private String sign(Map<String, String> sortedParams) {
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
            plain.append(entry.getKey()).append('=').append(entry.getValue()).append('#');
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(server.appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
