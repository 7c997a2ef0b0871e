package com.garroto.standin;

// Stand-in for the natives of IC2Base (libIC2: live, talk and device playback streams, frame
// pulls, device record files, notifications, presets and PTZ), answered from the VmsModel.

import com.garroto.vmssdk.Model.ICNotify;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.Model.JournalUtil;
import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import static com.garroto.standin.VmsModel.*;

@Implements(value = IC2Base.class, isInAndroidSdk = false)
public class ShadowIC2Base {
    private static final String[] DIRECTIONS = {"LEFT", "RIGHT", "DOWN", "UP", "LEFT_DOWN", "RIGHT_DOWN", "LEFT_UP", "RIGHT_UP"};

    @Implementation
    protected static int initialize() {
        return OK;
    }

    @Implementation
    protected static int terminate() {
        return OK;
    }

    @Implementation
    protected static int DTCStartup() {
        return OK;
    }

    @Implementation
    protected static void DTCCleanup() {
    }

    /** live: (session, puid, "IV", channel, stream 0 main / 1 sub, handle) */
    @Implementation
    protected static int startStream(long hSession, String puid, String type, int index, int streamType, long[] handle) {
        return openChannel(hSession, puid, type, index, "IV", StreamTask.Kind.LIVE, handle);
    }

    /** talk: (session, puid, "OA", channel, handle) */
    @Implementation
    protected static int startCall(long hSession, String puid, String type, int index, long[] handle) {
        return openChannel(hSession, puid, type, index, "OA", StreamTask.Kind.TALK, handle);
    }

    private static int openChannel(long hSession, String puid, String type, int index, String wanted, StreamTask.Kind kind, long[] handle) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        Chan c = m.chan(puid, index);
        if (c == null) return NOT_EXIST;
        if (!wanted.equals(type) || !c.resTypes.contains(wanted)) return UNSUPPORT;
        if (!c.online) return UNUSABLE;
        if (kind == StreamTask.Kind.TALK) {
            for (StreamTask open : m.streams(puid)) {
                if (open.kind == StreamTask.Kind.TALK) return AUDIO_OCCUPIED;
            }
        }
        handle[0] = m.open(new StreamTask(kind, c, 0, 0));
        return OK;
    }

    /** device playback by file: (session, puid, type, channel, path+name, direction, start, duration, handle) */
    @Implementation
    protected static int VODFile(long hSession, String puid, String type, int index, String fullName, int direction,
                                 int start, int duration, long[] handle) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        Chan c = m.chan(puid, index);
        if (c == null) return NOT_EXIST;
        for (JsonObject f : m.records(c, start, start + duration, "sd")) {
            if (fullName.equals(f.get("path").getAsString() + f.get("name").getAsString())) {
                return m.openFile(hSession, f.get("id").getAsString(), fullName, start, duration, StreamTask.Kind.PLAYBACK, handle);
            }
        }
        return NO_RECORD;
    }

    /** device playback by time: (session, puid, type, channel, start, end, handle) */
    @Implementation
    protected static int VODTime(long hSession, String puid, String type, int index, int start, int end, long[] handle) {
        return VmsModel.get().openTime(hSession, puid, index, start, end, "sd", StreamTask.Kind.PLAYBACK, handle);
    }

    /** device download: (session, file id, type, channel, path+name, offset, length, begin, end, handle) */
    @Implementation
    protected static int downloadFile(long hSession, String fileId, String type, int index, String fullName, long offset,
                                      long length, long begin, long end, long[] handle) {
        return VmsModel.get().openFile(hSession, fileId, fullName, begin, end - begin, StreamTask.Kind.DOWNLOAD, handle);
    }

    @Implementation
    protected static int stopStream(long hStream) {
        return VmsModel.get().close(hStream) != null ? OK : INVALID_HANDLE;
    }

    @Implementation
    protected static int stopRecordStream(long hStream) {
        return stopStream(hStream);
    }

    /** (stream, buffer, length in/out, frame type out, key flag out) */
    @Implementation
    protected static int getOneFrameData(long hStream, byte[] buf, int[] len, int[] type, int[] key) {
        VmsModel m = VmsModel.get();
        if (!m.reachable) return TCP_RECV;
        StreamTask task = m.stream(hStream);
        return task == null ? INVALID_HANDLE : task.next(buf, len, type, key);
    }

    @Implementation
    protected static int getOneRecordFrameData(long hStream, byte[] buf, int[] len, int[] type, int[] key) {
        return getOneFrameData(hStream, buf, len, type, key);
    }

    /** talk audio: 32-byte head + PCM (8 kHz, 16 bit), type 0x61 */
    @Implementation
    protected static int sendOneFrameData(long hStream, byte[] buf, int len, int frameType) {
        StreamTask task = VmsModel.get().stream(hStream);
        if (task == null || task.kind != StreamTask.Kind.TALK) return INVALID_HANDLE;
        if (frameType != 0x61 || len <= 32) return INVALID_PARAM;
        task.talk(len - 32);
        return OK;
    }

    @Implementation
    protected static int sendEndPackage(long hStream) {
        StreamTask task = VmsModel.get().stream(hStream);
        if (task == null || task.kind != StreamTask.Kind.TALK) return INVALID_HANDLE;
        task.talkEnded = true;
        return OK;
    }

    /** device record files: (session, puid, type, channel, begin, end, file type, offset, files out, capacity in / count out) */
    @Implementation
    protected static int queryFile(long hSession, String puid, String type, int index, int begin, int end, int fileType,
                                   int offset, VideoFileInfo[] files, int[] count) {
        return fillFiles(hSession, puid, index, begin, end, "sd", offset, files, count);
    }

    static int fillFiles(long hSession, String puid, int index, long begin, long end, String source, int offset,
                         VideoFileInfo[] files, int[] count) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        Chan c = m.chan(puid, index);
        if (c == null) return NOT_EXIST;
        List<JsonObject> records = m.records(c, begin, end, source);
        int n = 0;
        for (int i = offset; i < records.size() && n < Math.min(count[0], files.length); i++) {
            files[n++] = GSON.fromJson(records.get(i), VideoFileInfo.class);
        }
        count[0] = n;
        return OK;
    }

    /** the next notification of the session into out, and into the SDK journal; 4001 when none */
    @Implementation
    protected static int receiveNotfiy(long hSession, ICNotify out) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        ICNotify notify = m.nextNotify(hSession);
        if (notify == null) return WOULD_BLOCK;
        out.szID = notify.szID;
        out.uiTime = notify.uiTime;
        out.szLevel = notify.szLevel;
        out.stSrc = notify.stSrc;
        out.nIgnore = notify.nIgnore;
        out.nDescArraySize = notify.nDescArraySize;
        out.pstDescArray = notify.pstDescArray;
        JournalUtil.journalIC2Log(GSON.toJson(notify));
        return OK;
    }

    /** The PTZ channel of a call, or null with the error in code[0]. */
    static Chan ptz(long hSession, String puid, String type, int index, String gaCode, int[] code) {
        VmsModel m = VmsModel.get();
        code[0] = m.check(hSession);
        if (code[0] != OK) return null;
        Chan c = m.chan(puid, index);
        code[0] = c == null || !c.gaCode.equals(gaCode) ? NOT_EXIST : !"PTZ".equals(type) || !c.resTypes.contains("PTZ") ? UNSUPPORT : OK;
        return code[0] == OK ? c : null;
    }

    /** (session, puid, type, channel, gaCode, preset number, name) */
    @Implementation
    protected static int setPresetPos(long hSession, String puid, String type, int index, String gaCode, int preset, String name) {
        int[] code = new int[1];
        Chan c = ptz(hSession, puid, type, index, gaCode, code);
        if (c == null) return code[0];
        synchronized (c.presets) {
            c.presets.put(preset, name);
        }
        return OK;
    }

    /** (session, puid, type, channel, gaCode, preset numbers out, capacity in / count out) */
    @Implementation
    protected static int getPresetPos(long hSession, String puid, String type, int index, String gaCode, int[] presets, int[] count) {
        int[] code = new int[1];
        Chan c = ptz(hSession, puid, type, index, gaCode, code);
        if (c == null) return code[0];
        int n = 0;
        synchronized (c.presets) {
            for (int preset : c.presets.keySet()) {
                if (n == Math.min(count[0], presets.length)) break;
                presets[n++] = preset;
            }
        }
        count[0] = n;
        return OK;
    }

    /** (session, user, puid, type, channel, gaCode, preset number) */
    @Implementation
    protected static int moveToPresetPos(long hSession, String user, String puid, String type, int index, String gaCode, int preset) {
        int[] code = new int[1];
        Chan c = ptz(hSession, puid, type, index, gaCode, code);
        if (c == null) return code[0];
        if (!user.equals(VmsModel.get().user(hSession))) return NO_PERMISSION;
        synchronized (c.presets) {
            if (!c.presets.containsKey(preset)) return NOT_EXIST;
        }
        c.atPreset = preset;
        c.ptzAction = null;
        return OK;
    }

    /** (session, puid, type, channel, gaCode, preset number) */
    @Implementation
    protected static int removePresetPos(long hSession, String puid, String type, int index, String gaCode, int preset) {
        int[] code = new int[1];
        Chan c = ptz(hSession, puid, type, index, gaCode, code);
        if (c == null) return code[0];
        synchronized (c.presets) {
            return c.presets.remove(preset) != null ? OK : NOT_EXIST;
        }
    }

    /** (session, user, puid, type, channel, gaCode, flag 0-7 direction / -1 stop, speed) */
    @Implementation
    protected static int directControl(long hSession, String user, String puid, String type, int index, String gaCode, int flag, int speed) {
        return control(hSession, user, puid, type, index, gaCode, flag, speed,
                flag >= 0 && flag < DIRECTIONS.length ? DIRECTIONS[flag] : null);
    }

    /** iris: flag 1 open, 0 close, -1 stop */
    @Implementation
    protected static int apertureControl(long hSession, String user, String puid, String type, int index, String gaCode, int flag, int speed) {
        return control(hSession, user, puid, type, index, gaCode, flag, speed, flag == 1 ? "IRIS_OPEN" : flag == 0 ? "IRIS_CLOSE" : null);
    }

    /** focus: flag 1 far, 0 near, -1 stop */
    @Implementation
    protected static int focusControl(long hSession, String user, String puid, String type, int index, String gaCode, int flag, int speed) {
        return control(hSession, user, puid, type, index, gaCode, flag, speed, flag == 1 ? "FOCUS_FAR" : flag == 0 ? "FOCUS_NEAR" : null);
    }

    /** zoom: flag 1 in, 0 out, -1 stop */
    @Implementation
    protected static int scale(long hSession, String user, String puid, String type, int index, String gaCode, int flag, int speed) {
        return control(hSession, user, puid, type, index, gaCode, flag, speed, flag == 1 ? "ZOOM_IN" : flag == 0 ? "ZOOM_OUT" : null);
    }

    private static int control(long hSession, String user, String puid, String type, int index, String gaCode, int flag, int speed, String action) {
        int[] code = new int[1];
        Chan c = ptz(hSession, puid, type, index, gaCode, code);
        if (c == null) return code[0];
        if (!user.equals(VmsModel.get().user(hSession))) return NO_PERMISSION;
        if (flag != -1 && action == null || speed < 1 || speed > 10) return INVALID_PARAM;
        c.ptzAction = flag == -1 ? null : action + "@" + speed;
        return OK;
    }

    /** (session, puid, type, channel, speed): the channel's PTZ speed */
    @Implementation
    protected static int ptzSetSpeed(long hSession, String puid, String type, int index, int speed) {
        VmsModel m = VmsModel.get();
        int ret = m.check(hSession);
        if (ret != OK) return ret;
        Chan c = m.chan(puid, index);
        if (c == null || !c.resTypes.contains("PTZ")) return c == null ? NOT_EXIST : UNSUPPORT;
        if (speed < 1 || speed > 10) return INVALID_PARAM;
        c.ptzSpeed = speed;
        return OK;
    }

    @Implementation
    protected static int vodPause(long hStream) {
        return playback(hStream, 1, 0);
    }

    @Implementation
    protected static int vodResume(long hStream) {
        return playback(hStream, 2, 0);
    }

    @Implementation
    protected static int vodSetSpeed(long hStream, int exponent) {
        return playback(hStream, 3, exponent);
    }

    /** pause (1), resume (2), speed (3), seek (4) of a playback or download stream */
    static int playback(long hStream, int op, int value) {
        StreamTask task = VmsModel.get().stream(hStream);
        if (task == null || task.kind == StreamTask.Kind.LIVE || task.kind == StreamTask.Kind.TALK) return INVALID_HANDLE;
        if (op == 1 || op == 2) task.pause(op == 1);
        else if (op == 3) task.speed(value);
        else task.seek(value);
        return OK;
    }
}
