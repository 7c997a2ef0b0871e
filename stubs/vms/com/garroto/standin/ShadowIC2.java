package com.garroto.standin;

// Stand-in for the natives of IC2 (libIC2: the platform's cloud storage, OSS): its record files,
// their playback and download streams with pause, resume, seek, speed and progress.

import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.nativeInterface.IC2;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static com.garroto.standin.VmsModel.*;

@Implements(value = IC2.class, isInAndroidSdk = false)
public class ShadowIC2 {

    /** by file: (session, file id, path+name, direction, start, duration, handle) */
    @Implementation
    protected static int ossVODFile(long hSession, String fileId, String fullName, int direction, int start, int duration, long[] handle) {
        return VmsModel.get().openFile(hSession, fileId, fullName, start, duration, StreamTask.Kind.PLAYBACK, handle);
    }

    /** by time: (session, puid, type, channel, start, end, direction, handle) */
    @Implementation
    protected static int ossVODTime(long hSession, String puid, String type, int index, int start, int end, int direction, long[] handle) {
        return VmsModel.get().openTime(hSession, puid, index, start, end, "oss", StreamTask.Kind.PLAYBACK, handle);
    }

    /** (session, puid, type, channel, file id, path+name, start, duration, handle) */
    @Implementation
    protected static int ossDownloadByFileEx(long hSession, String puid, String type, int index, String fileId, String fullName,
                                             int start, int duration, long[] handle) {
        return VmsModel.get().openFile(hSession, fileId, fullName, start, duration, StreamTask.Kind.DOWNLOAD, handle);
    }

    /** (session, puid, type, channel, start, end, handle) */
    @Implementation
    protected static int ossDownloadByTime(long hSession, String puid, String type, int index, int start, int end, long[] handle) {
        return VmsModel.get().openTime(hSession, puid, index, start, end, "oss", StreamTask.Kind.DOWNLOAD, handle);
    }

    @Implementation
    protected static int ossPause(long hStream) {
        return ShadowIC2Base.playback(hStream, 1, 0);
    }

    @Implementation
    protected static int ossResume(long hStream) {
        return ShadowIC2Base.playback(hStream, 2, 0);
    }

    /** speed as the exponent of 2 */
    @Implementation
    protected static int ossSetSpeed(long hStream, int exponent) {
        return ShadowIC2Base.playback(hStream, 3, exponent);
    }

    /** seconds from the start of the played range */
    @Implementation
    protected static int ossSeek(long hStream, int second) {
        return ShadowIC2Base.playback(hStream, 4, second);
    }

    @Implementation
    protected static int ossTPause(long hStream) {
        return ossPause(hStream);
    }

    @Implementation
    protected static int ossTResume(long hStream) {
        return ossResume(hStream);
    }

    @Implementation
    protected static int ossTimeSetSpeed(long hStream, int exponent) {
        return ossSetSpeed(hStream, exponent);
    }

    @Implementation
    protected static int ossTSeek(long hStream, int second) {
        return ossSeek(hStream, second);
    }

    /** the played part of the range, 0..1 */
    @Implementation
    protected static int getProgress(long hStream, float[] percent) {
        StreamTask task = VmsModel.get().stream(hStream);
        if (task == null || task.end <= task.begin) return INVALID_HANDLE;
        percent[0] = task.progress();
        return OK;
    }

    @Implementation
    protected static int getTProgress(long hStream, float[] percent) {
        return getProgress(hStream, percent);
    }

    /**
     * (session, puid, type, begin, end, file type, tokens, token count, channels, channel count,
     * offset, files out, capacity in / count out)
     */
    @Implementation
    protected static int ossQueryFile(long hSession, String puid, String type, int begin, int end, int fileType, String[] tokens,
                                      int tokenCount, int[] channels, int channelCount, int offset, VideoFileInfo[] files, int[] count) {
        if (channelCount < 1 || channels.length < channelCount) return INVALID_PARAM;
        return ShadowIC2Base.fillFiles(hSession, puid, channels[0], begin, end, "oss", offset, files, count);
    }
}
