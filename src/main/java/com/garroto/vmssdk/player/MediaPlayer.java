/*
 * Combines a decoding thread (DataProduceThread) and a stream controller into one player object.
 * play() builds the thread, gives it the surface, the controller, the audio flag and the event
 * handler, and then starts it. Worker code posts Messages to the EventHandler: the data thread,
 * the record controller callbacks and the talk thread. The handler runs on the constructing
 * thread's Looper or the main Looper and passes each message code to the matching listener list. A
 * controller must be set before play(), seek() and setSpeed(), and stop() clears it again, so each
 * new play() needs a new setVideoSteamController() call first.
 */
package com.garroto.vmssdk.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.garroto.vmssdk.Controller.BaseSteamController;
import com.garroto.vmssdk.Controller.VideoRecordController;
import com.garroto.vmssdk.Model.VideoTimeInfo;
import com.garroto.vmssdk.listener.OnSnapshotListener;
import com.garroto.vmssdk.listener.RecordVideoListener;
import com.garroto.vmssdk.player.thread.DataProduceThread;
import com.garroto.vmssdk.player.thread.RecordAudioThread;
import com.garroto.vmssdk.player.widget.TSTextureView;
import com.garroto.vmssdk.util.AsyncTaskUtil;
import com.garroto.vmssdk.util.FileUtils;
import com.garroto.vmssdk.util.SDKError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaPlayer {
    protected static final String TAG = "MediaPlayer";

    static {
        // The native libraries load once, when the class is initialised; if any of them is
        // missing, class loading fails with UnsatisfiedLinkError before any player can be built.
        System.loadLibrary("speex");
        System.loadLibrary("AGSVideo");
        System.loadLibrary("AGSMedia");
    }

    public MediaPlayer() {
        // The handler binds to the calling thread's Looper when that thread has one, and otherwise
        // to the main Looper, so listener callbacks run there rather than on the worker threads
        // that post messages; with neither Looper the handler stays null.
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
    }


    public void setVideoSteamController(BaseSteamController videoSteamController) {
        // play() reads the total time from this controller and stop() sets it back to null, so it
        // has to be set again before each play().
        this.videoSteamController = videoSteamController;
    }

    /**
     * 得到当前播放的时间
     *
     * @return
     */
    private int getCurrentPosition() {
        // Delegates to the data thread; the result is 0 while no thread exists, that is before
        // play() or after stop().
        if (mDataThread != null) {
            return mDataThread.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 得到视频的高
     *
     * @return
     */
    public int getVideoHeight() {
        // Reads 0 with no data thread; snapshot() treats a zero width or height as failure.
        if (mDataThread != null) {
            return mDataThread.getVideoHeight();
        }
        return 0;
    }

    /**
     * 得到视频的宽
     *
     * @return
     */
    public int getVideoWidth() {
        if (mDataThread != null) {
            return mDataThread.getVideoWidth();
        }
        return 0;
    }

    /**
     * 判断当前是否在播放
     *
     * @return
     */
    public boolean isPlaying() {
        if (mDataThread != null) {
            return mDataThread.isPlaying();
        }
        return false;
    }

    /**
     * 设置声音是否开打
     *
     * @param enable true 打开 false 关闭
     */
    public void enableAudio(boolean enable) {
        // The flag is stored so that play() can apply it to a thread created later, and it is also
        // pushed at once to a running thread.
        this.audioEnable = enable;
        if (mDataThread != null) {
            mDataThread.enableAudio(enable);
        }
    }

    /**
     * 获取声音是否开着
     *
     * @return true 打开 false 关闭
     */
    public boolean isAudioEnable() {
        return audioEnable;
    }


    /**
     * 判断当前是否为H265的码流
     *
     * @return
     */
    public boolean isH265() {
        if (mDataThread != null) {
            return mDataThread.isH265();
        }
        return false;
    }


    public void enableHA(boolean enable) {
        // Only play() reads this flag, when it constructs the data thread, so a change takes
        // effect on the next play() and not on a running one.
        this.useHA = enable;
    }

    public boolean isUseHA() {
        return useHA;
    }

    /**
     * 暂停视频
     */
    public void pause() {
        // Pauses the stream source first and then the decoding thread; each step is skipped while
        // its object is null.
        if (videoSteamController != null) {
            videoSteamController.pause();
        }
        if (mDataThread != null) {
            mDataThread.pause();
        }
    }

    /**
     * 暂停之后,重新播放
     */
    public void resume() {
        if (videoSteamController != null) {
            videoSteamController.resume();
        }
        // This calls the data thread's own play(), not this class's play(), so no new thread is
        // created and the "already started" check is not reached.
        if (mDataThread != null) {
            mDataThread.play();
        }
    }

    /**
     * 开始录像
     *
     * @param path      录像的存储路径
     * @param maxinuets 录像时长
     */
    public void startRecord(String path, int maxinuets) {
        // Recording draws on the running data thread, so without one the call only logs and
        // returns.
        if (mDataThread == null) {
            Log.e(TAG, "只有在播放状态才能录像");
            return;
        }
        // The controller's callbacks are re-posted to the event handler as codes 10, 11 and 12
        // (MSG_RECORD, MSG_RECORDING, MSG_RECORD_ERROR), so registered record listeners run on the
        // handler's thread; the start and error callbacks also set or clear the data thread's
        // isRecording flag.
        this.videoRecordController = new VideoRecordController(path, maxinuets, new RecordVideoListener() {
            @Override
            public void onStartSuccess() {
                Message msg = mEventHandler.obtainMessage(10, 0, 0);
                mEventHandler.sendMessage(msg);
                mDataThread.isRecording=true;
            }

            @Override
            public void onRecord(int time) {
                // arg1 carries the time value that the record controller reports.
                Message msg = mEventHandler.obtainMessage(11, time, 0);
                mEventHandler.sendMessage(msg);
            }

            @Override
            public void onErr(int err) {
                Message msg = mEventHandler.obtainMessage(12, err, 0);
                mEventHandler.sendMessage(msg);
                mDataThread.isRecording=false;
            }
        });
        mDataThread.setVideoRecordController((VideoRecordController) videoRecordController);
        // open() is called only after the controller has been attached to the data thread, so the
        // thread already holds it when the start callback sets isRecording.
        videoRecordController.open();
    }

    /**
     * 停止录像
     */
    public void stopRecord() {
        // mDataThread is dereferenced outside the try, so it must be non-null, while any exception
        // from close(), including one on a null controller, is swallowed without a trace.
        mDataThread.isRecording=false;
        try {
            videoRecordController.close();
        } catch (Exception e) {
        }
    }

    /**
     * 开启对讲功能
     */
    public void startTalk(BaseSteamController steamController) {
        // Each call creates and starts a new talk thread and replaces the reference to any earlier
        // one; the thread gets the event handler, whose MSG_TALK, MSG_TALK_ERROR and MSG_TALK_STOP
        // cases drive the talk listeners.
        mTalkThread = new RecordAudioThread(steamController);
        mTalkThread.setHandler(mEventHandler);
        mTalkThread.start();
    }

    /**
     * 是否正在对讲
     */
    public boolean isTalking() {
        if (mTalkThread != null) {
            return mTalkThread.isRecording();
        }
        return false;
    }

    /**
     * 关闭对讲功能
     */
    public void stopTalk() {
        if (mTalkThread != null) {
            // The thread reference is kept after release, so isTalking() then depends on that
            // thread's own recording flag.
            mTalkThread.releaseTalk();
        }
    }

    /**
     * 上一次回调的时间
     */
    public int getPlayTime() {
        // Same value as getCurrentPosition(): the data thread's position, or 0 when no thread
        // exists.
        return getCurrentPosition();
    }

    /**
     * 获取当前帧的时间
     * @return
     */
    public long getCurrentFrameTime() {
        if (mDataThread != null) {
            return mDataThread.getFrameTime();
        }
        return 0;
    }

    /**
     * OSS的seek方法
     */
    public int seek(int allTime) {
        // Passed straight to the stream controller, so a controller must be set; the return value
        // is whatever the controller reports.
        return videoSteamController.ossSeek(allTime);
    }

    /**
     * 截取图像
     * @param count 截图次数
     * @param inMillisecond  截图间隔,单位毫秒
     * @param photoPath  图像存储路径
     * @param listener  回调,成功时拿到截图文件列表,失败时为 null 并告诉错误
     */
    public void snapshot(final int count, final int inMillisecond, final String photoPath, final OnSnapshotListener listener) {
        // Runs through AsyncTaskUtil, so the listener is called from that task's thread and not
        // from the event handler. Checks run in order: first a known video size (otherwise Failure
        // with a null list), then count > 0 and a non-negative interval (otherwise ParamsErr), and
        // only then are the frames captured.
        AsyncTaskUtil.doTask(new AsyncTaskUtil.TaskRunable<Integer>() {
            @Override
            public Integer run() {
                if (getVideoWidth() > 0 && getVideoHeight() > 0) {
                    if (count > 0 && inMillisecond >= 0) {
                        List<String> result = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            // Each round fills a new bitmap at the video's own size from the
                            // texture view and recycles it in finally; for example, count 3 with
                            // interval 500 saves three files about 500 ms apart and also sleeps
                            // once more after the last save.
                            Bitmap bitmap = Bitmap.createBitmap(getVideoWidth(), getVideoHeight(), Bitmap.Config.ARGB_8888);
                            textureView.getBitmap(bitmap);
                            try {
                                // File names are the current time in milliseconds plus .jpg, so
                                // two captures in the same millisecond, which is possible with
                                // interval 0, get the same name.
                                String resultPath = FileUtils.saveFile(bitmap, System.currentTimeMillis() + ".jpg", photoPath);
                                result.add(resultPath);
                                Thread.sleep(inMillisecond);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // 保存失败时停止截图,返回已保存的结果
                                break;
                            } catch (InterruptedException e) {
                                // An interrupted sleep is only logged, and the loop moves on to
                                // the next capture.
                                e.printStackTrace();
                            } finally {
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                            }
                        }
                        if (listener != null) {
                            // OK is reported together with the list even when a save failure left
                            // it with fewer than count paths.
                            listener.onSnapShot(result, SDKError.OK);
                        }
                    } else {
                        if (listener != null) {
                            listener.onSnapShot(null, SDKError.ParamsErr);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onSnapShot(null, SDKError.Failure);
                    }
                }
                return null;
            }
        });
    }

    /**
     * 倍速
     *
     * @param speed
     */
    public void setSpeed(float speed) {
        // Acts only while a data thread exists: the thread gets the raw factor and the controller
        // gets the power-of-two step from getOssSpeed().
        if (mDataThread != null) {
            mDataThread.setSpeed(speed);
            videoSteamController.ossSetSpeed(getOssSpeed(speed));
        }
    }

    /**
     * 注册流量监听
     */
    public void registerFlowNumListener(OnFlowNumListener listener) {
        // Listeners sit in plain ArrayLists with no duplicate check, so a listener registered
        // twice is called twice per event.
        mOnFlowListenner.add(listener);
    }

    /**
     * 注册播放完成监听
     *
     * @param listener
     */
    public void registerCompletionListener(OnCompletionListener listener) {
        mCompletionListener.add(listener);
    }

    /**
     * 取消播放完成监听
     *
     * @param listener
     */
    public void unregisterCompletionListener(OnCompletionListener listener) {
        // remove() drops the first entry that equals the argument and does nothing when there is
        // none.
        mCompletionListener.remove(listener);
    }

    /**
     * 注册播发错误监听
     *
     * @param listener
     */
    public void registerErrorListener(OnErrorListener listener) {
        mErrorListener.add(listener);
    }

    /**
     * 取消播发错误监听
     *
     * @param listener
     */
    public void unregisterErrorListener(OnErrorListener listener) {
        mErrorListener.remove(listener);
    }

    /**
     * 注册播发进度监听
     *
     * @param listener
     */
    public void registerProgressListener(OnProgressListener listener) {
        mOnPregressListener.add(listener);
    }

    /**
     * 取消播发进度监听
     *
     * @param listener
     */
    public void unregisterProgressListener(OnProgressListener listener) {
        mOnPregressListener.remove(listener);
    }


    /**
     * 注册播发状态监听
     *
     * @param listener
     */
    public void registerInfoListener(OnInfoListener listener) {
        mInfoListener.add(listener);
    }

    /**
     * 取消播发状态监听
     *
     * @param listener
     */
    public void unregisterInfoListener(OnInfoListener listener) {
        mInfoListener.remove(listener);
    }

    /**
     * 注册播发准备监听
     *
     * @param listener
     */
    public void registerPreparedListener(OnPreparedListener listener) {
        mPreparedListener.add(listener);
    }

    /**
     * 取消播发准备监听
     *
     * @param listener
     */
    public void unregisterPreparedListener(OnPreparedListener listener) {
        mPreparedListener.remove(listener);
    }

    /**
     * 注册视频宽高变化
     *
     * @param listener
     */
    public void registerVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mVideoSizeChangedListener.add(listener);
    }

    /**
     * 取消视频宽高变化监听
     *
     * @param listener
     */
    public void unregisterVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mVideoSizeChangedListener.remove(listener);
    }

    /**
     * 注册录像监听
     *
     * @param listener
     *
     */
    public void registerVideoRecordLisenter(RecordVideoListener listener) {
        mVideoRecordListener.add(listener);
    }

    /**
     * 取消注册录像监听
     *
     * @param listener
     *
     */
    public void unregisterVideoRecordLisenter(RecordVideoListener listener) {
        mVideoRecordListener.remove(listener);
    }


    /**
     * 注册 talk 监听
     *
     * @param listener
     *
     */
    public void registerTalkLisenter(OnTalkStartListener listener) {
        mOnTalkLisenter.add(listener);
    }

    /**
     * 取消注册 talk 监听
     *
     * @param listener
     *
     */
    public void unregisterTalkLisenter(OnTalkStartListener listener) {
        mOnTalkLisenter.remove(listener);
    }


    /**
     * 配置UI
     *
     * @param textureView
     */
    public void setTextureView(TSTextureView textureView) {
        this.textureView = textureView;
        // The surface is cached so that play() can hand it to a thread created later, and a
        // running thread gets it at once; snapshot() also reads frames from this view.
        this.mSurface = textureView.getSurface();
        if (mDataThread != null) {
            mDataThread.setSurface(mSurface);
        }
    }

    /**
     * 获取 textureView
     *
     * @return
     */
    public TSTextureView getTextureView() {
        return this.textureView;
    }

    /**
     * 开始播放
     */
    public void play() {
        // Only one data thread per player: calling play() a second time without stop() throws.
        if (mDataThread != null) {
            throw new RuntimeException("MediaPlayer already started!!!");
        }
        mDataThread = new DataProduceThread(useHA);
        mDataThread.enableAudio(audioEnable);
        // The start offset is the stored progress fraction times the controller's total time, e.g.
        // 0.25 of 3600 gives 900; a result below 1 leaves the thread at its own default start, and
        // stop() resets progress to 0.
        int time = (int) (progress * videoSteamController.getTotalTime());
        if (time >= 1) {
            mDataThread.setCurrentTime(time);
        }
        // Surface, controller and handler are all set before start(), so the thread has them from
        // its first run.
        mDataThread.setSurface(this.mSurface);
        mDataThread.setVideoStreamControler(videoSteamController);
        mDataThread.setEventHandler(mEventHandler);
        mDataThread.start();
        // Once the thread has started, an info event is posted with what = 6 and extra = 0.
        Message message = mEventHandler.obtainMessage(MSG_INFO, 6, 0);
        mEventHandler.sendMessage(message);
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Closes and drops the thread, resets progress and clears the stream controller; the talk
        // thread and the record controller are left as they are.
        if (mDataThread != null) {
            mDataThread.close();
            mDataThread = null;
            this.progress = 0;
            this.videoSteamController = null;
        }
    }

    private int getOssSpeed(float speed) {
        // Maps a speed factor to a signed power-of-two step. A factor of 1 or more gives the
        // truncated log2 of the speed, and a factor below 1 is inverted first and gives the
        // negated value. For example, 2.0 gives 1, 3.0 gives log2 1.58 truncated to 1, 1.0 gives
        // 0, and 0.5 becomes 2, then 1, then -1. The method returns -1 with no controller.
        if (videoSteamController == null) {
            return -1;
        }
        int oSpeed = 0;
        if (speed < 1.0f) {
            speed = 1.0f / speed;
            oSpeed = 1;
        }
        int newOSpeed;
        double sDouble = Math.log(speed);
        double log2 = Math.log(2);
        int s = (int) (sDouble / log2);
        if (oSpeed == 0) {
            newOSpeed = s;
        } else {
            newOSpeed = -s;
        }
        Log.i(TAG, "SPEED_" + newOSpeed);
        return newOSpeed;
    }


    /**
     * Surface taken from the texture view; it may be set before or after play().
     */
    protected Surface mSurface;

    /**
     * Both flags live here because the data thread exists only after play(), which copies them
     * into it.
     */
    private boolean useHA = true;
    private boolean audioEnable = true;
    protected DataProduceThread mDataThread = null;
    protected RecordAudioThread mTalkThread = null;
    /**
     * Null only when neither the current nor the main Looper exists; all worker callbacks are
     * posted through it.
     */
    protected EventHandler mEventHandler;

    /**
     * One list per event kind; each is walked on the event handler's thread when its message
     * arrives.
     */
    private List<OnCompletionListener> mCompletionListener = new ArrayList<>();
    private List<OnErrorListener> mErrorListener = new ArrayList<>();
    private List<OnInfoListener> mInfoListener = new ArrayList<>();
    private List<OnVideoSizeChangedListener> mVideoSizeChangedListener = new ArrayList<>();
    private List<RecordVideoListener> mVideoRecordListener = new ArrayList<>();
    private List<OnTalkStartListener> mOnTalkLisenter = new ArrayList<>();
    private List<OnPreparedListener> mPreparedListener = new ArrayList<>();
    private List<OnProgressListener> mOnPregressListener = new ArrayList<>();
    private List<OnFlowNumListener> mOnFlowListenner = new ArrayList<>();
    /**
     * Held as the base type and cast back to VideoRecordController when it is handed to the data
     * thread.
     */
    private BaseSteamController videoRecordController;
    private BaseSteamController videoSteamController;
    private TSTextureView textureView;
    /**
     * Fraction of the total time at which play() starts the data thread.
     */
    private float progress = 0.0f;


    public interface OnCompletionListener {
        // 这个方法是在播放完成的时候调用
        void onCompletion(MediaPlayer mp);
    }

    /**
     * what and extra are taken from arg1 and arg2 of an MSG_CMD message.
     */
    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    /**
     * Receives arg1 and arg2 of an MSG_INFO message; play() itself sends what = 6.
     */
    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    public interface OnVideoSizeChangedListener {
        /**
         * 这个方法是在视频宽度或是高度发生变化的时候调用.
         *
         * @param mp
         * @param width  新的视频宽度，单位为像素
         * @param height 新的视频高度，单位为像素
         */
        void onVideoSizeChanged(MediaPlayer mp, int width, int height);
    }

    // 进度监听
    public interface OnProgressListener {

        /**
         * @param player   player
         * @param progress 0.0-1.0 播放进度
         * @param time     时间
         */
        void onProgress(MediaPlayer player, float progress, long time);
    }

    public interface OnPreparedListener {
        /**
         * 这个方法是在准备播放的时候调用
         *
         * @param mp
         */
        void onPrepared(MediaPlayer mp);
    }

    /**
     * Driven by MSG_TALK, by MSG_TALK_ERROR with arg1 as the error, and by MSG_TALK_STOP.
     */
    public interface OnTalkStartListener {
        void onStartSuccess();

        void onError(int error);

        /**
         * 结束
         */
        void onStop();
    }

    public interface OnFlowNumListener {
        /**
         * Receives arg2 of an MSG_FLOW_LISTENER message, not arg1.
         */
        void onComplete(int FlowNum);
    }

    /**
     * Message codes shared with worker threads through the event handler; startRecord() also posts
     * codes 10 to 12 as literals, so they have to stay equal to the record constants below.
     */
    protected static final int MSG_CMD = 1;
    protected static final int MSG_INFO = 3;
    protected static final int MSG_FLOW_LISTENER = 101;
    // vms
    protected static final int MSG_VMS_PLAY_PROGRESS = 4;
    protected static final int MSG_VIDEO_SIZE_CHANGE = 8; // 视频宽高发生变化时回调
    protected static final int MSG_PLAY_COMPLISH = 7;
    protected static final int MSG_PREPARED = 9;
    protected static final int MSG_TALK= 14;
    protected static final int MSG_TALK_ERROR = 15;
    protected static final int MSG_TALK_STOP = 16;
    // 录像回调
    protected static final int MSG_RECORD = 10;
    protected static final int MSG_RECORDING = 11;
    protected static final int MSG_RECORD_ERROR = 12;


    /**
     * Each message code is sent to its listener list on the looper thread; arg1 and arg2 carry the
     * values, and progress messages carry a VideoTimeInfo in obj.
     */
    private class EventHandler extends Handler {
        private MediaPlayer mMediaPlayer;

        public EventHandler(MediaPlayer mp, Looper looper) {
            super(looper);
            mMediaPlayer = mp;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CMD:
                    for (OnErrorListener listener : MediaPlayer.this.mErrorListener) {
                        listener.onError(mMediaPlayer, msg.arg1, msg.arg2);
                    }
                    break;
                case MSG_FLOW_LISTENER:
                    if (mOnFlowListenner != null && mOnFlowListenner.size() > 0) {
                        for (OnFlowNumListener listener : mOnFlowListenner) {
                            listener.onComplete(msg.arg2);
                        }
                    }
                    break;
                case MSG_INFO:
                    for (OnInfoListener listener : MediaPlayer.this.mInfoListener) {
                        listener.onInfo(mMediaPlayer, msg.arg1, msg.arg2);
                    }
                    break;
                case MSG_VMS_PLAY_PROGRESS:
                    for (OnProgressListener listener : MediaPlayer.this.mOnPregressListener) {
                        // obj is cast inside the loop, once per listener, so a progress message
                        // with no listeners never reads obj.
                        VideoTimeInfo info = (VideoTimeInfo) msg.obj;
                        listener.onProgress(mMediaPlayer, info.progress, info.time);
                    }
                    break;
                case MSG_PREPARED:
                    for (OnPreparedListener listener : MediaPlayer.this.mPreparedListener) {
                        listener.onPrepared(mMediaPlayer);
                    }
                    break;
                case MSG_PLAY_COMPLISH:
                    // Only the completion listeners are walked over a copy, so one of them may
                    // unregister itself inside onCompletion; changing any other list from inside
                    // its own callback would throw ConcurrentModificationException.
                    for (OnCompletionListener listener : new ArrayList<OnCompletionListener>(MediaPlayer.this.mCompletionListener)) {
                        listener.onCompletion(mMediaPlayer);
                    }
                    break;
                case MSG_VIDEO_SIZE_CHANGE:
                    for (OnVideoSizeChangedListener lisenter : MediaPlayer.this.mVideoSizeChangedListener) {
                        lisenter.onVideoSizeChanged(mMediaPlayer, msg.arg1, msg.arg2);
                    }
                    break;
                case MSG_RECORD:
                    for (RecordVideoListener lisenter : MediaPlayer.this.mVideoRecordListener) {
                        lisenter.onStartSuccess();
                    }
                    break;
                case MSG_RECORDING:
                    for (RecordVideoListener lisenter : MediaPlayer.this.mVideoRecordListener) {
                        lisenter.onRecord(msg.arg1);
                    }
                    break;
                case MSG_RECORD_ERROR:
                    for (RecordVideoListener lisenter : MediaPlayer.this.mVideoRecordListener) {
                        lisenter.onErr(msg.arg1);
                    }
                    break;


                case MSG_TALK:
                    for (OnTalkStartListener listener : MediaPlayer.this.mOnTalkLisenter) {
                        listener.onStartSuccess();
                    }
                    break;
                case MSG_TALK_ERROR:
                    for (OnTalkStartListener listener : MediaPlayer.this.mOnTalkLisenter) {
                        listener.onError(msg.arg1);
                    }
                    break;
                case MSG_TALK_STOP:
                    for (OnTalkStartListener listener : MediaPlayer.this.mOnTalkLisenter) {
                        listener.onStop();
                    }
                    break;

                default: {
                    // Codes with no case here are only logged and reach no listener.
                    Log.e(TAG, "Unknown message type " + msg.what);
                }
            }
        }
    }
}
