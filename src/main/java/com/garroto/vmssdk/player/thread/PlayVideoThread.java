/*
 * Drives video rendering on its own thread. onVideo builds a VideoRender on the first key frame,
 * and again after setSurface marks the surface changed, then hands every frame to it; run keeps
 * calling doRender on whichever render is current until release sets bExit. The render type
 * depends on the frame's codec byte, useHA and the SDK level, and is always wrapped in
 * VideoRenderWrapper. When the loop ends the render is stopped, the surface is painted black
 * through EGL, and mSync is signalled so that release, blocked in waitFor, can return. The
 * render's info, prepared and error callbacks become messages to mEventHandler or a post to the
 * exception listener.
 */
package com.garroto.vmssdk.player.thread;

import android.opengl.EGL14;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.garroto.vmssdk.player.MediaPlayer;
import com.garroto.vmssdk.player.codec.SWVideoRenderImpl;
import com.garroto.vmssdk.player.codec.VideoH265RenderImpl;
import com.garroto.vmssdk.player.codec.VideoRender;
import com.garroto.vmssdk.player.codec.VideoRenderImpl;
import com.garroto.vmssdk.player.codec.VideoRenderWrapper;
import com.garroto.vmssdk.player.util.SyncOperation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/*
 * 视频render线程, 视频数据通过onVideo送入
 */
public class PlayVideoThread extends Thread implements MediaPlayer.OnInfoListener,MediaPlayer.OnPreparedListener,MediaPlayer.OnErrorListener {
    final static private String TAG = PlayVideoThread.class.getName();
    /**
     * Written by release on the caller's thread and read by the run loop, so it is volatile to
     * make the change visible.
     */
    private volatile boolean bExit = false;
    private boolean bPause = false;
    //是否启动视频
    private boolean mVideoEnable = true;
    //视频render
    private volatile VideoRender mVideoRender;
    /**
     * When false, a hardware H.264 render gets setFixRenderTime(true); the H.265 and software
     * renders are not given this setting.
     */
    protected boolean bVodFileStream = false;
    //通知UI消息
    Handler mEventHandler;
    Surface mSurface;
    /**
     * Links run and release: setFinish ends run, and waitFor in release blocks until then.
     */
    private SyncOperation mSync = new SyncOperation();
    private long timestamp;
    private boolean useHA = true;
    private boolean isH265;
    /**
     * Set by setSurface so the next onVideo throws away the current render and builds one for the
     * new surface.
     */
    private boolean hasChanged = false;
    /**
     * Created with no arguments, so it binds to the Looper of the thread that constructs
     * PlayVideoThread; that thread must have a Looper. onError uses it to post the listener call.
     */
    private Handler handler = new Handler();
    private VideoExceptionLisenter videoExceptionLisenter;

    public PlayVideoThread() {
        super("threadPlayerVideo");
    }

    private boolean isH265(ByteBuffer byteBuffer) {
        // An absolute get, so the buffer position does not move; the frame must hold at least 29
        // bytes or an IndexOutOfBoundsException is thrown.
        return byteBuffer.get(28) == 6;
    }

    public void setEventHandler(Handler handler) {
        mEventHandler = handler;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCurrentPosition() {
        // Always 0; position is not tracked here.
        return 0;
    }

    /**
     * 设置视频异常回调, 回调通过handler投递执行
     * @param videoException
     */
    public void setExceptErrorLisenter(VideoExceptionLisenter videoException) {
        videoExceptionLisenter = videoException;
    }


    public void setSurface(Surface surface) {
        mSurface = surface;
        hasChanged = true;
    }

    public void setUseHA(boolean useHA) {
        this.useHA = useHA;
    }

    @Override
    public void run() {
        super.run();
        Log.d(TAG, "视频render线程开始");
        timestamp = 0;
        // While mVideoRender is null the loop reads it again at once with no wait; any pacing
        // comes from doRender.
        while (bExit == false) {
            VideoRender render = mVideoRender;
            if (render != null) {
                render.doRender();
            }
        }

        // Read again after the loop, because onVideo may have replaced or cleared the render
        // meanwhile.
        VideoRender render = mVideoRender;
        if (render != null) {
            render.onDataStop();
            // The surface is cleared only if a render existed, which means at least one key frame
            // was rendered.
            clearSurface(mSurface);
        }

        mVideoRender = null;
        // Signalled last, so release returns only after the render has stopped and the surface is
        // black.
        mSync.setFinish();
        Log.d(TAG, "视频render线程 结束");
    }
    /**
     * 清空Surface
     * 根据openGl ES 画一个黑色的图即可
     * @param surface 需要清空的Surface
     */
    private void clearSurface(Surface surface) {
        // 首先获取 egl
        EGL10 egl = (EGL10) EGLContext.getEGL();
        // 获取 Display
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        // clearSurface makes a short-lived display, context and window surface on the calling
        // thread, draws one black frame and tears everything down, leaving nothing bound.
        egl.eglInitialize(display, null);

        // 设置显示属性
        int[] attributes = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE,
                8, EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE, 0, EGL10.EGL_NONE};
        // 配置属性相关
        EGLConfig[] configs = new EGLConfig[1];
        int[] configSpec = new int[1];
        // Only the first matching config is asked for; configSpec receives the match count.
        egl.eglChooseConfig(display, attributes, configs, 1, configSpec);
        EGLConfig config = configs[0];
        // 创建 绘画上下文
        EGLContext eglContext = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});

        // 创建一个 surface 配置项
        EGLSurface mEGLSurface = egl.eglCreateWindowSurface(display, config, surface,
                new int[]{EGL10.EGL_NONE});

        // 设置当前的 显示内容和绘画上下文
        egl.eglMakeCurrent(display, mEGLSurface, mEGLSurface, eglContext);
        // 设置清屏的颜色
        GLES20.glClearColor(0, 0, 0, 1f);
        // 开始清屏
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // 切换缓存
        egl.eglSwapBuffers(display, mEGLSurface);
        // 销毁 surface
        egl.eglDestroySurface(display, mEGLSurface);
        // The context is unbound before it is destroyed and the display terminated.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        // 释放绘画上下文
        egl.eglDestroyContext(display, eglContext);
        // 终止显示
        egl.eglTerminate(display);
    }



    /**
     * 收到视频帧的数据
     *
     * @param data
     */
    public void onVideo(ByteBuffer data, boolean iframe) {
        // With video disabled, frames are dropped before they reach any render.
        if (!mVideoEnable)
            return;


        // Sets little-endian order on the caller's buffer for the getShort reads below; the order
        // stays set after the call.
        data.order(ByteOrder.LITTLE_ENDIAN);
        if(mVideoRender == null || hasChanged){
            hasChanged = false;
            VideoRender oldRender = mVideoRender;
            // Cleared before the old render is stopped, so the run loop stops choosing it after
            // its current doRender.
            mVideoRender = null;
            if (oldRender != null)
                oldRender.onDataStop();
            // Until a key frame arrives the render stays null and frames are discarded; after
            // setSurface, for example, the next non-key frames are lost and the next key frame
            // builds the new render.
            if(!iframe)
                return;
            isH265 = isH265(data);
            // H.265 always gets VideoH265RenderImpl; H.264 gets the hardware VideoRenderImpl on
            // SDK 16+ with useHA, and SWVideoRenderImpl otherwise.
            if (Build.VERSION.SDK_INT >= 16 && useHA) {
                if(isH265){
                    mVideoRender = new VideoRenderWrapper(new VideoH265RenderImpl(mSurface, this, this));
                }else {
                    mVideoRender = new VideoRenderWrapper(new VideoRenderImpl(mSurface, this, this));
                    mVideoRender.setFixRenderTime(!bVodFileStream);
                }


            } else {
                if(isH265){
                    mVideoRender = new VideoRenderWrapper(new VideoH265RenderImpl(mSurface, this, this));
                }else {

                    mVideoRender = new VideoRenderWrapper(new SWVideoRenderImpl(mSurface, this, this, this));
                }
            }
        }
        // onDataStart runs for every frame, not only the first, and receives the little-endian
        // shorts at offsets 12 and 14.
        mVideoRender.onDataStart(data.getShort(12), data.getShort(14));
        mVideoRender.onData(data);
    }

    /**
     * Blocks the caller until run has finished its cleanup.
     */
    public void release() {
        bExit = true;
        interrupt();
        mSync.waitFor();
    }

    public void play() {
        // bPause drives isPlaying whether or not a render exists yet.
        bPause = false;
        VideoRender render = mVideoRender;
        if (render != null)
            render.play();
    }

    public void pause() {
        bPause = true;
        VideoRender render = mVideoRender;
        if (render != null)
            render.pause();
    }

    public void setSpeed(float speed) {
        VideoRender render = mVideoRender;
        if (render != null)
            render.setSpeed(speed);
    }

    public int getVideoHeight() {
        VideoRender render = mVideoRender;
        if (render != null)
            return render.getVideoHeight();
        // 0 until the first key frame has produced a render.
        return 0;
    }

    public int getVideoWidth() {
        VideoRender render = mVideoRender;
        if (render != null)
            return render.getVideoWidth();
        return 0;
    }

    public boolean isPlaying() {
        return !bPause;
    }

    public boolean isH265() {
        return isH265;
    }
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // mEventHandler must be set before the render reports; what and extra travel as arg1 and
        // arg2 of message 3.
        Message m = mEventHandler.obtainMessage(3, what, extra);
        mEventHandler.sendMessage(m);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Message m = mEventHandler.obtainMessage(9);
        mEventHandler.sendMessage(m);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Playback is stopped first; the listener runs later on handler's thread.
        release();
        if(videoExceptionLisenter != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoExceptionLisenter.onErr(what, extra);
                }
            });
        }
        return false;
    }

    public interface VideoExceptionLisenter{
        void onErr(int what, int extra);
    }
}
