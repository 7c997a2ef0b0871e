package com.garroto.standin;

// Stand-in for the VMS server that the native libraries (DTC, IC2, vms) talk to: one in-memory
// model seeded from stubs/vms/vms-model.json, shared by the Robolectric shadows of this package.

import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.ICNotify;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

public final class VmsModel {
    public static final int OK = 0, BUFFER_LACK = 13, WOULD_BLOCK = 4001, RECV_END = 4003;
    public static final int SOCKET_CONNECT = -3002, TCP_RECV = -4008, INVALID_HANDLE = -4003;
    public static final int UNSUPPORT = 1002, INVALID_PARAM = 1003, NO_PERMISSION = 1007, UNUSABLE = 1008;
    public static final int NOT_EXIST = 2012, ALREADY_EXIST = 2013, AUDIO_OCCUPIED = 2019, NO_RECORD = 2024;
    public static final int USER_NOT_EXIST = 2201, PASSWORD_WRONG = 2206;

    static final Gson GSON = new Gson();
    private static VmsModel current;
    private static Object currentApp;

    /** A camera channel of the model with its server-side state. */
    public static final class Chan {
        public final JsonObject json;
        public final String puid, device, node, gaCode;
        public final int index;
        public final boolean online, h265;
        public final Set<String> orgs = new LinkedHashSet<>(), resTypes = new LinkedHashSet<>();
        /** presets by code; the PTZ action running (null when stopped); the preset last gone to */
        public final TreeMap<Integer, String> presets = new TreeMap<>();
        public volatile String ptzAction;
        public volatile int atPreset, ptzSpeed = 6;
        public final Map<Integer, Integer> imageDefinition = new HashMap<>();

        Chan(JsonObject json, String node) {
            this.json = json;
            this.node = node;
            puid = json.get("puid").getAsString();
            index = json.get("index").getAsInt();
            device = json.get("device").getAsString();
            gaCode = json.get("gaCode").getAsString();
            online = json.get("onlineFlag").getAsInt() == 1;
            h265 = json.get("h265").getAsBoolean();
            for (JsonElement e : json.getAsJsonArray("orgs")) orgs.add(e.getAsString());
            for (JsonElement e : json.getAsJsonArray("resTypes")) resTypes.add(e.getAsString());
        }
    }

    /** A favourites folder: its FavoriteDirInfo fields and the channels (puid) in it. */
    static final class Folder {
        final JsonObject info;
        final Set<String> channels = new LinkedHashSet<>();

        Folder(JsonObject info) {
            this.info = info;
        }
    }

    final JsonObject seed;
    final Map<String, String> passwords = new HashMap<>();
    final Map<Long, String> sessions = new HashMap<>();
    final Map<Long, Deque<ICNotify>> notifyQueues = new HashMap<>();
    public final List<Chan> channels = new ArrayList<>();
    final List<Folder> folders = new ArrayList<>();
    final Map<Long, StreamTask> streams = new LinkedHashMap<>();
    final List<int[]> recordSpans = new ArrayList<>();
    final int recordDays;
    /** the server can be made unreachable: calls then fail as a broken socket would */
    public volatile boolean reachable = true;
    /**
     * Handles are not given twice in a JVM: a player that an earlier run left polling its stream
     * gets "invalid handle" instead of reading or closing a stream of this run.
     */
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(0x1000);
    private int nextFolder = 1;

    /** The server of this application run: each run (each test) starts from the seed. */
    public static synchronized VmsModel get() {
        Object app = RuntimeEnvironment.getApplication();
        if (current == null || currentApp != app) {
            current = new VmsModel(System.getProperty("vms.model", "stubs/vms/vms-model.json"));
            currentApp = app;
        }
        return current;
    }

    private VmsModel(String path) {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("VMS model " + path, e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            passwords.put(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().get("password").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray resources = new JsonArray();
            for (JsonElement type : c.getAsJsonArray("resTypes")) {
                JsonObject r = new JsonObject();
                r.addProperty("puid", c.get("puid").getAsString());
                r.addProperty("index", c.get("index").getAsInt());
                r.addProperty("type", type.getAsString());
                r.addProperty("name", c.get("name").getAsString());
                resources.add(r);
            }
            c.add("resources", resources);
            String node = device(c.get("device").getAsString()).get("nodeIndex").getAsString();
            c.addProperty("nodeIndex", node);
            Chan chan = new Chan(c, node);
            if (chan.resTypes.contains("PTZ")) {
                for (JsonElement p : seed.getAsJsonArray("presets")) {
                    chan.presets.put(p.getAsJsonObject().get("nPointCode").getAsInt(), p.getAsJsonObject().get("szPointName").getAsString());
                }
            }
            channels.add(chan);
        }
        for (JsonElement e : seed.getAsJsonArray("favourites")) {
            Folder folder = new Folder(e.getAsJsonObject());
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("channels")) folder.channels.add(c.getAsString());
            folders.add(folder);
        }
        JsonObject plan = seed.getAsJsonObject("recordPlan");
        recordDays = plan.get("days").getAsInt();
        for (JsonElement e : plan.getAsJsonArray("spans")) {
            String[] span = e.getAsString().split("-");
            recordSpans.add(new int[]{secondOfDay(span[0]), secondOfDay(span[1])});
        }
    }

    private static int secondOfDay(String hms) {
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    long newHandle() {
        return NEXT_HANDLE.incrementAndGet();
    }

    /** 0 if the session handle is a logged-in session of a reachable server, else the error. */
    public synchronized int check(long hSession) {
        if (!reachable) return SOCKET_CONNECT;
        return sessions.containsKey(hSession) ? OK : INVALID_HANDLE;
    }

    public synchronized String user(long hSession) {
        return sessions.get(hSession);
    }

    /** The login check: the server's address, then the account. Returns the code, fills handle. */
    synchronized int login(String address, String user, String password, long[] handle) {
        if (!reachable || !System.getProperty("vms.address", "127.0.0.1:9060").equals(address)) return SOCKET_CONNECT;
        if (!passwords.containsKey(user)) return USER_NOT_EXIST;
        if (!passwords.get(user).equals(password)) return PASSWORD_WRONG;
        handle[0] = newHandle();
        sessions.put(handle[0], user);
        notifyQueues.put(handle[0], new ArrayDeque<>());
        return OK;
    }

    /**
     * The server raises the notification of the model's list with this ID to every session of
     * the user (e.g. E_CU_Kicked when an administrator deletes the user).
     */
    public synchronized void raise(String id, String user) {
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("szID").getAsString().equals(id)) continue;
            for (Map.Entry<Long, String> s : sessions.entrySet()) {
                if (s.getValue().equals(user)) notifyQueues.get(s.getKey()).add(notify(n, user));
            }
        }
    }

    private static ICNotify notify(JsonObject n, String user) {
        ICNotify notify = new ICNotify();
        notify.szID = n.get("szID").getAsString();
        notify.szLevel = n.get("szLevel").getAsString();
        notify.uiTime = (int) (System.currentTimeMillis() / 1000);
        notify.stSrc = notify.new StSrc();
        notify.stSrc.szSrcID = user;
        notify.stSrc.szSrcType = n.get("srcType").getAsString();
        notify.stSrc.stRes = notify.new StRes();
        Set<Map.Entry<String, JsonElement>> attrs = n.getAsJsonObject("desc").entrySet();
        notify.pstDescArray = new ICNotify.Desc[attrs.size()];
        int i = 0;
        for (Map.Entry<String, JsonElement> a : attrs) {
            ICNotify.Desc desc = notify.new Desc();
            desc.szAttrName = a.getKey();
            desc.szAttrValue = a.getValue().getAsString();
            notify.pstDescArray[i++] = desc;
        }
        notify.nDescArraySize = i;
        return notify;
    }

    synchronized ICNotify nextNotify(long hSession) {
        Deque<ICNotify> queue = notifyQueues.get(hSession);
        return queue == null ? null : queue.poll();
    }

    JsonObject device(String puid) {
        for (JsonElement e : seed.getAsJsonArray("devices")) {
            if (e.getAsJsonObject().get("puid").getAsString().equals(puid)) return e.getAsJsonObject();
        }
        return null;
    }

    List<JsonObject> nodes(int orgMode) {
        List<JsonObject> nodes = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("nodes")) {
            if (e.getAsJsonObject().get("orgMode").getAsInt() == orgMode) nodes.add(e.getAsJsonObject());
        }
        return nodes;
    }

    /** The channels placed directly in a node of either tree. */
    List<Chan> channelsIn(String node) {
        List<Chan> list = new ArrayList<>();
        for (Chan c : channels) {
            if (c.node.equals(node) || c.orgs.contains(node)) list.add(c);
        }
        return list;
    }

    /** The channels in a node and all nodes below it. */
    List<Chan> channelsUnder(String node, int orgMode) {
        List<Chan> list = new ArrayList<>(channelsIn(node));
        for (JsonObject n : nodes(orgMode)) {
            if (n.get("parentIndex").getAsString().equals(node)) list.addAll(channelsUnder(n.get("index").getAsString(), orgMode));
        }
        return list;
    }

    /**
     * A channel by device id and channel number. The app also builds resources with only the
     * puid (number 0): a puid names one channel, so that finds it too.
     */
    public synchronized Chan chan(String puid, int index) {
        Chan byPuid = null;
        for (Chan c : channels) {
            if (c.puid.equals(puid)) {
                if (c.index == index) return c;
                byPuid = c;
            }
        }
        return index == 0 ? byPuid : null;
    }

    /** A new Channel object as the native builds it, with the favourite state of the moment. */
    synchronized Channel channel(Chan c, long hSession) {
        Channel channel = GSON.fromJson(c.json, Channel.class);
        channel.setSession(hSession);
        for (Folder f : folders) {
            if (f.channels.contains(c.puid)) {
                channel.setIsFavorite(1);
                channel.setFavoCode(f.info.get("favoritesCode").getAsString());
            }
        }
        return channel;
    }

    /** Record files of a channel overlapping [begin, end] (UTC seconds), oldest first. */
    List<JsonObject> records(Chan c, long begin, long end, String source) {
        List<JsonObject> files = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, 1 - recordDays);
        SimpleDateFormat name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        for (int d = 0; d < recordDays; d++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            long midnight = day.getTimeInMillis() / 1000;
            for (int[] span : recordSpans) {
                long b = midnight + span[0], e = midnight + span[1];
                if (e < begin || b > end) continue;
                String stamp = name.format(b * 1000);
                JsonObject f = new JsonObject();
                f.addProperty("id", source + "-" + c.puid + "-" + stamp);
                f.addProperty("path", "/" + source + "/" + c.puid + "/");
                f.addProperty("name", stamp + ".mp4");
                f.addProperty("beginTime", b);
                f.addProperty("endTime", e);
                files.add(f);
            }
        }
        return files;
    }

    /** The record file with this id (platform or device), with its channel, or null. */
    Object[] recordFile(String id) {
        for (Chan c : channels) {
            for (String source : new String[]{"oss", "sd"}) {
                for (JsonObject f : records(c, 0, Long.MAX_VALUE, source)) {
                    if (f.get("id").getAsString().equals(id)) return new Object[]{c, f};
                }
            }
        }
        return null;
    }

    /** Opens the playback or download of a record file by its id and full name over [start, start+duration]. */
    int openFile(long hSession, String id, String fullName, long start, long duration, StreamTask.Kind kind, long[] handle) {
        int ret = check(hSession);
        if (ret != OK) return ret;
        Object[] found = recordFile(id);
        if (found == null) return NO_RECORD;
        JsonObject file = (JsonObject) found[1];
        if (!fullName.equals(file.get("path").getAsString() + file.get("name").getAsString())) return NO_RECORD;
        handle[0] = open(new StreamTask(kind, (Chan) found[0], start, start + duration));
        return OK;
    }

    /** Opens the playback or download of a channel's records over [start, end]. */
    int openTime(long hSession, String puid, int index, long start, long end, String source, StreamTask.Kind kind, long[] handle) {
        int ret = check(hSession);
        if (ret != OK) return ret;
        Chan c = chan(puid, index);
        if (c == null) return NOT_EXIST;
        if (end <= start || records(c, start, end, source).isEmpty()) return NO_RECORD;
        handle[0] = open(new StreamTask(kind, c, start, end));
        return OK;
    }

    synchronized long open(StreamTask task) {
        long h = newHandle();
        streams.put(h, task);
        return h;
    }

    public synchronized StreamTask stream(long h) {
        return streams.get(h);
    }

    synchronized StreamTask close(long h) {
        return streams.remove(h);
    }

    /** The open streams of a channel, for tests that look at what the server serves. */
    public synchronized List<StreamTask> streams(String puid) {
        List<StreamTask> list = new ArrayList<>();
        for (StreamTask t : streams.values()) {
            if (t.chan.puid.equals(puid)) list.add(t);
        }
        return list;
    }

    Folder folder(String code) {
        for (Folder f : folders) {
            if (f.info.get("favoritesCode").getAsString().equals(code)) return f;
        }
        return null;
    }

    synchronized String newFolderCode() {
        String code;
        do {
            code = "fav-" + nextFolder++;
        } while (folder(code) != null);
        return code;
    }

    /** Sets a field as JNI's Set<Type>Field does, for objects whose class has no setter for it. */
    static void setField(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies every field of a freshly built object into the caller's object of the same class. */
    static void copyInto(Object from, Object to) {
        for (Field field : from.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                field.set(to, field.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
