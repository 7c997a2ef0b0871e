/*
 * Wraps a TSTextureView and a waiting spinner in a FrameLayout that displays a MediaPlayer's
 * video. Construction inflates the layout, reads the scaleMode attribute and then looks up the
 * children, so initStyle runs before initView applies the mode. setMediaPlayer registers info,
 * error and prepared listeners, and the texture view reaches the player either there or in
 * onSurfaceTextureAvailable, whichever comes later. The prepared callback and the surface-size
 * callback share mVideoWidth/mVideoHeight to restore the video size across rotation.
 * onConfigurationChanged toggles the window's full-screen flag and switches the layout size
 * between match-parent and the size recorded on entering landscape.
 */
package com.garroto.vmssdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garroto.vmssdk.R;
import com.garroto.vmssdk.player.MediaPlayer;
import com.garroto.vmssdk.player.widget.TSTextureView;
import com.garroto.vmssdk.player.widget.photoview.PhotoViewAttacher;

/**
 * The view registers itself as the render's surface listener in initView.
 */
public class VMSPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static final String TAG = "VMSPlayerImpl";
    private TSTextureView mVideoRender;
    private ProgressBar mWaitting;
    private MediaPlayer mMediaPlayer;
    /**
     * Set by initStyle: the attribute value, 0 when the attribute is absent, or 1 if reading
     * attributes throws.
     */
    private int mScaleMode;
    /**
     * Stays 0 until the first landscape change; while it is 0, switching to portrait leaves the
     * layout params alone.
     */
    private int mOrigWidth = 0;
    private int mOrigHeight = 0;
    /**
     * Filled in onPrepared and again on the first landscape size change, then replayed when the
     * surface returns to portrait.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * True from the first landscape size change until the next portrait one, so the saved size is
     * captured once per landscape stay.
     */
    private boolean mLandscapeSized = false;
    private PhotoViewAttacher mAttacher;

    /**
     * Creates the view in code without attributes; the layout is inflated as in the other
     * constructors.
     */
    public VMSPlayerView(Context context) {
        this(context, null);
    }

    public VMSPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before initView, since findViewById there needs the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.fl_video_player, this);
        initStyle(context, attrs);
        initView();
    }

    public VMSPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fl_video_player, this);
        initStyle(context, attrs);
        initView();
    }

    /**
     * defStyleRes is accepted but not passed on; only attrs and defStyleAttr reach the superclass.
     */
    public VMSPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public TSTextureView getTsTextureView() {
        return mVideoRender;
    }

    /**
     * Reads mScaleMode, so it depends on initStyle having run first.
     */
    public void initView() {
        mVideoRender = findViewById(R.id.tv_video_display);
        mVideoRender.setScaleMode(mScaleMode);
        mVideoRender.setSurfaceTextureListenerT(this);
        mWaitting = findViewById(R.id.waiting);
    }

    public void initStyle(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.VMSPlayerView);
            // When the attribute is not set in XML, getInteger returns the default 0.
            mScaleMode = typedArray.getInteger(R.styleable.VMSPlayerView_scaleMode, 0);
        } catch (NoClassDefFoundError error) {
            mScaleMode = 1;
            error.printStackTrace();
        } catch (Exception e) {
            mScaleMode = 1;
            e.printStackTrace();
        } finally {
            // The null check covers the case where obtainStyledAttributes threw before assigning,
            // and recycling in finally returns the array on every path.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable");
        // mMediaPlayer is null until setMediaPlayer runs; in that case setMediaPlayer attaches the
        // view later through its isAvailable check.
        if (mMediaPlayer != null) {
            mMediaPlayer.setTextureView(mVideoRender);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged");
        // Portrait restores the video size saved earlier. The first landscape change saves the
        // render's current video size, and every landscape change sizes the video to the whole
        // surface, so one rotation round trip brings the size back.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(TAG, "onSurfaceTextureSizeChanged_Por:" + mVideoWidth + "," + mVideoHeight);
            mVideoRender.setVideoSize(mVideoWidth, mVideoHeight);
            mLandscapeSized = false;
        } else {
            Log.d(TAG, "onSurfaceTextureSizeChanged_lan:" + mVideoWidth + "," + mVideoHeight);
            if (!mLandscapeSized) {
                // Example: a 640x360 video rotated onto a 1920x1080 surface saves 640x360 here and
                // sets 1920x1080; the next portrait change sets 640x360 again.
                mVideoHeight = mVideoRender.getVideoHeight();
                mVideoWidth = mVideoRender.getVideoWidth();
                mLandscapeSized = true;
            }
            mVideoRender.setVideoSize(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        // Returning false tells TextureView that the listener side will release the
        // SurfaceTexture, so the framework does not release it when the surface is destroyed.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // TextureView calls this for every new frame, so it logs once per frame.
        Log.d(TAG, "onSurfaceTextureUpdated");
    }

    public Surface getSurface() {
        return mVideoRender.getSurface();
    }

    public void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
        mVideoRender.setSurfaceTextureListener(listener);
    }

    /**
     * 设置转菊花的可见性
     *
     * @param visibility 可见性
     */
    private void setWaittingVisibility(int visibility) {
        mWaitting.setVisibility(visibility);
    }

    /**
     * 设置播放视频的背景可见性
     *
     * @param visibility 可见性
     */
    public void setPlayVisiBility(int visibility) {
        mVideoRender.setVisibility(visibility);
    }

    private class MyPreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // The render is sized to the decoded video, and that size is saved as the one portrait
            // restores after a rotation.
            Log.d(TAG, "onPrepared......" + " " + mp.getVideoWidth() + "x" + mp.getVideoHeight());
            mVideoRender.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
        }
    }

    private class MyInfoListener implements MediaPlayer.OnInfoListener {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            Log.d(TAG, "onInfo......");
            // Code 5 hides the spinner and binds a new zoom attacher, code 6 shows the spinner,
            // and any other code hides both; the listener returns true in every case.
            if (what == 5) {
                setWaittingVisibility(INVISIBLE);
                //片源第一次到达，允许裁剪
                setAngleViewVisibility(VISIBLE);
                bindViewAttacher();
            } else if (what == 6) {
                setAngleViewVisibility(INVISIBLE);
                setWaittingVisibility(VISIBLE);
            } else {
                setWaittingVisibility(INVISIBLE);
                setAngleViewVisibility(INVISIBLE);
            }
            return true;
        }
    }

    private class MyErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.d(TAG, "onError......");
            // On error the player is stopped, both overlays are hidden and any attacher is cleaned
            // up; the listener returns false.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
            setAngleViewVisibility(INVISIBLE);
            setWaittingVisibility(INVISIBLE);
            unbindViewAttacher();
            return false;
        }
    }

    private void setAngleViewVisibility(int visible) {
    }

    /**
     * mediaPlayer must not be null, because it is dereferenced right away by the registrations.
     */
    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mMediaPlayer = mediaPlayer;
        this.mMediaPlayer.registerInfoListener(new MyInfoListener());
        this.mMediaPlayer.registerErrorListener(new MyErrorListener());
        this.mMediaPlayer.registerPreparedListener(new MyPreparedListener());
        // If the surface does not exist yet, the hand-over is left to onSurfaceTextureAvailable.
        if (mVideoRender.isAvailable()) {
            Log.d(TAG, "setMediaPlayer surface:" + mVideoRender.getSurface());
            mMediaPlayer.setTextureView(mVideoRender);
        }
    }


    /**
     * @param scaleMode 为0，原始窗口
     *                  为1，全屏窗口
     */
    public void setScaleMode(int scaleMode) {
        mVideoRender.setScaleMode(scaleMode);
    }

    private void bindViewAttacher() {
        mAttacher = new PhotoViewAttacher(mVideoRender);
        mAttacher.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
            }
        });
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
            }
        });
        // The attacher lets the user zoom the video up to five times its base size.
        mAttacher.setMaximumScale(5.0f);
        if (mVideoRender instanceof TSTextureView) {
            mVideoRender.setAttacher(mAttacher);
        }
    }

    private void unbindViewAttacher() {
        if (mAttacher != null) {
            // cleanup leaves the mAttacher reference set; a later info code 5 replaces it with a
            // new attacher.
            mAttacher.cleanup();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isLandscape = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        android.view.ViewGroup.LayoutParams params;
        if (isLandscape) {
            // The current size is recorded only when it differs from the stored one. For example,
            // a 1080x600 view records 1080x600 before it is set to match-parent.
            if (mOrigHeight != getHeight() || mOrigWidth != getWidth()) {
                mOrigWidth = getWidth();
                mOrigHeight = getHeight();
            }
            Log.i(TAG, "mOrigWidth" + mOrigWidth + ",mOrigHeight" + mOrigHeight);
            // The view's context must be an Activity, or this cast throws ClassCastException; the
            // portrait branch casts the same way.
            Activity context = ((Activity) getContext());
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            ((Activity) (getContext())).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The view must already have layout params, since they are dereferenced without a null
        // check.
        params = getLayoutParams();
        // Landscape fills the parent and portrait gets back the size recorded on entering
        // landscape; the params object is changed in place without calling setLayoutParams.
        if (isLandscape) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (mOrigWidth != 0) {
            params.height = mOrigHeight;
            params.width = mOrigWidth;
        }
    }


}
