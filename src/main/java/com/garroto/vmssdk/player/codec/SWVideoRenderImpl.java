/*
 * Software video path: onDataStart fixes the frame size and allocates mRGB, and onData copies each
 * frame into a pooled buffer on mVideoFrameQueue and records its timestamp. doRender opens a
 * VideoDecoder on first use, takes one frame and passes its payload after a 40-byte header to
 * decodeAndRender. bStartRender gates doRender until a frame is queued, and it is cleared when a
 * frame arrives while paused. Buffers return to mFrameCache after rendering so onData can reuse
 * them.
 */
package com.garroto.vmssdk.player.codec;

import android.media.MediaCodec;
import android.util.Log;
import android.view.Surface;

import com.garroto.media.util.codec.VideoDecoder;
import com.garroto.vmssdk.player.MediaPlayer;

import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SWVideoRenderImpl implements VideoRender {

    private static final String TAG = "SWVideoRenderImpl_";

    private boolean bPause = false;

    private boolean bFixVideoRender = false;
    
    private float mSpeed = 1.0f; 
    
    /**
     * Last frame timestamp and the one at first display, both -1 until set; their difference is
     * getCurrentPosition.
     */
    private long mPresentationTime=-1;

    private long mFirstPresentationTime=-1;

    public SWVideoRenderImpl(Surface surface, MediaPlayer.OnInfoListener listener, MediaPlayer.OnPreparedListener prepardListener, MediaPlayer.OnErrorListener errorListener ) {
        mSurface = surface;
        mInfoListener = listener;
        mPreparedListener = prepardListener;
        onErrorListener = errorListener;
        mFrameCache = new ArrayBlockingQueue<ByteBuffer>(20);
        mVideoFrameQueue = new ArrayBlockingQueue<ByteBuffer>(40);
    }
    

    private ArrayBlockingQueue<ByteBuffer> mFrameCache;

    private ArrayBlockingQueue<ByteBuffer> mVideoFrameQueue;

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

    private VideoDecoder mVideoDecoder;


    @Override
    public void onDataStart(int width, int height) {
        Log.i("PlayVideo_DataStart", "软解码" + width + "," + height);
        this.mWidth = width;
        this.mHeight = height;
        // A zero width or height falls back to 1080 x 720, so mRGB gets 1080*720*2 = 1,555,200
        // bytes.
        if (width == 0 || height == 0) {
            this.mWidth = 1080;
            this.mHeight = 720;
        }
        if (mPreparedListener != null) {
            mPreparedListener.onPrepared(null);
        }
        mRGB = new byte[this.mWidth * this.mHeight * 2];
    }

    private MediaPlayer.OnErrorListener onErrorListener;


    @Override
    public void onData(ByteBuffer frame) {
        try {
            // While paused, or before onDataStart sets a width, frames are dropped and rendering
            // stops until data is queued again.
            if (bPause || mWidth == 0) {
                bStartRender = false;
                return;
            }
            // Unsigned 32-bit value read at byte 4 in the buffer's byte order.
            mPresentationTime = uint2Long(frame.getInt(4));
            ByteBuffer temp = mFrameCache.poll();
            if (temp == null) {
                // New pooled buffers hold 640*480*3 = 921,600 bytes; a larger frame makes put
                // throw, and the outer catch drops it.
                temp = ByteBuffer.allocate(640 * 480 * 3);
            }
            try {
                temp.clear();
                temp.put(frame.array(), 0, frame.position());
                // Blocks while 40 frames are waiting, unlike the audio path, which drops the
                // oldest.
                mVideoFrameQueue.put(temp);
                bStartRender = true;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isH265(ByteBuffer frame) {
        // Byte 28 equal to 6 sets the h265 flag passed to the decoder.
        return frame.get(28)==0x6;
    }

    private byte[] mRGB;

    boolean bFirstShow = false;
    boolean bStartRender = false;

    VideoDecoder.DecodeParam mParam = new VideoDecoder.DecodeParam();

    private MediaPlayer.OnInfoListener mInfoListener;

    private MediaPlayer.OnPreparedListener mPreparedListener;

    @Override
    public void doRender() {
        if (!bStartRender) {
            return;
        }
        // Opened lazily in doRender with the size from onDataStart, so never before a frame has
        // been queued.
        if (mVideoDecoder == null) {
            mVideoDecoder = new VideoDecoder();
            Log.i("分辨率", mWidth + " x " + mHeight);
            mVideoDecoder.open(mWidth, mHeight, mSurface);
        }
        try {
            ByteBuffer frame = null;
            try {
                frame = mVideoFrameQueue.poll(20, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            if (frame != null) {
                mParam.buffer = frame.array();
                // Payload starts after the 40-byte header: a frame with position 5040 passes 5000
                // bytes.
                mParam.offset = 40;
                mParam.length = frame.position() - 40;
                mParam.rgb = mRGB;
                mParam.rgb_offset = 0;
                mParam.rgb_length = mRGB.length;
                mParam.width = mWidth;
                mParam.height = mHeight;
                mParam.h265 = isH265(frame) ? 1 : 0;
                Log.i(TAG, "ish265=" + mParam.h265);
                // Fires info code 5 once, on the first frame taken while not paused, and takes the
                // latest onData timestamp as the position baseline.
                if (!bFirstShow && !bPause) {
                    bFirstShow = true;
                    mInfoListener.onInfo(null, 5, 0);
                    mFirstPresentationTime = mPresentationTime;
                }
                mVideoDecoder.decodeAndRender(mParam);

                try {
                    mFrameCache.put(frame);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataStop() {
        if (mVideoDecoder != null) {
            mVideoDecoder.close();
        }
        mFrameCache.clear();
        mVideoFrameQueue.clear();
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

    }

    @Override
    public int getCurrentPosition() {    	
        // Raw timestamp difference with no unit scaling.
        return (int) ((mPresentationTime-mFirstPresentationTime) );
    }

    @Override
    public int getVideoHeight() {
        return mHeight;
    }

    @Override
    public int getVideoWidth() {
        return this.mWidth;
    }

    @Override
    public void setFixRenderTime(boolean fix) {
        this.bFixVideoRender = fix;
    }

    @Override
    public void setMediaCodec(MediaCodec mediaCodec) {

    }

    @Override
    public void setSurface(Surface s) {

    }

    /**
     * No MediaCodec is used here, so the codec and surface hooks are empty and this returns null.
     */
    @Override
    public MediaCodec getMediaCodeC() {
        return null;
    }

    protected long uint2Long(int value) {
        // e.g. -1 maps to 4294967295.
        return value >= 0 ? value : 4294967296L + value;
    }
}
