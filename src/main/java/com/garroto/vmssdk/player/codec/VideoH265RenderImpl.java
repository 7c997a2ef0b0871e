/*
 * Hardware HEVC decoding through MediaCodec onto the constructor's Surface. onDataStart picks the
 * size. On its first successful call, onData configures the codec from the VPS, SPS and PPS found
 * in the frame, then queues each payload after the 40-byte header with its timestamp. doRender
 * drains decoded output to the surface and tracks the first and last output timestamps for
 * getCurrentPosition. onDataStop releases the codec so the next onData rebuilds it; frames are
 * dropped while no codec is configured.
 */
package com.garroto.vmssdk.player.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.garroto.vmssdk.player.MediaPlayer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoH265RenderImpl implements VideoRender {

    private static final String TAG = VideoRenderImpl.class.getName();

    private boolean bPause = false;

    private boolean bFixVideoRender = false;
    
    private float mSpeed = 1.0f; 

    public VideoH265RenderImpl(Surface s, MediaPlayer.OnInfoListener i, MediaPlayer.OnPreparedListener p) {
        this.mSurface = s;
        this.mInfoListener = i;

        this.mPreparedListener = p;
    }

    /**
     * 编解码器
     */
    private MediaCodec mMediaCodec;

    @Override
    public void setMediaCodec(MediaCodec mediaCodec) {
        this.mMediaCodec = mediaCodec;
    }

    /**
     * 渲染surface
     */
    private Surface mSurface;

    /**
     * 视频宽
     */
    private int mWidth;

    /**
     * 视频高
     */
    private int mHeight;
    /**
     * 视频格式
     */
    private MediaFormat mediaFormat;

    @Override
    public void onDataStart(int width, int height) {
        Log.i("PlayVideo_DataStart", "硬解码265:" + width + "," + height);
        // Only when both sides are under 500 is 1080 x 720 used: 352 x 288 is replaced, 640 x 480
        // is kept.
        if (width < 500 && height < 500) {
            width = 1080;
            height = 720;
        }
        this.mWidth = width;
        this.mHeight = height;
        if(mPreparedListener != null){
            mPreparedListener.onPrepared(null);
        }
    }

    private MediaPlayer.OnProgressListener mProgressListener;

    /**
     * Timestamps in microseconds of the first output shown unpaused and of the latest output;
     * getCurrentPosition uses them.
     */
    private long mFirstPresentationTimeUs = -1;
    private long mLastPresentationTimeUs = -1;

    private long mLastWallTime=-1;
    private long mLastQueuedTimeUs=-1;

    @Override
    public void onData(ByteBuffer frame) {
        try {

            long presentationTime = uint2Long(frame.getInt(4));
            // initCodec does nothing once a codec exists; otherwise it scans this wrapper's whole
            // backing array from absolute index 40 up to index 199 at most.
            initCodec(ByteBuffer.wrap(frame.array(), 40, frame.position() - 40));
            if (mMediaCodec == null) {
                return;
            }
            ByteBuffer[] inputBuffers = mMediaCodec.getInputBuffers();
            int index;
            // Retries in 20 ms waits until an input buffer frees, leaving only if the thread is
            // interrupted.
            do {
                index = mMediaCodec.dequeueInputBuffer(20 * 1000);
            } while (index < 0 && !Thread.currentThread().isInterrupted());

            if (index >= 0) {
                ByteBuffer buffer = inputBuffers[index];
                buffer.clear();
                // A payload larger than the input buffer makes put throw; the catch below drops
                // the frame.
                buffer.put(frame.array(), 40, frame.position() - 40);
                // The frame's unsigned timestamp is multiplied by 1000 for the microsecond field,
                // e.g. 1500 becomes 1,500,000.
                mLastQueuedTimeUs=presentationTime*1000;
                mMediaCodec.queueInputBuffer(index, 0, frame.position() - 40, mLastQueuedTimeUs, 0);

                // Set only after a successful queue, so doRender first touches the codec once it
                // is configured.
                bStartRender = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("videoRendel_Exception", e.toString());
        }
    }

    @Override
    public void doRender() {
        try {
            if (!bStartRender) {
                return;
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // Drains every output ready within 20 ms waits; any negative result, including format
            // or buffer-change notices, ends the loop.
            int index = mMediaCodec.dequeueOutputBuffer(bufferInfo, 20 * 1000);
            while (index >= 0) {
                if (!bFirstShow && !bPause) {
                    bFirstShow = true;
                    mFirstPresentationTimeUs = bufferInfo.presentationTimeUs;

                    mInfoListener.onInfo(null, 5, 0);
                }

                // While paused, output is still released so decoding keeps flowing, but with
                // render false nothing reaches the surface.
                mMediaCodec.releaseOutputBuffer(index, !bPause);
                mLastWallTime = SystemClock.currentThreadTimeMillis();
                mLastPresentationTimeUs = bufferInfo.presentationTimeUs;
                index = mMediaCodec.dequeueOutputBuffer(bufferInfo, 20 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "");
        }
    }

    @Override
    public void onDataStop() {
        // Nulled after release so repeat calls are harmless and the next onData creates and
        // configures a new codec.
        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }
    }

    private static final int NAL_VPS = 32;
    private static final int NAL_SPS = 33;
    private static final int NAL_PPS = 34;

    private void initCodec(ByteBuffer data) {
        if (mMediaCodec == null) {
            try {
                mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mWidth, mHeight);
                mMediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                mediaFormat.setInteger(MediaFormat.KEY_WIDTH, mWidth);
                mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, mHeight);
                mediaFormat.setInteger("push-blank-buffers-on-shutdown", 0);
                // The returned bytes run from the VPS start code to just before the NAL after the
                // PPS and become csd-0; null releases the codec so the next frame retries.
                byte[] pps = getvps_sps_pps(data.array(), 40, Math.min(data.array().length, 200));
                if (pps == null) {
                    mMediaCodec.release();
                    mMediaCodec = null;
                    return;
                }
                ByteBuffer pSpsBuff = ByteBuffer.wrap(pps);
                mediaFormat.setByteBuffer("csd-0", pSpsBuff);
                mediaFormat.setInteger(MediaFormat.KEY_WIDTH, mWidth);
                mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, mHeight);
                mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_HEVC);
                mMediaCodec.configure(mediaFormat, mSurface, null, 0);
                mMediaCodec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mMediaCodec.start();

            } catch (IOException e) {
                e.printStackTrace();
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

    boolean bFirstShow = false;
    boolean bStartRender = false;
    private MediaPlayer.OnInfoListener mInfoListener;

    private MediaPlayer.OnPreparedListener mPreparedListener;

    @Override
    public void setSpeed(float speed) {
        this.mSpeed = speed;
    }

    @Override
    public int getCurrentPosition() {
        // Whole seconds between first and latest output: 1,000,000 and 4,500,000 give 3; before
        // any output both are -1, giving 0.
        return (int) ((mLastPresentationTimeUs - mFirstPresentationTimeUs)/1000000L);
    }


    @Override
    public int getVideoHeight() {
        return this.mHeight;
    }

    @Override
    public int getVideoWidth() {
        return this.mWidth;
    }

    @Override
    public void setFixRenderTime(boolean fix) {
        this.bFixVideoRender = fix;
    }

    /**
     * Finds start codes 00 00 01 and reads the NAL type from bits 1 to 6 of the next byte; the
     * third argument is an end index, not a length. Each match backs up one byte when that byte is
     * zero, taking in a four-byte start code: with 00 00 00 01 40 at index 40, the VPS match is at
     * 41 and start_vps becomes 40. Returns data from start_vps up to end, or null if any of the
     * three units or a following start code is missing.
     */
    private static byte[] getvps_sps_pps(byte[] data, int startPosition, int length) {

        int start_vps = -1, start_sps = -1, start_pps = -1, end = -1;

        if (start_vps==-1) {
            for (int i = startPosition; i < length - 4; i++) {
                if (data[i] == 0 && data[i + 1] == 0 && 1 == data[i + 2] &&  (((data[i + 3] >> 1) & 0x3f)==NAL_VPS)) {
                    start_vps = i - 1;
                    if (data[start_vps] != 0) {
                        start_vps = i;
                    }
                    break;
                } 
            }
        }

        // each search starts where the previous NAL unit was found
        if (start_sps==-1 && start_vps != -1) {
            for (int i = start_vps; i < length - 4; i++) {
                if (data[i] == 0 && data[i + 1] == 0 && 1 == data[i + 2] &&(((data[i + 3] >> 1) & 0x3f)==NAL_SPS)) {
                    start_sps = i - 1;
                    if (data[start_sps] != 0) {
                        start_sps = i;
                    }
                    break;
                } 
            }
        }

        if (start_pps == -1 && start_sps != -1) {
            for (int i = start_sps; i < length - 4; i++) {
                if (data[i] == 0 && data[i + 1] == 0 && 1 == data[i + 2] && (((data[i + 3] >> 1) & 0x3f)==NAL_PPS)) {
                    start_pps = i - 1;
                    if (data[start_pps] != 0) {
                        start_pps = i;
                    }
                    break;
                } 
            }
        }
        byte[] ret = null;
        if (start_vps != -1 && start_sps != -1 && start_pps != -1) {
            // Starts past the PPS's own 00 00 01 so the next start code marks the end.
            for (int i = start_pps + 3; i < length - 4; i++) {
                if (data[i] == 0 && data[i + 1] == 0 && 1 == data[i + 2]) {
                    end = i - 1;
                    if (data[end] != 0) {
                        end = i;
                    }
                    break;
                } 
            }
            if (end!=-1&&end>=start_vps) {
                ret = new byte[end - start_vps];
                System.arraycopy(data, start_vps, ret, 0, ret.length);
            } 
        }
        return ret;
    }

    /**
     * Null before the first successful configure and after onDataStop.
     */
    @Override
    public MediaCodec getMediaCodeC() {
        return mMediaCodec;
    }

    /**
     * Negative ints are mapped with the offset 2^32.
     */
    private static long uint2Long(int value) {
        // e.g. -2 becomes 4294967294.
        return value & 0xFFFFFFFFL;
    }

    /**
     * Empty: the codec renders to the Surface given to the constructor.
     */
    @Override
    public void setSurface(Surface surface) {

    }
}
