/*
 * Opens a download stream for a recorded video, either for one file or for a time range, chosen by
 * the vodType set through the parent's constructors. The parent class provides pause, seek,
 * progress, frame reading and close for the returned handle. Every constructor here passes
 * direction 1.
 */
package com.garroto.vmssdk.Controller;

import android.util.Log;

import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.nativeInterface.IC2;
import com.garroto.vmssdk.util.NotifyUtils;
import com.garroto.vmssdk.util.SDKError;

/**
 * 文件下载视频码流控制
 */
public class VideoFileDownloadStreamController extends VideoFileStreamController {
    public static final String TAG = "DownloadStreamControl";

    public VideoFileDownloadStreamController() {
    }

    public VideoFileDownloadStreamController(VideoFileInfo file) {
        // Whole-file span with direction 1, which puts the controller in file mode (vodType 0).
        super(file, 1);
    }

    public VideoFileDownloadStreamController(VideoFileInfo file, long beginTime, int totalTime) {
        super(file, beginTime, 1, totalTime);
    }

    /**
     * Puts the controller in time mode (vodType 1) with the given range.
     */
    public VideoFileDownloadStreamController(VideoFileInfo file, long beginTime, long endTime) {
        super(file, beginTime, endTime, 1);
    }

    @Override
    public int open() {
        if (fileInfo == null) {
            return -1;
        }
        int retVal = -1;
        long[] sHandle = new long[1];

        if (vodType == 0) {
            // File mode sends the id, a full path built as path plus name, startTime and duration;
            // direction is not sent.
            retVal = IC2.ossDownloadByFileEx(SessionController.getGlSessionHandle(), fileInfo.getPuid(), fileInfo.getResType(), fileInfo.getChannelIndex(), fileInfo.getId(), fileInfo.getPath() + fileInfo.getName(),
                    startTime, duration, sHandle);
        } else {
            // Time mode sends only the channel and the startTime to endTime range; direction is
            // not sent.
            retVal = IC2.ossDownloadByTime(SessionController.getGlSessionHandle(), fileInfo.getPuid(), fileInfo.getResType(), fileInfo.getChannelIndex(), startTime, endTime, sHandle);
        }
        Log.i(TAG, "VOD:" + vodType + ",ret = " + retVal + ",下载句柄：" + sHandle[0]);
        // hStream changes only on OK; on failure it keeps whatever value it held before.
        if (retVal == SDKError.OK.code()) {
            hStream = sHandle[0];
        }
        NotifyUtils.sendSocketIntercept(retVal);
        return retVal;
    }
}
