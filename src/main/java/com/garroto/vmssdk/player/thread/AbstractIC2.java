/*
 * Runs a receive thread that pulls frames from a stream controller into a reusable byte buffer and
 * hands each one to onRead, which subclasses override. The controller must be set before start.
 * run calls onPreExecute, loops on recvFrame until bExit is set, and then, in a finally block,
 * calls onPostExecute and signals mSync so that stopRecev can block until the loop is done. Error
 * and info events are posted to an EventHandler bound to the constructing thread's looper, or else
 * the main looper, and the listeners are called there. A nested helper wraps PCM files in a
 * 44-byte WAV header.
 */
package com.garroto.vmssdk.player.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.garroto.vmssdk.Controller.BaseSteamController;
import com.garroto.vmssdk.player.util.IC2Status;
import com.garroto.vmssdk.player.util.SyncOperation;
import com.garroto.vmssdk.util.SDKError;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 视频流的数据接收线程;每收到一帧数据回调{@link AbstractIC2#onRead(ByteBuffer, FrameInfo)},
 * 子类只需要处理其对应的数据
 */
public class AbstractIC2 extends Thread {
    /**
     * Passed as arg1 of info messages: START when the first frame arrives, END from onPostExecute
     * after the stream reaches its end.
     */
    public static final int IC2_INFO_BUFFERING_START = 701;
    public static final int IC2_INFO_BUFFERING_END = 702;
    private static final String TAG = "AbstractIC2";
    /**
     * Message what codes that EventHandler uses to choose between the error listener and the info
     * listener.
     */
    private static final int IC2_ERROR = 100;
    private static final int IC2_INFO = 200;
    /**
     * Static, so the byte count is shared by every instance in the process. It is reported and
     * reset once it passes 1048576 bytes.
     */
    private static int flowTotalNum = 0;
    private OnErrorListener mErrorListener = null;
    private OnInfoListener mInfoListener = null;
    private EventHandler mEventHandler = null;
    private OnFlowTotalNumInterface onFlowTotalNumInterface = null;
    protected BaseSteamController videoStreamControler;
    protected BaseSteamController videoRecordController;
    /**
     * Loop exit flag. The loop sets it itself on end or error, and stopRecev sets it from another
     * thread.
     */
    private boolean bExit = false;
    /**
     * True until the first OK frame, which triggers a single BUFFERING_START info message.
     */
    private boolean bReadOnce = true;
    /**
     * While set, the 60-second no-data timeout is suspended, because each idle pass restarts the
     * timer.
     */
    public boolean pause = false;
    /**
     * Set only when the controller returns RecvEnd. It makes onPostExecute send BUFFERING_END.
     */
    private boolean normalEnd = false;
    protected IC2Status mStatus = IC2Status.UnInit;
    /**
     * Finished in run's finally block; stopRecev waits on it.
     */
    public SyncOperation mSync = new SyncOperation();
    /**
     * One-element arrays act as out-parameters for recvFrame. mFramelen[0] is set to the buffer's
     * free space before each call and read back as the frame length.
     */
    private int[] mFramelen = new int[]{0};
    private int[] mFrametype = new int[]{0};
    private int[] mKeyFrame = new int[]{0};

    public AbstractIC2() {
        super("frameRecv");
        Log.i(TAG, "frameReceviceOnce");
        Looper looper;
        // Binding to the constructing thread's looper, or else the main looper, makes listener
        // callbacks run there and not on this receive thread.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
    }

    public void setVideoStreamControler(BaseSteamController controler) {
        // Must be set before start, because run aborts when it is null.
        videoStreamControler = controler;
    }

    public void setVideoRecordController(BaseSteamController controler) {
        // Stored for subclasses; this class never reads it.
        this.videoRecordController = controler;
    }

    public void setOnFlowTotalNumInterface(OnFlowTotalNumInterface onFlowTotalNumInterface) {
        // Called directly on the receive thread, not through the handler.
        this.onFlowTotalNumInterface = onFlowTotalNumInterface;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.mErrorListener = onErrorListener;
    }

    /**
     * Register a callback to be invoked when an informational event occurs during播放 or streaming.
     *
     * @param listener the callback that will be run
     */
    public void setOnInfoListener(OnInfoListener listener) {
        mInfoListener = listener;
    }

    @Override
    public void run() {
        // Holds the last controller or onPreExecute result. The exception handler and
        // onPostExecute use it.
        int ret = -1;

        Log.d(TAG, "数据接收线程开始");

        try {
            // Starts at 1 MiB. It is replaced by a larger buffer on BufferLack and never shrunk.
            ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
            FrameInfo info = new FrameInfo();
            // Thrown inside the try block, so the exception handler and the finally block still
            // run.
            if (null == videoStreamControler) {
                throw new RuntimeException("videoStreamControler is null, must set videoStreamControler");
            }
            // Subclass setup hook. A non-zero result aborts through the exception handler, which
            // reports ret unless it equals the OK code.
            ret = onPreExecute();
            if (ret != 0) {
                throw new RuntimeException("onPreExecute have a problem");
            }

            // Time of the last frame, or of the first idle poll. It drives the 60-second no-data
            // timeout, and 0 means not yet set.
            long startReadTime = 0;

            while (!bExit) {
                // clear resets the position to 0 and the limit to capacity, so remaining() gives
                // the full capacity.
                buffer.clear();
                mFramelen[0] = buffer.remaining();
                // The controller writes straight into the backing array.
                ret = videoStreamControler.recvFrame(buffer.array(), mFramelen, mFrametype, mKeyFrame);
                Log.d(TAG, "数据接收返回:" + ret);
                if (SDKError.BufferLack.code() == ret) {//视频数据太大 包长度受限制
                    // The buffer is too small, so it is replaced with one twice the value now in
                    // mFramelen[0] and the read is retried on the next pass. For example, 1048576
                    // gives a 2097152-byte buffer.
                    buffer = ByteBuffer.allocate(mFramelen[0] * 2);
                    mFramelen[0] *= 2;
                    mFrametype[0] = 0;
                    mKeyFrame[0] = 0;
                } else if (SDKError.OK.code() == ret) {//正常获取一帧数据
                    // Each successful frame restarts the idle timer.
                    startReadTime = System.currentTimeMillis();
                    info.mFramelen = mFramelen[0];
                    // The report check runs before this frame is added. For example, a total of
                    // 1048000 plus a 1000-byte frame gives 1049000, which is reported and reset on
                    // the next frame. The reset happens even when no listener is set.
                    if (flowTotalNum > 1024 * 1024) {
                        if (onFlowTotalNumInterface != null)
                            onFlowTotalNumInterface.onResult(flowTotalNum);
                        flowTotalNum = 0;
                    }
                    flowTotalNum += info.mFramelen;
                    info.mFrametype = mFrametype[0];
                    info.bKeyframe = (mKeyFrame[0] == 1);
                    // Only the first frame of this thread's life posts BUFFERING_START.
                    if (bReadOnce) {
                        bReadOnce = false;
                        Message msg = mEventHandler
                                .obtainMessage(IC2_INFO,
                                        IC2_INFO_BUFFERING_START, ret);
                        mEventHandler.sendMessage(msg);
                    }
                    // Clamped so that position() stays within capacity. A frame of exactly 1048576
                    // bytes in a 1 MiB buffer becomes 1048575.
                    if (buffer.capacity() <= info.mFramelen) {
                        info.mFramelen = buffer.capacity() - 1;
                    }
                    // The position marks the end of the frame, so bytes 0 to position hold it. The
                    // buffer is not flipped before onRead.
                    buffer.position(info.mFramelen);
                    onRead(buffer, info);
                } else if (SDKError.WouldBlock.code() == ret) {//没有数据
                    // The first idle poll starts the timer, so the timeout also covers a stream
                    // that never delivers a frame.
                    if (0 == startReadTime) {
                        startReadTime = System.currentTimeMillis();
                    }

                    // After more than 60 s with no frame while not paused, it posts an error with
                    // arg1 1 and the WouldBlock code, then leaves the loop.
                    if (System.currentTimeMillis() - startReadTime > 60 * 1000 && !pause) {
                        Message msg = mEventHandler.obtainMessage(IC2_ERROR, 1,
                                ret);
                        mEventHandler.sendMessage(msg);
                        bExit = true;
                        break;
                    }
                    // While paused, the timer keeps restarting, so the timeout counts only from
                    // the moment play resumes.
                    if (pause) startReadTime = System.currentTimeMillis();
                    // A 10 ms sleep between empty polls. An interrupt from stopRecev during it
                    // lands in the InterruptedException handler.
                    Thread.sleep(10);//如果长时间没有数据就过来，就等待一下，防止死循环使cpu100%

                } else if (SDKError.RecvEnd.code() == ret) {//到这个文件的末尾
                    // End of stream. This is the only path that sets normalEnd.
                    normalEnd = true;
                    bExit = true;
                    break;
                } else {
                    // Any other code goes to the error listener with arg1 1. The loop then ends at
                    // its exit check.
                    Message msg = mEventHandler.obtainMessage(IC2_ERROR, 1,
                            ret);
                    mEventHandler.sendMessage(msg);
                    mStatus = IC2Status.Close;
                    bExit = true;
                }
            }
        } catch (InterruptedException x) {
            // Interrupts come from stopRecev, and nothing is posted for them.
            Log.d(TAG, "InterruptedException" + ret);
        } catch (Exception x) {
            Log.d(TAG, "Exception" + ret);
            // A failure after an OK read, such as an exception thrown by onRead, leaves ret at the
            // OK code and is only logged.
            if (ret != SDKError.OK.code()) {
                Message msg = mEventHandler.obtainMessage(IC2_ERROR, 1,
                        ret);
                mEventHandler.sendMessage(msg);
                mStatus = IC2Status.Close;
            }
            Log.d(TAG, Log.getStackTraceString(x));
        } finally {
            // Always runs. It closes the status, runs the cleanup hook with its exceptions logged,
            // and releases mSync so a waiting stopRecev returns.
            mStatus = IC2Status.Close;
            try {
                onPostExecute(ret);
            } catch (Exception e) {
                Log.d(TAG, Log.getStackTraceString(e));
            }
            mSync.setFinish();
        }
        Log.d(TAG, "数据接收线程结束" + ret);
    }

    /**
     * 在数据接收线程中回调
     */
    protected int onPreExecute() {
        // The default does nothing and returns 0, so the loop starts.
        return 0;
    }

    /**
     * 在数据接收线程中回调
     */
    protected void onPostExecute(int ret) {
        // Only an exit through RecvEnd posts BUFFERING_END; other exits post nothing here.
        if (normalEnd) {
            mEventHandler.sendMessage(mEventHandler.obtainMessage(
                    IC2_INFO, IC2_INFO_BUFFERING_END, ret));
            mStatus = IC2Status.Close;
        }
    }

    /**
     * 每次收到一帧数据时的回调，在数据接收线程中回调
     *
     * @param buffer
     * @param info
     */
    protected void onRead(ByteBuffer buffer, FrameInfo info) {
    }

    public void close() {
        // STOPREV is delivered synchronously on the calling thread. Clearing both listeners
        // afterwards means that messages still queued in the handler reach no one.
        if (null != mInfoListener) {
            mInfoListener.onInfo(this, IJKMPLAYER_INFO_STOPREV, 0);
        }
        mInfoListener = null;
        mErrorListener = null;

        stopRecev();
    }

    public void stopRecev() {
        // Sets the exit flag and interrupts the thread to cut short a sleep. It then blocks the
        // caller until run's finally block calls setFinish.
        bExit = true;
        mStatus = IC2Status.Close;
        interrupt();
        mSync.waitFor();
    }

    public static String bytes2HexString(byte[] b) {
        String ret = "";
        // Each byte becomes two upper-case hex digits, zero-padded. For example, {0x0A, 0xFF}
        // gives "0AFF", and an empty array gives "".
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }


    /**
     * Runs on the looper chosen in the constructor. It reads the listener fields when a message is
     * delivered, so a listener cleared by close is skipped.
     */
    private class EventHandler extends Handler {
        private AbstractIC2 mDTCPlayer;

        public EventHandler(AbstractIC2 mp, Looper looper) {
            super(looper);
            mDTCPlayer = mp;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IC2_ERROR:
                    if (mErrorListener != null) {
                        mErrorListener.onError(mDTCPlayer, msg.arg1, msg.arg2);
                    }
                    return;
                case IC2_INFO:
                    if (mInfoListener != null) {
                        mInfoListener.onInfo(mDTCPlayer, msg.arg1, msg.arg2);
                    }
                    return;
            }
        }
    }

    /**
     * One instance is reused for every frame in run; mFramelen is the byte count after clamping.
     */
    static public class FrameInfo {
        public int mFramelen;
        public int mFrametype; // 视频还是音频
        public boolean bKeyframe;
    }

    public interface OnFlowTotalNumInterface {
        void onResult(int flowTotalNum);
    }

    /**
     * what is 1 for every error that run posts, and extra is the controller or hook code.
     */
    public interface OnErrorListener {
        void onError(AbstractIC2 ic2, int what, int extra);
    }

    /**
     * what is BUFFERING_START or BUFFERING_END from the receive thread, or STOPREV from close.
     * extra is the last result, or 0.
     */
    public interface OnInfoListener {
        void onInfo(AbstractIC2 ic2, int what, int extra);
    }

    private static final int IJKMPLAYER_INFO_STOPREV = 13;

    /**
     * An inner class, so each instance needs an enclosing AbstractIC2. The header it writes always
     * declares audio format 1 and 16 bits per sample.
     */
    public class PcmToWavUtil {
        private int mSampleRateInHz;
        private int mChannelConfig;
        private int mBufferSizeInBytes;
        private int mAudioFormat;

        public PcmToWavUtil(int mSampleRateInHz, int mChannelConfig, int mBufferSizeInBytes, int mAudioFormat) {
            this.mSampleRateInHz = mSampleRateInHz;
            this.mChannelConfig = mChannelConfig;
            this.mBufferSizeInBytes = mBufferSizeInBytes;
            this.mAudioFormat = mAudioFormat;
        }


        /**
         * pcm文件转wav文件
         *
         * @param inFilename  源文件路径
         * @param outFilename 目标文件路径
         */
        public void pcmTowav(String inFilename, String outFilename) throws IOException {
            FileInputStream in;
            FileOutputStream out;
            long totalAudioLen;
            long totalDataLen;
            long longSampleRate = mSampleRateInHz;
            // A channel config of 4 gives one channel; any other value gives two.
            int channels = mChannelConfig == 4 ? 1 : 2;
            // Bytes per second for 16-bit samples. For example, 8000 Hz mono gives 16*8000*1/8 =
            // 16000.
            long byteRate = 16 * mSampleRateInHz * channels / 8;
            byte[] data = new byte[mBufferSizeInBytes];
            in = new FileInputStream(inFilename);
            out = new FileOutputStream(outFilename);
            // The header sizes are taken from the input file's size before any data is copied.
            totalAudioLen = in.getChannel().size();
            // This value goes into the RIFF size field, and totalAudioLen goes into the data size
            // field.
            totalDataLen = totalAudioLen + 44;
            writeHeader(out, totalAudioLen, totalDataLen,
                    longSampleRate, channels, byteRate);
            // Only the bytes returned by each read() are written, so the output matches the input
            // length.
            int len;
            while ((len = in.read(data)) != -1) {
                out.write(data, 0, len);
            }
            Log.i("TAG", "wav文件写入完成");
            in.close();
            out.close();
        }

        /**
         * Each multi-byte field is written low byte first and truncated to 32 bits. For example, a
         * byteRate of 16000 is written as 0x80, 0x3E, 0, 0.
         */
        private void writeHeader(FileOutputStream out, long totalAudioLen,
                                 long totalDataLen, long longSampleRate, int channels, long byteRate)
                throws IOException {
            byte[] header = new byte[44];
            header[0] = 'R';
            // RIFF
            header[1] = 'I';
            header[2] = 'F';
            header[3] = 'F';
            //以下是RIFF chunk
            //数据大小
            header[4] = (byte) (totalDataLen & 0xff);
            header[5] = (byte) ((totalDataLen >> 8) & 0xff);
            header[6] = (byte) ((totalDataLen >> 16) & 0xff);
            header[7] = (byte) ((totalDataLen >> 24) & 0xff);
            //WAVE
            header[8] = 'W';
            header[9] = 'A';
            header[10] = 'V';
            header[11] = 'E';
            // 'fmt ' chunk
            header[12] = 'f';
            header[13] = 'm';
            header[14] = 't';
            header[15] = ' ';
            //4 bytes:
            header[16] = 16;
            header[17] = 0;
            header[18] = 0;
            header[19] = 0;
            // format = 1
            header[20] = 1;
            header[21] = 0;
            // 通道数
            header[22] = (byte) channels;
            header[23] = 0;
            //采样率
            header[24] = (byte) (longSampleRate & 0xff);
            header[25] = (byte) ((longSampleRate >> 8) & 0xff);
            header[26] = (byte) ((longSampleRate >> 16) & 0xff);
            header[27] = (byte) ((longSampleRate >> 24) & 0xff);
            //数据速率
            header[28] = (byte) (byteRate & 0xff);
            header[29] = (byte) ((byteRate >> 8) & 0xff);
            header[30] = (byte) ((byteRate >> 16) & 0xff);
            header[31] = (byte) ((byteRate >> 24) & 0xff);
            //块对齐
            header[32] = (byte) (channels * 2);
            header[33] = 0;
            //每次采样的位数
            header[34] = 16;
            header[35] = 0;
            //data部分
            header[36] = 'd';
            header[37] = 'a';
            header[38] = 't';
            header[39] = 'a';
            //数据大小
            header[40] = (byte) (totalAudioLen & 0xff);
            header[41] = (byte) ((totalAudioLen >> 8) & 0xff);
            header[42] = (byte) ((totalAudioLen >> 16) & 0xff);
            header[43] = (byte) ((totalAudioLen >> 24) & 0xff);
            out.write(header, 0, 44);
        }
    }


}
