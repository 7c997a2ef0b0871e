/*
 * Shows video on a TextureView, turns the view and video sizes into a drawing size under one of
 * several scale modes, and relays surface lifecycle events to registered listeners. The
 * constructor reads scale mode and video size from XML attributes and installs lisenterApiBelow23,
 * which wraps each new SurfaceTexture in a Surface that getSurface returns. setVideoSize stores
 * new dimensions, recomputes the drawing size from the current view size, and asks an attached
 * PhotoViewAttacher to update through the UI queue.
 */
package com.garroto.vmssdk.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.garroto.vmssdk.R;
import com.garroto.vmssdk.player.widget.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加等比按照view尺寸绘制的功能
 */
public class TSTextureView extends TextureView {

    /**
     * Modes 0 to 4 are handled directly by initDrawingSize; SCALE_MODE_FIX_AUTO resolves to
     * fix-width or fix-height on each call, and any other value leaves the drawing size unchanged.
     */
    public static final int SCALE_MODE_FIX_WIDTH = 0;
    public static final int SCALE_MODE_FIX_HEIGHT = 1;
    public static final int SCALE_MODE_FILL_WINDOW = 2;
    public static final int SCALE_MODE_MATCH_PARENT_WIDTH = 3;
    public static final int SCALE_MODE_MATCH_PARENT_HEIGHT = 4;
    public static final int SCALE_MODE_FIX_AUTO = 5;

    private static final boolean DEBUG = true;
    private static final String TAG = "TSTextureView";

    private int mVideoHeight;
    private int mVideoWidth;
    private int mDrawingWidth;
    private int mDrawingHeight;
    private int mScaleMode;

    /**
     * Set only by lisenterApi23, which keeps the first texture it receives.
     */
    private SurfaceTexture surfaceTexture;

    /**
     * Last listener passed to setSurfaceTextureListenerT; only it receives
     * onSurfaceTextureUpdated.
     */
    private SurfaceTextureListener mListener;

    protected Surface mSurface;

    private PhotoViewAttacher mAttacher;

    /**
     * Installed by the constructor. Every availability builds a new Surface, replacing the
     * previous one in mSurface, and returning true from destroyed lets the view release the
     * texture.
     */
    TextureView.SurfaceTextureListener lisenterApiBelow23 = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.i(TAG, "onSurfaceTextureAvailable");
            mSurface = new Surface(surface);
            for (SurfaceTextureListener l : TSTextureView.this.mListeners) {
                l.onSurfaceTextureAvailable(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Log.i(TAG, "onSurfaceTextureSizeChanged");
            for (SurfaceTextureListener l : TSTextureView.this.mListeners) {
                l.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Log.i(TAG, "onSurfaceTextureDestroyed");
            for (SurfaceTextureListener l : TSTextureView.this.mListeners) {
                l.onSurfaceTextureDestroyed(surface);
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (TSTextureView.this.mListener != null)
                TSTextureView.this.mListener.onSurfaceTextureUpdated(surface);
        }
    };
    /**
     * On a later availability it reattaches the stored texture via setSurfaceTexture and does not
     * notify listeners; returning false from destroyed keeps the view from releasing the texture,
     * so it can be reused.
     */
    TextureView.SurfaceTextureListener lisenterApi23 = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.i(TAG, "onSurfaceTextureAvailable");
            if (surfaceTexture != null) {
                setSurfaceTexture(surfaceTexture);
            } else {
                surfaceTexture = surface;
                mSurface = new Surface(surface);
                for (SurfaceTextureListener l : TSTextureView.this.mListeners) {
                    l.onSurfaceTextureAvailable(surface, width, height);
                }
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            Log.i(TAG, "onSurfaceTextureSizeChanged");
            for (SurfaceTextureListener l : TSTextureView.this.mListeners) {
                l.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            Log.i(TAG, "onSurfaceTextureDestroyed");
            for (SurfaceTextureListener l : TSTextureView.this.mListeners) {
                l.onSurfaceTextureDestroyed(surface);
            }
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (TSTextureView.this.mListener != null)
                TSTextureView.this.mListener.onSurfaceTextureUpdated(surface);
        }
    };

    public TSTextureView(Context context) {
        this(context, null);
    }

    public TSTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TSTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = null;
        try {
            // Defaults are scale mode 0 (fix width) and 1280x720 video; if reading the attributes
            // throws, scale mode falls back to 1 (fix height) and fields not yet read stay 0.
            a = context.obtainStyledAttributes(attrs, R.styleable.TSTextureView2);
            mScaleMode = a.getInteger(R.styleable.TSTextureView2_scaleMode2, 0);
            mVideoWidth = a.getInteger(R.styleable.TSTextureView2_video_width2, 1280);
            mVideoHeight = a.getInteger(R.styleable.TSTextureView2_video_height2, 720);
        } catch (NoClassDefFoundError err) {
            mScaleMode = 1;
            if (DEBUG)
                err.printStackTrace();
        } catch (Exception err) {
            if (DEBUG)
                err.printStackTrace();
            mScaleMode = 1;

        } finally {
            // Recycled in finally so the TypedArray is returned even when reading fails.
            if (a != null)
                a.recycle();
        }
        setSurfaceTextureListener(lisenterApiBelow23);
    }

    /**
     * Field initializers run before the constructor body, so the list exists before any listener
     * can be added.
     */
    private List<SurfaceTextureListener> mListeners = new ArrayList<SurfaceTextureListener>();

    /**
     * Appends without checking for duplicates, so the same listener added twice receives each
     * event twice; this class never removes entries.
     */
    public void setSurfaceTextureListenerT(SurfaceTextureListener listener) {
        this.mListener = listener;
        this.mListeners.add(listener);
    }

    /**
     * Returns the last registered listener, not the internal adapter actually installed on the
     * view.
     */
    @Override
    public SurfaceTextureListener getSurfaceTextureListener() {
        return mListener;
    }

    /**
     * Recomputes the drawing size at once from the current view size; the attacher update is
     * posted so it runs later on the UI thread, and the null check is repeated because mAttacher
     * may change before it runs.
     */
    public void setVideoSize(int width, int height) {
        this.mVideoWidth = width;
        this.mVideoHeight = height;
        initDrawingSize();

        if (mAttacher != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mAttacher != null)
                        mAttacher.update();
                }
            });
        }
    }

    /**
     * Example with a 1080x1920 view and 1280x720 video in FIX_AUTO: 1080/1920 = 0.5625 is below
     * 1280/720 ≈ 1.78, so width is fixed, drawing width is min(1280, 1080) = 1080 and height is
     * 720/1280*1080 = 607.5, truncated to 607.
     */
    protected void initDrawingSize() {
        int scaleMode;
        if (mScaleMode == SCALE_MODE_FIX_AUTO) {
            // Before layout both view sizes are 0, so the ratio is NaN, the test is false and
            // fix-height is chosen.
            if (getWidth() / (getHeight() * 1f) < mVideoWidth / (mVideoHeight * 1f))
                // if the scale down factor of the width
                // is larger than the scale down factor of the height, we will fix
                // width
                scaleMode = SCALE_MODE_FIX_WIDTH;
            else
                // otherwise, fix height
                scaleMode = SCALE_MODE_FIX_HEIGHT;
        } else
            scaleMode = mScaleMode;

        if (scaleMode == SCALE_MODE_FIX_WIDTH) {
            // scale down or up the width so that the width of the video frame
            // is equal to the width of the widget, calculate the height accordingly.
            int realWidth = getWidth();
            int realHeight = getHeight();

            // if the video width is shorter than the widget width, do not scale up the video.
            mDrawingWidth = Math.min(mVideoWidth, realWidth);

            // The height keeps the video's aspect ratio; the cast truncates toward zero.
            mDrawingHeight = (int) (mVideoHeight / (mVideoWidth * 1f) * mDrawingWidth);

        } else if (scaleMode == SCALE_MODE_FIX_HEIGHT) {
            // scale down or up the height so that the height of the video frame
            // is equal to the height of the widget, calculate the width accordingly.
            int realWidth = getWidth();
            int realHeight = getHeight();
            // if the video height is shorter than the widget height, do not scale up the video.
            mDrawingHeight = Math.min(mVideoHeight, realHeight);
            mDrawingWidth = (int) (mVideoWidth / (mVideoHeight * 1f) * mDrawingHeight);

        } else if (scaleMode == SCALE_MODE_MATCH_PARENT_WIDTH) {
            // scale down or up the width so that the width of the video frame
            // is equal to the width of the widget, calculate the height accordingly.
            int realWidth = getWidth();
            int realHeight = getHeight();

            // Unlike fix-width, the width always equals the view width, so a small video is scaled
            // up too, and the height can then exceed the view height.
            mDrawingWidth = realWidth;
            mDrawingHeight = (int) (mVideoHeight / (mVideoWidth * 1f) * mDrawingWidth);
        } else if (scaleMode == SCALE_MODE_MATCH_PARENT_HEIGHT) {
            // scale down or up the height so that the height of the video frame
            // is equal to the height of the widget, calculate the width accordingly.
            int realWidth = getWidth();
            int realHeight = getHeight();
            mDrawingHeight = realHeight;
            mDrawingWidth = (int) (mVideoWidth / (mVideoHeight * 1f) * mDrawingHeight);
        } else if (scaleMode == SCALE_MODE_FILL_WINDOW) {
            // fill the window.
            int realWidth = getWidth();
            int realHeight = getHeight();
            // Fills both dimensions, ignoring the video's aspect ratio.
            mDrawingWidth = realWidth;
            mDrawingHeight = realHeight;
        }
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public int getDrawingWidth() {
        return mDrawingWidth;
    }

    public int getDrawingHeight() {
        return mDrawingHeight;
    }

    public void setScaleMode(int mode) {
        mScaleMode = mode;
    }

    public int getScaleMode() {
        return mScaleMode;
    }

    /**
     * Null until a surface becomes available or setSurface is called.
     */
    public Surface getSurface() {
        return mSurface;
    }

    public void setSurface(Surface mSurface) {
        this.mSurface = mSurface;
    }

    /**
     * Read only by setVideoSize, which posts an update to it.
     */
    public void setAttacher(PhotoViewAttacher mAttacher) {
        this.mAttacher = mAttacher;
    }
}
