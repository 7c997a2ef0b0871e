package com.calvora.stub.platform;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the platform's HTTP API (com.calvora.base.api.ApiService): token, login, app config,
 * version, password change, upload, user info, unread counts, push-id binding and the pictures its
 * seed data names (placeholders of one colour). It serves 127.0.0.1 at the port of the system
 * property "stub.platform.port" (the app's default platform port 11125 unless set), seeded from
 * stubs/server/platform-data.json, and answers from its own state.
 */
public class PlatformServer {

    public static final int DEFAULT_PORT = 11125;
    private static final int OK = 200;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Set<String>> pushClientIds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;

    public PlatformServer() throws IOException {
        String path = System.getProperty("stub.platform.data", "stubs/server/platform-data.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("user_code").getAsString(), user.getAsJsonObject());
        }
    }

    public static int port() {
        return Integer.getInteger("stub.platform.port", DEFAULT_PORT);
    }

    public PlatformServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
        server.createContext("/", exchange -> {
            try {
                route(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error(500, String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return this;
    }

    /** The port it listens on (the setting, or the free port it was given when the setting is 0). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The push client ids the platform holds for a user. */
    public synchronized Set<String> clientIdsOf(String userId) {
        return new LinkedHashSet<>(pushClientIds.getOrDefault(userId, new LinkedHashSet<>()));
    }

    /** The platform now offers this version of the app (force_update "0": the user may skip it). */
    public synchronized void publishVersion(String versionNumber, String forceUpdate, String updateContent) {
        JsonObject version = new JsonObject();
        version.addProperty("version_number", versionNumber);
        version.addProperty("force_update", forceUpdate);
        version.addProperty("update_content", updateContent);
        data.add("version", version);
    }

    /** The bytes of a stored upload, by the id the upload answered with. */
    public synchronized byte[] uploaded(String fileId) {
        return files.get(fileId);
    }

    private synchronized void route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String[] seg = path.replaceAll("^/+", "").split("/");
        if (path.equals("/sso/oauth2.0/accessToken") && method.equals("GET")) {
            token(ex, query(ex));
        } else if (path.equals("/api/bss/v1/uuv/users/login") && method.equals("POST")) {
            login(ex, body(ex));
        } else if (path.startsWith("/api/mobile/v1/admin/app/mobile/config/") && seg.length == 9) {
            config(ex, seg[8]);
        } else if (path.startsWith("/api/mobile/v1/admin/app/mobile/version/last/")) {
            send(ex, OK, ok(data.get("version")));
        } else if (path.matches("/api/bss/v1/uuv/users/[^/]+/update-password") && method.equals("PATCH")) {
            changePassword(ex, seg[5], body(ex));
        } else if (path.equals("/api/mg/v2/fms/files/upload/direct") && method.equals("POST")) {
            upload(ex);
        } else if (path.startsWith("/api/infra-uuv/v0.1/users/") && seg.length == 5) {
            JsonObject user = users.get(seg[4]);
            send(ex, user == null ? 404 : OK, user == null ? error(404, "no such user") : publicUser(user, ex));
        } else if (path.equals("/api/mobile/v1/admin/app/mobile/message/unread-count") && method.equals("POST")) {
            unread(ex, body(ex));
        } else if (path.equals("/api/biz-scene/v1/alarm/app/push/user/save") && method.equals("POST")) {
            pushId(ex, body(ex), true);
        } else if (path.equals("/api/biz-scene/v1/alarm/app/push/user/delete") && method.equals("POST")) {
            pushId(ex, body(ex), false);
        } else if (path.startsWith("/files/") && files.containsKey(seg[1])) {
            ex.sendResponseHeaders(OK, files.get(seg[1]).length);
            ex.getResponseBody().write(files.get(seg[1]));
        } else if (path.startsWith("/files/") && data.toString().contains("\"" + path + "\"")) {
            picture(ex, path);
        } else {
            send(ex, 404, error(404, "not found: " + method + " " + path));
        }
    }

    private void token(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject client = data.getAsJsonObject("client");
        if (!client.get("client_id").getAsString().equals(q.get("client_id"))
                || !client.get("client_secret").getAsString().equals(q.get("client_secret"))) {
            JsonObject refused = new JsonObject();
            refused.addProperty("error", "invalid_client");
            send(ex, 401, refused);
            return;
        }
        JsonObject token = new JsonObject();
        if ("refresh_token".equals(q.get("grant_type"))) {
            if (!refreshTokens.containsKey(q.get("refresh_token"))) {
                JsonObject refused = new JsonObject();
                refused.addProperty("error", "invalid_grant");
                send(ex, 400, refused);
                return;
            }
        } else {
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, q.get("client_id"));
            token.addProperty("refresh_token", refresh);
        }
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("expires_in", 7200);
        send(ex, OK, token);
    }

    private void login(HttpExchange ex, JsonObject body) throws IOException {
        JsonObject user = users.get(str(body, "user_code"));
        if (user == null || !md5(user.get("password").getAsString()).equalsIgnoreCase(str(body, "password"))) {
            send(ex, OK, error(401, "用户名或密码错误"));
            return;
        }
        send(ex, OK, ok(publicUser(user, ex)));
    }

    private void config(HttpExchange ex, String updateTime) throws IOException {
        JsonObject config = data.getAsJsonObject("config");
        // a client that holds the current config gets no data, and keeps its own
        send(ex, OK, ok(config.get("update_time").getAsString().equals(updateTime) ? null : config));
    }

    private void changePassword(HttpExchange ex, String userCode, JsonObject body) throws IOException {
        JsonObject user = users.get(userCode);
        if (user == null) {
            send(ex, OK, error(404, "用户不存在"));
        } else if (!user.get("password").getAsString().equals(str(body, "oldPassword"))) {
            send(ex, OK, error(400, "原密码错误"));
        } else {
            user.addProperty("password", str(body, "newPassword"));
            send(ex, OK, ok(null));
        }
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = readAll(ex.getRequestBody());
        String boundary = type == null ? null : type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int nameAt = boundary == null ? -1 : text.indexOf("filename=\"");
        if (nameAt < 0) {
            send(ex, OK, error(400, "no file"));
            return;
        }
        String fileName = text.substring(nameAt + 10, text.indexOf('"', nameAt + 10));
        int start = text.indexOf("\r\n\r\n", nameAt) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        String id = UUID.randomUUID().toString();
        files.put(id, text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject stored = new JsonObject();
        stored.addProperty("file_id", id);
        stored.addProperty("file_name", new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        stored.addProperty("file_size", end - start);
        stored.addProperty("url", "/files/" + id);
        send(ex, OK, ok(stored));
    }

    private void unread(HttpExchange ex, JsonObject body) throws IOException {
        JsonObject user = users.get(str(body, "user_code"));
        JsonArray counts = new JsonArray();
        if (user != null && user.has("unread")) {
            for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("unread").entrySet()) {
                JsonObject count = new JsonObject();
                count.addProperty("id", e.getKey());
                count.add("count", e.getValue());
                counts.add(count);
            }
        }
        send(ex, OK, ok(counts));
    }

    private void pushId(HttpExchange ex, JsonObject body, boolean save) throws IOException {
        String userId = str(body, "userId");
        String clientId = str(body, "clientId");
        if (userId == null || clientId == null) {
            send(ex, OK, error(400, "userId and clientId are required"));
            return;
        }
        Set<String> ids = pushClientIds.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (save) {
            ids.add(clientId);
        } else {
            ids.remove(clientId);
        }
        send(ex, OK, ok(new JsonObject()));
    }

    /** The user as the platform tells it: no password or counts, the picture's full address. */
    private static JsonObject publicUser(JsonObject user, HttpExchange ex) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("unread");
        if (copy.has("user_image") && copy.get("user_image").getAsString().startsWith("/")) {
            copy.addProperty("user_image", "http://" + ex.getRequestHeaders().getFirst("Host") + copy.get("user_image").getAsString());
        }
        return copy;
    }

    /** A picture the seed data names (banner, icon, avatar): a PNG of one colour, picked by its name. */
    private static void picture(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) {
            image.setRGB(i % 48, i / 48, path.hashCode() & 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(OK, png.size());
        ex.getResponseBody().write(png.toByteArray());
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject response = new JsonObject();
        response.addProperty("code", OK);
        response.addProperty("message", "success");
        if (payload != null) {
            response.add("data", payload);
        }
        return response;
    }

    private static JsonObject error(int code, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("message", message);
        return response;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return q;
    }

    private void send(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] bytes = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
