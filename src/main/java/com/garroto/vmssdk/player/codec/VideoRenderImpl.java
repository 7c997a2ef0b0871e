/*
 * Decodes an H.264 stream to a Surface with MediaCodec and paces the decoded frames against their
 * timestamps. onDataStart records the frame size, and the first onData builds the decoder from the
 * SPS in that packet's payload. onData then queues each payload, and doRender drains the output
 * and sleeps between frames. The two paths share the codec, the pause flag and the last queued and
 * presented timestamps. A doRender call returns at once until a packet has been queued, and
 * onDataStop frees the codec so that the next onData builds a new one.
 */
package com.garroto.vmssdk.player.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.garroto.vmssdk.player.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoRenderImpl implements VideoRender {
    private static final String                       TAG                     = VideoRenderImpl.class.getName();
    private              Surface                      mSurface;
    private              MediaCodec                   mMediaCodec;
    private              MediaPlayer.OnInfoListener   mInfoListener;
    private              MediaPlayer.OnPreparedListener mPreparedListener;

    private              boolean                      bPause                  = false;
    private              boolean                      bFixVideoRender         = false;

    private              float                        mSpeed                  = 1.0f;
    /**
     * Timestamp of the first frame shown; getCurrentPosition measures from it.
     */
    private              long                         mFirstPresentationTimeUs = -1;
    private              long                         mLastPresentationTimeUs = -1;
    /**
     * SystemClock.elapsedRealtime() in ms at the last frame release; -1 means no frame yet, so the
     * first frame is released without any pacing.
     */
    private              long                         mLastWallTime           = -1;
    /**
     * Timestamp in microseconds of the newest packet handed to the codec; doRender uses it to see
     * how far decoding runs ahead of display.
     */
    private              long                         mLastQueuedTimeUs       = -1;
    private              MediaPlayer.OnProgressListener mProgressListener;

    private              MediaFormat                  mediaFormat;
    private              int                          mWidth;
    private              int                          mHeight;
    FileOutputStream                                  outputStream;

    /**
     * Set once, on the first frame released while playing, so the first-frame info event fires one
     * time only.
     */
    boolean                                           bFirstShow             = false;

    /**
     * Stays false until one packet is queued, so doRender does not poll a decoder that has had no
     * input.
     */
    boolean                                           bStartRender           = false;

    private boolean   isSamSung   = false;
    private String    decodeName  = "";

    File              file        =new File(Environment.getExternalStorageDirectory(), "vlc");

    private long      mLastTime   = -1;


    public VideoRenderImpl(Surface surface, MediaPlayer.OnInfoListener infoListener,
            MediaPlayer.OnPreparedListener preparedListener) {
        mSurface = surface;
        mInfoListener = infoListener;
        mPreparedListener = preparedListener;
    }

    @Override
    public void onDataStart(int width, int height) {
        Log.i("PlayVideo_DataStart","硬解码" +width+","+height);
        // Only when both sides are below 500 is the size replaced: 352x288 becomes 1080x720, while
        // 352x600 is kept.
        if (width < 500 && height < 500) {
            width =1080;
            height = 720;
        }
        mWidth = width;
        mHeight = height;
        if (mPreparedListener != null) {
            mPreparedListener.onPrepared(null);
        }
    }

    private static final long fixSleepTime(long sleepTime, long delay, long targetDelay) {
        // Scales the sleep by e^((targetDelay - delay) / 1e6), with both delays in microseconds.
        // It shortens the sleep when the backlog exceeds the target and lengthens it when the
        // backlog is below. Example: sleep 40000, delay 300000, target 100000 gives 40000 * e^-0.2
        // + 0.5 = 32749.
        return (long) (sleepTime * Math.exp((targetDelay - delay) / 1000000.0) + 0.5);
    }

    /**
     * Non-negative ints are returned unchanged; negative ones are offset by 2^32, so the int is
     * read as unsigned.
     */
    private static long uint2Long(int v) {
        if (v >= 0) {
            return v;
        } else {
            return 4294967296L + v;
        }
    }

    @Override
    public void onData(ByteBuffer data) {
        try {
            if (bPause) {
                Thread.sleep(20);
                return;
            }
            // Packet layout: bytes 4 to 7 hold the timestamp as an unsigned int, and the codec
            // payload runs from byte 40 up to the buffer's position.
            final long pts = uint2Long(data.getInt(4));
            // Builds the codec only while none exists, so the first packet after a start or stop
            // must carry the SPS.
            initCodec(ByteBuffer.wrap(data.array(), 40, data.position() - 40));
            if (mMediaCodec == null) {
                return;
            }

            ByteBuffer[] inputBuffers = mMediaCodec.getInputBuffers();
            int          index        = -1;

            // Each try waits up to 20 ms for a free input buffer, and the loop keeps trying until
            // a buffer appears or the thread is interrupted.
            do {
                index = mMediaCodec.dequeueInputBuffer(20000);
                if (index >= 0) {
                    break;
                }
            } while (!Thread.currentThread().isInterrupted());
            if (index >= 0) {
                ByteBuffer buffer = inputBuffers[index];
                buffer.clear();
                buffer.put(data.array(), 40, data.position() - 40);
                // The packet timestamp is scaled by 1000 to give the codec's microsecond
                // presentation time.
                mLastQueuedTimeUs = pts * 1000;
                mMediaCodec.queueInputBuffer(index, 0, data.position() - 40, mLastQueuedTimeUs, 0);
                bStartRender = true;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        // Raising the pause flag makes onData and doRender sleep while the decoder is swapped.
        // This method needs an existing codec and the mediaFormat saved by initCodec.
        bPause = true;
        mMediaCodec.release();
        mMediaCodec = null;
        try {
            mMediaCodec = MediaCodec.createDecoderByType("video/avc");
        } catch (IOException e) {
            e.printStackTrace();
        }
        mMediaCodec.configure(mediaFormat, mSurface, null, 0);
        mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        mMediaCodec.start();
        bPause = false;
    }

    @Override
    public void doRender() {
        try {
            int index = -1;
            if(!bStartRender){
                return;
            }
            if(bPause || mMediaCodec == null){
                Thread.sleep(20);
                return;
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            index = mMediaCodec.dequeueOutputBuffer(bufferInfo, 20000);
            // Drains every output frame that becomes ready within 20 ms per poll.
            while (index >= 0) {
                if (mLastWallTime > 0) {
                    long now = System.currentTimeMillis();

                    // Sleep is the timestamp gap minus the wall time already spent since the last
                    // release. Example: frames 40000 us apart with 15 ms gone gives 25000 us, so
                    // the thread sleeps 25 + 10 = 35 ms. At speed 2 it is 12500 us, or 22 ms.
                    long sleepTime = bufferInfo.presentationTimeUs - mLastPresentationTimeUs;
                    long realPlayTime = (SystemClock.elapsedRealtime() - mLastWallTime) * 1000;
                    long delay = Math.max(mLastQueuedTimeUs - bufferInfo.presentationTimeUs, 0);

                    if (!bFixVideoRender) {
                        sleepTime -= realPlayTime;
                    }
                    if (sleepTime > 0) {
                        // Any single wait is capped at 0.5 s, so a jump in timestamps cannot
                        // freeze playback.
                        sleepTime = Math.min(sleepTime, 500000);
                        if (bFixVideoRender) {
                            sleepTime = fixSleepTime(sleepTime, delay, 100000);
                        }
                        if (mSpeed != 1.0f && mSpeed != 0.0f) {
                            sleepTime = (long) (sleepTime / mSpeed + 0.5f);
                        }
                        // Above double speed there is no sleep at all, and frames go out as fast
                        // as they decode.
                        if (mSpeed <= 2.0f) {
                            Thread.sleep(sleepTime / 1000 + 10);
                        }
                    }
                }
                if (!bFirstShow && !bPause) {
                    bFirstShow = true;
                    mFirstPresentationTimeUs = bufferInfo.presentationTimeUs;
                    // Info code 5 reports the first frame shown.
                    mInfoListener.onInfo(null, 5, 0);
                }
                // While paused, the frame is released without being drawn.
                mMediaCodec.releaseOutputBuffer(index, !bPause);
                mLastWallTime = SystemClock.elapsedRealtime();
                mLastPresentationTimeUs = bufferInfo.presentationTimeUs;
                index = mMediaCodec.dequeueOutputBuffer(bufferInfo, 20000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDataStop() {

        try {
            if (mMediaCodec != null) {
                mMediaCodec.stop();
                mMediaCodec.release();
                mMediaCodec = null;
            }
        } catch (Exception e) {
            // The field is cleared even if stop or release throws, so that initCodec can build a
            // fresh codec.
            mMediaCodec = null;
        }

    }

    /**
     * Finds a start code 00 00 01 whose next byte has low four bits equal to nalType. It copies
     * from there up to the next 00 00 00 into destBuffer after one leading zero byte, giving a
     * four-byte start code. Example: a start at 10 and an end at 30 copy 20 bytes and set
     * bufferLength[0] to 21. It returns -1 when there is no start, -2 when there is no end and -3
     * when the data does not fit.
     */
    private static int getXPS(
            byte[] data, int offset, int length, byte[] destBuffer, int[] bufferLength, int nalType) {
        int start = offset;
        // find beginning header 0001 0xX type nalType
        boolean found = false;
        while (start < length - 4) {
            if (data[start] == 0 && data[start + 1] == 0 && 1 == data[start + 2]
                    && nalType == (data[start + 3] & 0x0f)) {
                found = true;
                break;
            } else {
                start += 1;
            }
        }
        if (!found) {
            return -1;
        }
        int end = start + 4;
        // find ending header 0001 0xX
        int nextNalType = -1;
        while (end < length - 4) {
            if (data[end] == 0 && data[end + 1] == 0 && data[end + 2] == 0) {
                nextNalType = data[end + 3] & 0x0f;
                break;
            } else {
                end += 1;
            }
        }
        if (nextNalType == -1) {
            return -2;
        } else {
            int size = end - start;  // + 1 for prefix header remove trailing 0
            if (size + 1 > bufferLength[0]) {
                return -3;
            }
            destBuffer[0] = 0;
            System.arraycopy(data, start, destBuffer, 1, size);
            bufferLength[0] = size + 1;
            return 0;
        }
    }

    private void initCodec(ByteBuffer header) {
        if (mMediaCodec == null) {
            try {
                Log.i(TAG,"开始初始化");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    initMediaCodecList();
                    // isSamSung takes decodeName both for the format and for the codec name.
                    // KEY_MIME is set to video/avc below in every branch.
                    if (isSamSung) {
                        mediaFormat =
                                MediaFormat.createVideoFormat(decodeName, mWidth, mHeight);
                                mMediaCodec = MediaCodec.createByCodecName(decodeName);

                    }
                    else{
                        mediaFormat =
                                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
                        mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                    }
                } else {
                    mediaFormat =
                            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
                    mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                }
                    mediaFormat.setInteger(MediaFormat.KEY_WIDTH, mWidth);
                    mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, mHeight);
                    // Setting this key to 0 asks the decoder not to push blank frames to the
                    // surface when it shuts down.
                    mediaFormat.setInteger("push-blank-buffers-on-shutdown", 0);
                    // SPS taken from the stream header as codec-specific data for H.264/AVC decoding
                    byte[] packet = new byte[128];
                    int[]  packetLength = { 128 };
                    // Type 7 selects the SPS, and packetLength[0] starts as the capacity of
                    // packet, 128 bytes.
                    getXPS(header.array(), header.position(), header.limit(), packet, packetLength, 7);
                    byte[] extra = packet;
                    ByteBuffer byteBuffer = ByteBuffer.allocate(packetLength[0]);
                    byteBuffer.put(extra, 0, packetLength[0]);
                    // clear() resets the position to 0 so that the codec reads the csd-0 bytes
                    // from the start.
                    byteBuffer.clear();
                    mediaFormat.setByteBuffer("csd-0", byteBuffer);
                    mediaFormat.setString(MediaFormat.KEY_MIME, "video/avc");

                    mMediaCodec.configure(mediaFormat, mSurface, null, 0);
                    mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mMediaCodec.start();
            } catch (IOException e) {
                e.printStackTrace();
                // The field is reset to null so that the next onData tries again.
                mMediaCodec = null;
                Log.i(TAG,"初始化异常");
            }
        }
    }

    private void initMediaCodecList() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
            for (MediaCodecInfo codecInfo : mediaCodecInfos) {
                String name = codecInfo.getName(); //获取编解码器名称
                // Any codec name with this text sets isSamSung. The else branch means such a codec
                // never becomes decodeName, and among the others the last decoder whose name has
                // avc or AVC and android wins.
                if (name.contains("Exynos") || name.contains("exynos")) {
                    isSamSung = true;
                }
                //如果是解码器 判断是否支持 指定mime类型
                else if (!codecInfo.isEncoder() && (name.contains("avc") || name.contains("AVC") ) && name.contains("android")) {
                    decodeName = name;
                }

            }
        }
    }

    @Override
    public void pause() {
        bPause = true;
    }

    @Override
    public void play() {
        bPause = false;
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    @Override
    public int getCurrentPosition() {
        // Whole seconds between the first and the last presented timestamps, with the remainder
        // dropped.
        return (int) ((mLastPresentationTimeUs - mFirstPresentationTimeUs) / 1000000);
    }

    @Override
    public int getVideoHeight() {
        return mHeight;
    }

    @Override
    public int getVideoWidth() {
        return mWidth;
    }

    @Override
    public void setFixRenderTime(boolean fixVideoRender) {
        bFixVideoRender = fixVideoRender;
    }

    @Override
    public MediaCodec getMediaCodeC() {
        return mMediaCodec;
    }

    @Override
    public void setMediaCodec(MediaCodec codec) {
        mMediaCodec = codec;
    }


}
