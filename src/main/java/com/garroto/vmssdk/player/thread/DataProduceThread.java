/*
 * Extends the receive thread to route each frame by type: video to a PlayVideoThread, audio to a
 * PlayAudioThread, and both to the record controller while recording. onPreExecute starts both
 * playback threads, registers this object as its own error, info and byte-count listener, and
 * opens the stream controller. onPostExecute posts final progress, releases both threads and
 * closes the controller. Callbacks become messages on a caller-supplied Handler, which must be set
 * before start because it is used without null checks. Video is dropped until the first key frame,
 * and a pending seek runs on the first routed frame.
 */
package com.garroto.vmssdk.player.thread;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.garroto.vmssdk.Model.VideoTimeInfo;
import com.garroto.vmssdk.player.util.IC2Status;
import com.garroto.vmssdk.util.SDKError;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 视频流的数据接收线程;把收到的视频帧和音频帧分发给对应的播放线程
 */
public class DataProduceThread extends AbstractIC2 implements AbstractIC2.OnErrorListener,
        AbstractIC2.OnInfoListener, AbstractIC2.OnFlowTotalNumInterface {
    private static final String TAG = DataProduceThread.class.getName();
    private static final int FrameTypeVideo = 0x60;
    private static final int FrameTypeAudio = 0x61;
    protected PlayVideoThread mVideoThread;
    protected PlayAudioThread mAudioThread;
    /**
     * The caller's handler, separate from the base class's private EventHandler; all translated
     * messages go here.
     */
    Handler mEventHandler;
    /**
     * Becomes true at the first key frame. Video frames before it are dropped.
     */
    private boolean bKeyFrame = false;
    private float speed = 1.0f;
    public boolean isRecording = false;
    /**
     * Limits progress messages to at most one per second.
     */
    long lastProgressTime = 0;
    private float progress = 0.0f;
    /**
     * Set by onPreExecute when a start time was given, and consumed by the first video or audio
     * frame.
     */
    private boolean needSeek = false;
    /**
     * Start position passed to ossSeek. It must be set before start to take effect.
     */
    private int currentTime = 0;
    /**
     * Unsigned value read from the first four bytes of the most recently sampled video frame.
     */
    private long frameTime = 0;
    long jiange = 0;

    public DataProduceThread(boolean useHA) {
        // The playback threads are created here but started only in onPreExecute.
        mVideoThread = new PlayVideoThread();
        mVideoThread.setExceptErrorLisenter(new VideoErrLisenter());
        mVideoThread.setUseHA(useHA);
        mAudioThread = new PlayAudioThread();
    }

    public void setEventHandler(Handler handler) {
        mEventHandler = handler;
        // Shared with the video thread, so both post to the same handler.
        mVideoThread.setEventHandler(handler);
    }

    public void setSurface(Surface surface) {
        mVideoThread.setSurface(surface);
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public long getFrameTime() {
        return frameTime;
    }

    @Override
    public void onResult(int flowTotalNum) {
        // Called on the receive thread each time the byte count passes 1 MiB. It is forwarded as
        // message 101 with arg1 2 and the count.
        Message msg = mEventHandler.obtainMessage(
                101, 2, flowTotalNum);
        mEventHandler.sendMessage(msg);
    }

    @Override
    public int onPreExecute() {
        int ret;
        mVideoThread.start();
        mAudioThread.start();
        setOnInfoListener(this);
        setOnErrorListener(this);
        setOnFlowTotalNumInterface(this);

        // If stopRecev already ran, the controller is not opened. Returning 0 is harmless because
        // bExit is already set and the loop exits at once.
        if (IC2Status.Close == mStatus) {
            return 0;
        }
        ret = videoStreamControler.open();
        Log.d(TAG, "startStream ret: " + ret);

        if (ret == SDKError.OK.code()) {
            // The seek waits until the first frame after a successful open.
            if (currentTime > 0) needSeek = true;
        }
        return ret;
    }

    @Override
    public void onPostExecute(int ret) {
        // At end of stream with a known total time, it posts one last message 4 with the
        // controller's progress and the last sampled frame time.
        if (videoStreamControler.getTotalTime() > 0 && progress < 1.0) {
            if (ret == SDKError.RecvEnd.code()) {
                float progress = videoStreamControler.getProgress();
                VideoTimeInfo info = new VideoTimeInfo();
                info.progress = progress;
                info.time = frameTime;
                Message msg2 = mEventHandler.obtainMessage(
                        4, info);
                mEventHandler.sendMessage(msg2);
            }
        }
        // Each release blocks until that playback thread finishes. The controller is closed only
        // after both are done, and then the base class handles BUFFERING_END.
        if (null != mVideoThread) {
            mVideoThread.release();
        }

        if (null != mAudioThread) {
            mAudioThread.release();
        }

        videoStreamControler.close();
        super.onPostExecute(ret);
    }

    @Override
    public void onRead(ByteBuffer buffer, FrameInfo info) {
        System.currentTimeMillis();
        jiange = System.currentTimeMillis();
        // The frame type picks the route; types matching neither constant are ignored.
        if (info.mFrametype == FrameTypeVideo) {
            // The seek runs before the key-frame check, so it happens even when this frame is
            // dropped.
            if (needSeek) {
                needSeek = false;
                int ret = videoStreamControler.ossSeek(currentTime);
                Log.d(TAG, "ossSeek ret: " + ret);
            }
            if (!bKeyFrame) {

                if (info.bKeyframe) {
                    bKeyFrame = true;
                }
                else
                {
                    return;
                }
            }
            // The record controller must be set whenever isRecording is true. It receives the
            // backing array and the frame length.
            if(isRecording)
            {
                videoRecordController.sendFrame(buffer.array(), info.mFramelen, info.mFrametype);
            }

            // At most once per second, and only when the stream has a total time, the first four
            // bytes are read as a little-endian unsigned value. For example, 10 27 00 00 in hex
            // gives 10000. The position is restored so the video thread still gets the whole
            // frame.
            if (videoStreamControler.getTotalTime() > 0 && System.currentTimeMillis() - lastProgressTime > 1000) {
                lastProgressTime = System.currentTimeMillis();
                final float progress = videoStreamControler.getProgress();
                int pos = buffer.position();
                byte[] bytes = new byte[4];
                buffer.position(0);
                buffer.get(bytes, 0, 4);
                frameTime = uint2Long(Bytes2Int_LE(bytes));
                buffer.position(pos);
                VideoTimeInfo info2 = new VideoTimeInfo();
                info2.progress = progress;
                info2.time = frameTime;
                Message msg2 = mEventHandler.obtainMessage(
                        4, info2);
                mEventHandler.sendMessage(msg2);
            }
            mVideoThread.onVideo(buffer, info.bKeyframe);
        } else if (info.mFrametype == FrameTypeAudio) {
            // The same one-time seek as on the video path; whichever frame type arrives first
            // performs it.
            if (needSeek) {
                needSeek = false;
                int ret = videoStreamControler.ossSeek(currentTime);
                Log.d(TAG, "ossSeek ret: " + ret);
            }
            if(isRecording)
            {
                videoRecordController.sendFrame(buffer.array(), info.mFramelen, info.mFrametype);
            }
            // Audio frames are not held back for a key frame.
            mAudioThread.onAudio(buffer);
        }
    }
    /**
     * Parses s as epoch milliseconds and formats it in the default time zone. A non-numeric string
     * throws NumberFormatException.
     */
    public static String stampToDate(String s){
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 把4字节小端字节数组转换成int类型
     * @param bytes 字节数组
     * @return 转换后的整数，不足4字节时返回-1
     */
    public int Bytes2Int_LE(byte[] bytes) {
        int iOutcome = 0;
        byte bLoop;

        if (bytes.length < 4) return -1;

        // Byte 0 is least significant, so {0x01, 0x02, 0x00, 0x00} gives 513. A set top bit in
        // byte 3 gives a negative int, which uint2Long maps back to a positive value.
        iOutcome = (bytes[0] & 0xFF);
        bLoop = bytes[1];
        iOutcome |= ((bLoop & 0xFF) << 8);
        bLoop = bytes[2];
        iOutcome |= ((bLoop & 0xFF) << 16);
        bLoop = bytes[3];
        iOutcome |= ((bLoop & 0xFF) << 24);

        return iOutcome;
    }
    /**
     * The big-endian counterpart: byte 0 is most significant, so {0x00, 0x00, 0x02, 0x01} gives
     * 513. Fewer than four bytes throws ArrayIndexOutOfBoundsException.
     */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;
            value += (bytes[i] & 0x000000FF) << shift;
        }
        return value;
    }
    @Override
    public void onError(AbstractIC2 mp, int what, int extra) {
        // Runs on the base handler's looper. Errors with what 1, which is every error run posts,
        // are forwarded as message 1 with arg1 2 and the code.
        if (what == 1) {
            Log.d(TAG, "错误:" + what + " ext:" + extra);
            Message msg = mEventHandler.obtainMessage(1,
                    2, extra);
            mEventHandler.sendMessage(msg);
        }
    }

    @Override
    public void onInfo(AbstractIC2 mp, int what, int extra) {

        // BUFFERING_END is forwarded as empty message 7. Every other code, including
        // BUFFERING_START and STOPREV, is forwarded as an empty message with that same code.
        if (what == IC2_INFO_BUFFERING_END) {
            mEventHandler.sendEmptyMessage(7);
        } else {
            mEventHandler.sendEmptyMessage(what);
        }
    }

    public int getCurrentPosition() {
        if (null != mVideoThread && null != videoStreamControler && videoStreamControler.getTotalTime() > 0) {
            // Progress is a fraction scaled by total time. For example, 0.25 of 120000 gives
            // 30000.
            return (int) (videoStreamControler.getProgress() * videoStreamControler.getTotalTime());
        }
        return 0;
    }

    public int getVideoHeight() {
        if (null != mVideoThread)
            return mVideoThread.getVideoHeight();
        return 0;
    }

    public int getVideoWidth() {
        if (null != mVideoThread)
            return mVideoThread.getVideoWidth();
        return 0;
    }

    public boolean isPlaying() {
        if (null != mVideoThread)
            return mVideoThread.isPlaying();
        return false;
    }

    public void pause() {
        // Also suspends the base loop's no-data timeout.
        pause = true;
        if (null != mVideoThread) {
            mVideoThread.pause();
        }
        if (null != mAudioThread) {
            mAudioThread.pause();
        }
    }

    public void play() {
        if (null != mVideoThread) {
            mVideoThread.play();
        }
        if (null != mAudioThread) {
            mAudioThread.play();
        }
        pause = false;
    }

    public void setSpeed(float speed) {
        // Audio is paused on any speed change, even a change back to 1.0; only the video thread
        // receives the new speed.
        this.speed = speed;
        if (mAudioThread != null) {
            mAudioThread.pause();
        }
        if (mVideoThread != null) {
            mVideoThread.setSpeed(speed);
        }
    }

    public void enableAudio(boolean enable) {
        if (enable) {
            mAudioThread.play();
        } else {
            mAudioThread.pause();
        }
    }

    public boolean isH265() {
        if (mVideoThread != null) {
            return mVideoThread.isH265();
        }
        return false;
    }

    protected long uint2Long(int s) {
        // A negative value s maps to 4294967296 + s; for example -1 gives 4294967295.
        return s >= 0 ? s : 4294967296L + s;
    }
    /**
     * Registered on the video thread in the constructor. It stops the receive loop and waits for
     * it, then posts message 1 with arg1 2 and ext.
     */
    class VideoErrLisenter implements
            PlayVideoThread.VideoExceptionLisenter {
        @Override
        public void onErr(int code, int ext) {
            stopRecev();
            Message msg = mEventHandler.obtainMessage(1,
                    2, ext);
            mEventHandler.sendMessage(msg);
        }

    }
}
