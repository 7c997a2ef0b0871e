/*
 * Captures microphone audio for two-way talk and sends it through a BaseSteamController. run
 * creates the AudioRecord through init when needed, starts capture and calls doTalkStream, which
 * opens the stream and reports the result to handler. It then reads PCM blocks of recordBufSize
 * bytes, puts a 32-byte head from getAudioHead in front of each and sends it with sendOneFrame,
 * until isRecording is cleared or a read or send fails. releaseTalk clears isRecording and sends
 * the end packet; doTalkStream then closes the stream, and run releases the AudioRecord.
 */
package com.garroto.vmssdk.player.thread;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garroto.vmssdk.Controller.BaseSteamController;
import com.garroto.vmssdk.Model.FrameHead;
import com.garroto.vmssdk.player.MediaPlayer;
import com.garroto.vmssdk.util.SDKError;

import java.nio.ByteBuffer;

/*
 * 实时对讲线程
 *
 */
public class RecordAudioThread extends Thread {
    private final static String TAG = RecordAudioThread.class.getName();
    private BaseSteamController streamController;
    /**
     * Starts true, so the loop runs as soon as the stream opens; run sets it false when it ends.
     */
    private boolean isRecording = true; // 线程控制标记
    /**
     * Filled in by init and never below 768 bytes.
     */
    private int recordBufSize; // 用来配置AudioRecord内部的buffer大小
    private AudioRecord audioRecord = null; // 声明AudioRecord对象
    private Handler handler;
    private MediaPlayer.OnTalkStartListener onTalkStartListener;

    /**
     * 设置回调
     * @param handler
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }


    public RecordAudioThread(BaseSteamController stream) {
        super("RecordAudioThread");
        this.streamController = stream;
    }

    public boolean isRecording() {
        return isRecording;
    }

    @Override
    public void run() {
        Log.d(TAG, "对讲流采集线程  开始");
        // init may already have been called by the owner; otherwise the recorder is created here.
        if (audioRecord == null) {
            init();
        }

        // An exception from startRecording or the talk loop is printed and swallowed, so the
        // recorder is still released below.
        try {
            audioRecord.startRecording(); // 开始采集
            doTalkStream();

        } catch (Exception e) {
            e.printStackTrace();
        }

        isRecording = false;
        Log.d(TAG, "停止录音");
        if (audioRecord != null) {
            audioRecord.release(); // 释放audioRecord
        }
        audioRecord = null;

        Log.d(TAG, "对讲流采集线程  结束.");
    }

    private void doTalkStream() {
        boolean iframe = false;
        // On failure, message 15 with the code in arg1 is sent and no audio is read; on success
        // message 14 is sent.
        int ret = streamController.open();
        if (ret != SDKError.OK.code()) {
            Log.e(TAG, "打开音频通道失败:" + ret);
            if (handler != null) {
                Message message = Message.obtain();
                message.what = 15;
                message.arg1 = ret;
                handler.sendMessage(message);
            }
            return;
        } else {
            if (handler != null) {
                handler.sendEmptyMessage(14);
            }
        }
        Log.d(TAG, "open:" + iframe);
        // 出错退出时不再发送结束消息
        boolean clearLocal = false;
        // One buffer is reused for every read, and sendOneFrame is given the whole array.
        byte[] tmpBuf = new byte[recordBufSize];
        while (isRecording) {
            ret = audioRecord.read(tmpBuf, 0, recordBufSize);// 从bufferSize中读取字节。
            if (ret > 0) { //音频读取正常
                // The read blocks, so releaseTalk may have cleared the flag in the meantime. In
                // that case the frame is not sent, and the stream is stopped and closed below.
                if (isRecording == false) // 读取期间录音可能已被停止
                    break;

                ret = sendOneFrame(tmpBuf);
                // WouldBlock counts like OK, so the loop keeps going; any other code ends the talk
                // with message 15.
                if (ret != SDKError.OK.code() && ret != SDKError.WouldBlock.code()) {
                    Log.i(TAG, "WouldBlock:" + ret);
                    if (handler != null) {
                        Message message = Message.obtain();
                        message.what = 15;
                        message.arg1 = ret;
                        handler.sendMessage(message);
                    }
                    // clearLocal marks an error exit: message 15 has already gone out, so the stop
                    // message 16 is skipped.
                    clearLocal = true;
                    break;
                }
            } else {
                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = 15;
                    // Read failures put -9999 in arg1 instead of the value read returned.
                    message.arg1 = -9999;
                    handler.sendMessage(message);
                }
                Log.i(TAG, "音频读取错误:" + ret);
                clearLocal = true;
                break;
            }

        }

        if (clearLocal == false) {
            if (handler != null) {
                Log.i(TAG, "MEDIA_TALK_STOP:" + ret);
                handler.sendEmptyMessage(16);
            }
        }
        // Reached on every loop exit; when open failed the method has already returned, so close
        // is not called then.
        streamController.close();
    }

    public void init() {
        Log.d(TAG, "音频record线程init");

        // 8000 Hz mono 16-bit PCM is 16000 bytes per second. If getMinBufferSize gives 640, or a
        // negative error code, 768 is used: 48 ms per read, with a 1536-byte AudioRecord buffer.
        int sampleRate = 8000;
        int channelCfg = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, channelCfg, audioFormat);
        minBuffer = (minBuffer < 768 ? 768 : minBuffer);
        recordBufSize = minBuffer;

        int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;

        audioRecord = new AudioRecord(audioSource, sampleRate, channelCfg,
                audioFormat, minBuffer * 2);  // bufferSize 的字节数，为2的整数倍
        Log.d(TAG, "音频record线程init,minBuffer=" + minBuffer);
    }

    private byte[] getAudioHead(int dataLen) {

        // Bytes 28 to 31 are always 2, 0, 0, 0, so the two heads must fill at most 28 bytes or put
        // overflows; bytes they leave unused stay zero.
        ByteBuffer buf = ByteBuffer.allocate(32);

        FrameHead.X2A_STORAGE_HEAD h = new FrameHead.X2A_STORAGE_HEAD();
        FrameHead.X2A_AUDIO_HEAD audiohead = new FrameHead.X2A_AUDIO_HEAD();

        buf.put(h.getByteBuffer(dataLen));
        buf.put(audiohead.getByteBuffer((short) dataLen));

        buf.put((byte) 2);
        buf.put((byte) 0);
        buf.put((byte) 0);
        buf.put((byte) 0);

        return buf.array();
    }

    /**
     * Builds all 32 bytes by hand in ByteBuffer's default big-endian order; only the low 32 bits
     * of the current millisecond time are kept.
     */
    public byte[] getAudioHeadDie(int dataLen) {

        ByteBuffer buf = ByteBuffer.allocate(32);
        buf.putInt((int) System.currentTimeMillis());
        buf.putInt(0);
        buf.put((byte) 0);
        buf.put(new byte[3]);
        buf.putShort((short)0);
        buf.put((byte) 0);
        buf.put((byte)0);
        buf.putShort((short)0);
        buf.putShort((short)0);
        buf.putShort((short)0);
        buf.put((byte)0x80);
        buf.put((byte)0x02);
        buf.put((byte)0);
        buf.put(new byte[3]);
        buf.put((byte) 2);
        buf.put((byte) 0);
        buf.put((byte) 0);
        buf.put((byte) 0);

        return buf.array();
    }
    public int sendOneFrame(byte[] data) {
        // 帧类型
        int type = 97;

        byte[] head = getAudioHead(data.length);
        // The packet is the 32-byte head plus the block; a 768-byte block, for example, gives 800
        // bytes.
        int l = data.length + head.length;

        byte[] buf = new byte[l];

        System.arraycopy(head, 0, buf, 0, head.length);
        System.arraycopy(data, 0, buf, head.length, data.length);

        int result = streamController.sendFrame(buf, buf.length, type);

        Log.i("语音对讲返回_send", result + "," + buf.length);

        return result;
    }

    public void releaseTalk(){
        // A read already blocked may still return one block; the check in the loop drops it
        // instead of sending it after the end packet.
        isRecording = false;
        streamController.sendEndPacket();
    }
}
