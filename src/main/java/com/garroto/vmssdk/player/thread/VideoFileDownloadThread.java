/*
 * Copies recorded video from a receiving stream into a save stream on its own thread. doWork opens
 * recvStream and then saveStream, and loops reading frames with recvFrame into a buffer it reuses.
 * Frames before the first one whose extra type is 1 are skipped, and the rest are written with
 * saveStream.sendFrame. Progress goes to the DownloadEventListener about once a second and again
 * at the end. The loop grows the buffer on BufferLack and sleeps 10 ms on WouldBlock; it stops on
 * a save error, an interrupt during that sleep, any other receive result, or stopDownload clearing
 * bRun.
 */
package com.garroto.vmssdk.player.thread;

import android.util.Log;

import com.garroto.vmssdk.Controller.BaseSteamController;
import com.garroto.vmssdk.Controller.VideoRecordController;
import com.garroto.vmssdk.util.SDKError;

import java.nio.ByteBuffer;

/**
 * 录像文件下载线程
 */
public class VideoFileDownloadThread extends Thread {
    public static final String TAG = VideoFileDownloadThread.class.getName();
    /**
     * A shared counter used only to give each thread a distinct name.
     */
    private static int threadIndex;
    /**
     * Set true at the start of run and cleared by stopDownload from another thread.
     */
    private volatile boolean bRun = false;
    private BaseSteamController recvStream;
    private BaseSteamController saveStream;
    /**
     * Timestamp of the last saved frame, reported with each progress update.
     */
    private int lastFrameTime;
    private DownloadEventListener eventListener;

    public VideoFileDownloadThread() {
        super(threadIndex + "VideoFileDownloadThread");
        Log.d(TAG, "create thread " + threadIndex);
        threadIndex++;
    }

    public VideoFileDownloadThread(BaseSteamController recvStream, String fileName, int type) {
        super(threadIndex + "VideoFileDownloadThread");
        setParam(recvStream, fileName,type);
        Log.d(TAG, "create thread " + threadIndex);
        threadIndex++;
    }

    public void setParam(BaseSteamController recvStream, String fileName, int type) {
        this.recvStream = recvStream;
        // The save side is always a VideoRecordController for the given file name and type.
        this.saveStream = new VideoRecordController(fileName,type, null);
    }

    public void setRecvStream(BaseSteamController stream) {
        recvStream = stream;
    }

    public void setSaveStream(BaseSteamController stream) {
        saveStream = stream;
    }

    public void setEventListener(DownloadEventListener listener) {
        eventListener = listener;
    }

    public void run() {
        Log.d(TAG, "下载线程 开始");
        bRun = true;
        try {
            doWork();
        }catch (Exception e){
            Log.e(TAG, "thread crash");
        }

        Log.d(TAG, "下载线程  结束");
    }

    private boolean waitNextTime(){
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // An interrupt from stopDownload lands here while sleeping, and the loop treats it as
            // an error exit.
            return false;
        }
        return true;
    }

    private void doWork(){
            // Both streams are required; the error code is -1.
            if (saveStream == null ||recvStream == null){
                notifyError(-1,"stream未初始化");
                return;
            }
            Log.d(TAG, "打开接收流");
            int ret = recvStream.open();
            if (ret != SDKError.OK.code() ){
                notifyError(ret, "打开接收流失败");
                return;
            }

            Log.d(TAG, "打开保存流");
            ret = saveStream.open();
            if (ret != SDKError.OK.code() ){
                notifyError(ret,"打开保存文件流失败");
                // The receive stream is already open, so it is closed before returning.
                recvStream.close();
                return;
            }

            Log.d(TAG, "准备开始");
            boolean bStarted = false;
            long lastSendTime = 0;

            int[] dataLen = new int[1];
            int[] frameType = new int[1];
            int[] extraFrameType = new int[1];
            final int initMaxBufSize = 1024 * 1024;
            int maxBufSize = initMaxBufSize;
            ByteBuffer buf = ByteBuffer.allocate(initMaxBufSize);

            while (bRun){
                // dataLen goes in as the buffer capacity and comes back as the frame length.
                dataLen[0] = maxBufSize;
                frameType[0] = 0;
                extraFrameType[0] = 0;

                ret = recvStream.recvFrame(buf.array(), dataLen, frameType,extraFrameType);
                if (ret == SDKError.BufferLack.code()) {
                    // On BufferLack dataLen holds the needed size, and double that is allocated:
                    // needing 1.5 MiB gives 3 MiB. The next pass calls recvFrame again with the
                    // larger capacity.
                    maxBufSize = dataLen[0] * 2;
                    buf = ByteBuffer.allocate(maxBufSize);
                }
                else if (ret == SDKError.OK.code()) {
                    // 从第一个关键帧开始保存
                    if (bStarted == false) {
                        // Saving starts at the first frame whose extra type is 1; earlier frames
                        // are dropped.
                        if (extraFrameType[0] == 1)
                            bStarted = true;
                        else {
                            buf.clear();
                            continue;
                        }
                    }
                    // Reads bytes 4 to 7 of the frame as a big-endian int, ByteBuffer's default
                    // order.
                    lastFrameTime = buf.getInt(4);
                    ret = saveStream.sendFrame(buf.array(), dataLen[0], frameType[0]);
                    if ( ret == SDKError.OK.code() ) {
                        buf.clear();

                        // Sends progress only if more than 1000 ms have passed since the last
                        // report.
                        if (System.currentTimeMillis() - lastSendTime > 1000) {
                            lastSendTime = System.currentTimeMillis();
                            if (eventListener!=null) {
                                eventListener.onProgress(lastFrameTime,recvStream.getProgress());
                            }
                        }
                    }else{
                        notifyError(ret,"保存数据流失败");
                        break;
                    }

                } else if (ret == SDKError.WouldBlock.code() ) {
                    buf.clear();
                    if (waitNextTime() == false) {
                        notifyError(-1, "异常结束");
                        break;
                    }
                } else {
                    // Any other receive result ends the loop. Progress below 1 means the
                    // connection broke; otherwise the download counts as done, and the listener
                    // gets the final progress here and again after the loop.
                    if ( recvStream.getProgress() < 1 ) {
                        notifyError(ret, "连接断开");
                        break;
                    }

                    if (eventListener!=null)
                        eventListener.onProgress(lastFrameTime, recvStream.getProgress());
                    break;
                }
            }

            if (eventListener!=null)
                eventListener.onProgress(lastFrameTime,recvStream.getProgress());

            // Both streams are closed on every loop exit; a failed open closes what it opened.
            recvStream.close();
            saveStream.close();
    }

    private void notifyError(int errCode, String errInfo){
        Log.d(TAG, errInfo+":"+errCode);
        if (eventListener!=null)
            eventListener.onError(errCode, errInfo);
    }

    public void stopDownload(){
        // A running loop ends at its next pass and closes the streams itself.
        bRun = false;
        interrupt();
        // If the thread is still running, its loop closes the streams; this code closes them only
        // when run was never started or has already ended.
        if (isAlive()) return;
        if (recvStream !=null) {
            recvStream.close();
            recvStream = null;
        }
        if (saveStream !=null) {
            saveStream.close();
            saveStream = null;
        }
    }

    /**
     * onProgress gets the last saved frame's timestamp and recvStream's progress; onError gets a
     * code and text.
     */
    public interface DownloadEventListener{
        void onProgress(int lastFrameTime, float progress);
        void onError(int error, String errInfo);
    }
}
