package com.garroto.standin;

// Stand-in for the natives of VideoRecord (libvms: the local recording writer): writes the frames
// it is given, header and payload as received, to the file.

import com.garroto.vmssdk.nativeInterface.VideoRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(value = VideoRecord.class, isInAndroidSdk = false)
public class ShadowVideoRecord {
    private static final int FAILED = -1;
    private static final Map<Long, OutputStream> files = new ConcurrentHashMap<>();
    private static final AtomicLong handles = new AtomicLong(0x5000);

    @Implementation
    protected static int startup() {
        return 0;
    }

    @Implementation
    protected static void cleanup() {
    }

    /** (path, file split minutes, handle out) */
    @Implementation
    protected static int open(String path, int splitMinutes, long[] handle) {
        try {
            OutputStream out = new FileOutputStream(path);
            handle[0] = handles.incrementAndGet();
            files.put(handle[0], out);
            return 0;
        } catch (IOException e) {
            return FAILED;
        }
    }

    /** (handle, frame, frame length, frame type 0x60 video / 0x61 audio, 0) */
    @Implementation
    protected static int pumpMediaData(long handle, byte[] frame, int length, int type, int avType) {
        OutputStream out = files.get(handle);
        if (out == null || (type != 0x60 && type != 0x61) || length > frame.length) return FAILED;
        try {
            out.write(frame, 0, length);
            return 0;
        } catch (IOException e) {
            return FAILED;
        }
    }

    @Implementation
    protected static int close(long handle) {
        OutputStream out = files.remove(handle);
        if (out == null) return FAILED;
        try {
            out.close();
            return 0;
        } catch (IOException e) {
            return FAILED;
        }
    }
}
