/*
 * Plays recorded video either from one file (vodType 0) or over a time range (vodType 1); the
 * constructors or setPlayByFile and setPlayByTime pick the mode. open stores the native handle in
 * hStream, and each later method picks the matching native call for the mode. Every operation
 * after open returns -1, or progress 0, while hStream is 0, so open must succeed first. close
 * stops the stream and clears the handle.
 */
package com.garroto.vmssdk.Controller;

import android.util.Log;

import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.nativeInterface.IC2;
import com.garroto.vmssdk.nativeInterface.IC2Base;
import com.garroto.vmssdk.util.NotifyUtils;
import com.garroto.vmssdk.util.SDKError;

/**
 * 视频文件码流控制
 */
public class VideoFileStreamController extends BaseSteamController {
    protected static final String TAG = "VideoFileStreamControl_";
    protected VideoFileInfo fileInfo;
    /**
     * 0 means by file and 1 means by time; it decides which native call family every later
     * operation uses.
     */
    protected int vodType;
    protected int startTime;
    /**
     * Returned by getTotalTime and never used by the native calls.
     */
    protected int totalTime = 0;
    protected int endTime;
    protected int direction;
    /**
     * Used only in file mode; endTime is used only in time mode.
     */
    protected int duration;

    public VideoFileStreamController() {
    }

    public VideoFileStreamController(VideoFileInfo file, int direction) {
        super();
        setFileInfo(file);
        // The span is the file's end minus its start; for example begin 1000 and end 1600 give
        // totalTime 600, and playback starts at 1000.
        totalTime = (int) (file.getEndTime() - file.getBeginTime());
        setPlayByFile(direction, (int) file.getBeginTime(), totalTime);
    }

    public VideoFileStreamController(VideoFileInfo file, long beginTime, int direction, int totalTime) {
        super();
        setFileInfo(file);
        this.totalTime = totalTime;
        // The begin time is narrowed to int before it is stored as startTime.
        setPlayByFile(direction, (int) beginTime, totalTime);
    }

    public VideoFileStreamController(VideoFileInfo file, long startTime, long endTime, int direction) {
        super();
        // The span is computed on the long values before being narrowed to int.
        this.totalTime = (int)(endTime - startTime);
        setFileInfo(file);
        setPlayByTime((int) startTime, (int) endTime, direction);
    }

    @Override
    public int getTotalTime() {
        return totalTime;
    }

    /**
     * Does not clear endTime, so switching mode leaves the other mode's fields as they were.
     */
    public void setPlayByFile(int direction, int startTime, int duration) {
        vodType = 0;
        this.direction = direction;
        this.startTime = startTime;
        this.duration = duration;
    }

    public void setPlayByTime(int startTime, int endTime, int direction) {
        vodType = 1;
        this.startTime = startTime;
        this.endTime = endTime;
        this.direction = direction;
    }

    public void setFileInfo(VideoFileInfo file) {
        this.fileInfo = file;
    }

    @Override
    public int open() {
        if (fileInfo == null) {
            return -1;
        }
        int retVal = -1;
        long[] sHandle = new long[1];

        if (vodType == 0) {
            // File mode sends the id, the path joined with the name, direction, startTime and
            // duration.
            retVal = IC2.ossVODFile(SessionController.getGlSessionHandle(), fileInfo.getId(), fileInfo.getPath() + fileInfo.getName(), direction,
                    startTime, duration, sHandle);
        } else {
            String format = "puid,restype,channelindex,starttime,endtime,direction";
            String param = fileInfo.getPuid() + "," + fileInfo.getResType() + "," + fileInfo.getChannelIndex()
                    + "," + startTime + "," + endTime + "," + direction;
            // The field names and values are joined without a separator in one log line.
            Log.i(TAG, format + param);
            retVal = IC2.ossVODTime(SessionController.getGlSessionHandle(), fileInfo.getPuid(), fileInfo.getResType(), fileInfo.getChannelIndex(), startTime, endTime, direction, sHandle);
        }
        // hStream is only assigned on OK, so a failed open leaves later calls refused if it was 0.
        if (retVal == SDKError.OK.code()) {
            hStream = sHandle[0];
        }
        NotifyUtils.sendSocketIntercept(retVal);
        Log.i(TAG, "vodType:" + vodType + ",handler:" + hStream);
        return retVal;
    }

    @Override
    public int ossSetSpeed(int speed) {
        int retVal = -1;
        // Refuses to act without an open stream and returns -1.
        if (hStream == 0) {
            return retVal;
        }

        if (vodType == 0) {
            retVal = IC2.ossSetSpeed(hStream, speed);
        } else {
            retVal = IC2.ossTimeSetSpeed(hStream, speed);
        }
        return retVal;
    }


    @Override
    public int pause() {
        int retVal = -1;
        if (hStream == 0) {
            return retVal;
        }

        if (vodType == 0) {
            retVal = IC2.ossPause(hStream);
        } else {
            retVal = IC2.ossTPause(hStream);
        }
        return retVal;

    }

    @Override
    public int resume() {
        int retVal = -1;
        if (hStream == 0) {
            return retVal;
        }

        if (vodType == 0) {
            retVal = IC2.ossResume(hStream);
        } else {
            retVal = IC2.ossTResume(hStream);
        }
        return retVal;

    }

    @Override
    public int ossSeek(int position) {
        int retVal = -1;
        if (hStream == 0) {
            return retVal;
        }

        if (vodType == 0) {
            retVal = IC2.ossSeek(hStream, position);
        } else {
            retVal = IC2.ossTSeek(hStream, position);
        }
        return retVal;
    }

    /**
     * 获取播放进度
     */
    @Override
    public float getProgress() {
        float progress = 0.0f;
        if (hStream == 0) {
            return progress;
        }
        float[] retProgress = new float[1];
        int retVal = -1;
        if (vodType == 0) {
            // The native call writes the progress into the one-element array.
            retVal = IC2.getProgress(hStream, retProgress);
        } else {
            retVal = IC2.getTProgress(hStream, retProgress);
        }
        // Any nonzero code makes the result 0.0 rather than a partial value.
        if (retVal != 0) {
            retProgress[0] = 0.0f;
        }
        return retProgress[0];
    }

    @Override
    public int recvFrame(byte[] buff, int[] length, int[] frameType, int[] timestamp) {
        if (hStream == 0) {
            return -1;
        }
        Log.i(TAG, "recvFrame:voidType" + vodType + ",handler:" + hStream);
        int retVal = -1;
        if (vodType == 0) {
            // The caller's buffers receive the frame data, length, type and timestamp from the
            // mode-specific native call.
            retVal = IC2Base.getOneFrameData(hStream, buff, length, frameType, timestamp);
        } else {
            retVal = IC2Base.getOneRecordFrameData(hStream, buff, length, frameType, timestamp);
        }
        // Each frame read reports its return code to NotifyUtils.
        NotifyUtils.sendSocketIntercept(retVal);
        return retVal;
    }

    @Override
    public int close() {
        int ret = -1;
        if (hStream != 0) {
            if (vodType == 0) {
                ret = IC2Base.stopStream(hStream);
            } else {
                ret = IC2Base.stopRecordStream(hStream);
            }
            // Cleared after stopping, so a second close returns -1 and later operations are
            // refused until open succeeds again.
            hStream = 0;
        }
        return ret;
    }

}
