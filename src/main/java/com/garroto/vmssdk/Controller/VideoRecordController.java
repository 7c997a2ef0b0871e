/*
 * Records an incoming media stream to files through the native VideoRecord library, with hStream
 * (inherited) holding the native handle while a recording is open. Parameters come from a
 * constructor or setParam and are only read when open() runs. open() starts the library, opens the
 * file at saveFilePath with fileSplitTime and stores the handle. sendFrame() pumps each frame into
 * that handle and reports elapsed whole seconds to the listener about once a second. close()
 * closes the handle, cleans up the library and clears the handle and timers, so the order is open,
 * then sendFrame calls, then close.
 */
package com.garroto.vmssdk.Controller;

import android.util.Log;

import com.garroto.vmssdk.listener.RecordVideoListener;
import com.garroto.vmssdk.nativeInterface.VideoRecord;
import com.garroto.vmssdk.util.NotifyUtils;
import com.garroto.vmssdk.util.SDKError;

/**
 * 录像功能管理控制类
 */
public class VideoRecordController extends BaseSteamController {
    private static final String TAG = "VideoRecordController";
    /**
     * Package-private and passed unchanged to VideoRecord.open; changing it while recording has no
     * effect until the next open.
     */
    String saveFilePath;
    int fileSplitTime;
    private RecordVideoListener videoRecordListener;
    /**
     * Zero means no successful frame has been pumped since open or the last close.
     */
    private long timeBegin = 0;
    /**
     * Time of the last onRecord callback, used to space callbacks more than one second apart.
     */
    private long lastTime = 0;

    /**
     * Leaves the path null and the split time 0 until setParam is called.
     */
    public VideoRecordController() {

    }

    public VideoRecordController(String path, int fileSplitTime, RecordVideoListener videoRecordListener) {
        setParam(path, fileSplitTime, videoRecordListener);
    }


    /**
     * Passes a split time of 0 to setParam.
     */
    public VideoRecordController(String path, RecordVideoListener videoRecordListener) {
        setParam(path, 0, videoRecordListener);
    }

    /**
     * Only stores the values; nothing reaches the native side until open() reads them.
     */
    public void setParam(String path, int fileSplitTime, RecordVideoListener videoRecordListener) {
        this.videoRecordListener = videoRecordListener;
        this.fileSplitTime = fileSplitTime;
        this.saveFilePath = path;
    }

    /**
     * 关闭录像并释放录像资源
     */

    @Override
    public int close() {
        Log.i(TAG, "CLOSE" + hStream);
        // With no open handle it returns 0 without calling the native library, so a second close
        // is a no-op.
        if (hStream == 0) {
            return 0;
        }
        int ret = VideoRecord.close(hStream);
        // Called after close whatever close returned, pairing with VideoRecord.startup in open().
        VideoRecord.cleanup();
        // Clearing the handle makes later sendFrame calls return -1 and later close calls return
        // 0.
        hStream = 0;
        timeBegin=0;
        lastTime=0;
        return ret;
    }

    /**
     * 数据源
     *
     * @param data      视频帧
     * @param offset    数据偏移
     * @param iDataLen  数据长度
     * @return 返回错误码 0，操作成功 ,
     */
    @Override
    public int sendFrame(byte[] data, int offset, int iDataLen) {
        // Returns -1 before the listener or NotifyUtils is involved.
        if (hStream == 0) return -1;
        int ret = VideoRecord.pumpMediaData(hStream, data, offset, iDataLen, 0);
        if (ret != SDKError.OK.code()) {
            if (videoRecordListener != null) {
                videoRecordListener.onErr(ret);
            }
            // On a failed pump the listener gets the error code first, then the recording is
            // closed, so following frames return -1.
            close();
        } else {
            long timeDivision = System.currentTimeMillis() - lastTime;
            // The first successful frame only starts the clock; no onRecord fires for it, even
            // though timeDivision is large because lastTime is 0.
            if (timeBegin == 0) {
                timeBegin = System.currentTimeMillis();
                lastTime = System.currentTimeMillis();
            } else if (timeDivision > 1 * 1000) {
                if (videoRecordListener != null) {
                    videoRecordListener.onRecord((int) ((System.currentTimeMillis() - timeBegin) / 1000));
                }
                lastTime = System.currentTimeMillis();
            }
        }
        // Every pumped result, failure included, is forwarded here.
        NotifyUtils.sendSocketIntercept(ret);
        return ret;
    }

    /**
     * 打开录像文件并通知监听
     */

    @Override
    public int open() {
        // One-element array used as an out parameter to receive the native handle.
        long[] handle=new long[1];
        int ret = VideoRecord.startup();
        // If startup fails, open is skipped and the listener is not called; the startup code is
        // still forwarded and returned.
        if (ret == SDKError.OK.code()) {
            ret = VideoRecord.open(saveFilePath, fileSplitTime, handle);
            if (ret == SDKError.OK.code()) {
                // hStream changes only on success; on failure it keeps its previous value.
                hStream = handle[0];
            }
            Log.i(TAG, "OPEN:handler" + hStream + ",PATH" + saveFilePath + ",split" + fileSplitTime);
            if (videoRecordListener != null) {
                if (ret == SDKError.OK.code()) {
                    videoRecordListener.onStartSuccess();
                } else {
                    videoRecordListener.onErr(ret);
                }
            }
        }
        // Reached on every path, so each open result is forwarded.
        NotifyUtils.sendSocketIntercept(ret);
        return ret;
    }
}
