/*
 * Shows live or recorded video from a vendor SDK media player inside a texture view that can be
 * panned and pinch-zoomed, and forwards button presses and finger drags to a camera's pan-tilt
 * controller. The play overloads choose a stream controller and hand it to one shared player
 * through ensurePlayer, then call realPlay, which moves mState to preparing. The player calls back
 * into this view: info code 5 moves mState to playing, errors move it to error, and progress and
 * completion reach the playback callback. Pan offsets and zoom scale feed resetMatrix, which
 * rebuilds the view transform. stop, also run on detach, drops the player so the next play builds
 * a new one.
 */
package com.calvora.video.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import com.garroto.vmssdk.Controller.FrontVideoStreamController;
import com.garroto.vmssdk.Controller.RealVideoStreamController;
import com.garroto.vmssdk.Controller.ResourceController;
import com.garroto.vmssdk.Controller.TalkStreamContoller;
import com.garroto.vmssdk.Controller.VideoFileStreamController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.listener.ControlListener;
import com.garroto.vmssdk.listener.OnSnapshotListener;
import com.garroto.vmssdk.listener.RecordVideoListener;
import com.garroto.vmssdk.player.MediaPlayer;
import com.garroto.vmssdk.player.widget.TSTextureView;
import com.garroto.vmssdk.util.SDKError;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.video.base.StorageConstant;
import com.calvora.video.utils.DateUtils;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.utils.ScreenUtils;
import com.calvora.video.utils.TimeUtils;

import java.io.File;
import java.util.List;

public class MonitorWindowView extends TSTextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnProgressListener, ControlListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnFlowNumListener {

    private static final String TAG = "MonitorWindowView";

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    /**
     * Written only by this class's transitions and read by realPlay, pause and resume to decide
     * whether to act; it is public, so outside writes also change those decisions.
     */
    public int mState = STATE_IDLE;

    public static final int GESTURE_NORMAL = 0;
    public static final int GESTURE_PTZ_CONTROL = 1;
    public static final int GESTURE_ZOOM = 2;
    /**
     * Chooses what onTouchEvent does with touches; only setGestureMode changes it, and that method
     * builds the zoom detectors before zoom mode is used.
     */
    private int mGestureMode = GESTURE_NORMAL;

    public static final int STREAM_PRIMARY = 0;
    public static final int STREAM_AUXILIARY = 1;
    /**
     * stop puts this back to the auxiliary stream, and setStreamType compares against it to skip
     * needless restarts.
     */
    private int mStreamType = STREAM_AUXILIARY;

    //云台控制
    private static final float THRESHOLD_DISTANCE = ScreenUtils.dp2px(5f);
    public static final int PTZ_CONTROL_RESET = -1;
    public static final int PTZ_CONTROL_MINUS = 0;
    public static final int PTZ_CONTROL_PLUS = 1;
    /**
     * Last direction code sent during a drag, or reset when none is active, so a drag sends a
     * command only when its direction changes.
     */
    private byte mPtzType = PTZ_CONTROL_RESET;
    /**
     * Position of the previous touch event, not of the first touch: each move event replaces it,
     * so every direction is judged on that event's own step.
     */
    private float mStartX, mStartY;

    /**
     * Changes only when a player exists; with no player, setSpeed leaves this unchanged, so
     * getSpeed reports the last speed actually applied.
     */
    private float mSpeed = 1f;

    private PlayerCallBack mCallBack;
    private int mVideoWidth, mVideoHeight;

    /**
     * Pan offset in pixels, collected from scroll gestures; resetMatrix clamps the resulting
     * translation but does not write the clamped value back here.
     */
    private int mDistanceX, mDistanceY;
    private Matrix mMatrix = new Matrix();
    public MediaPlayer mMediaPlayer;
    public ResourceController mController;
    public boolean mRecording;
    private Resource mIVResource;
    private Resource mOAResource;

    private Channel mChannel;
    private List<VideoFileInfo> mVideoFileInfoList;

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    private PlayBackCallBack mPlayBackCallBack;
    private boolean isSinglePause;
    /**
     * Start of today from TimeUtils divided by 1000; timeOnProgress starts from the same value,
     * and none of these time, timer, file and request fields are read by this view itself.
     */
    public long timeSelect = TimeUtils.getTodayStartTime() / 1000;
    private long queryStartTime;
    private long queryEndTime;
    public long timeOnProgress = timeSelect;
    private boolean timerTaskStart;
    private File mFile;
    private boolean isCollectRequestFinished = true;

    public boolean isCollectRequestFinished() {
        return isCollectRequestFinished;
    }

    public void setCollectRequestFinished(boolean collectRequestFinished) {
        isCollectRequestFinished = collectRequestFinished;
    }

    public boolean isTimerTaskStart() {
        return timerTaskStart;
    }

    public void setTimerTaskStart(boolean timerTaskStart) {
        this.timerTaskStart = timerTaskStart;
    }

    public long getQueryStartTime() {
        return queryStartTime;
    }

    public void setQueryStartTime(long queryStartTime) {
        this.queryStartTime = queryStartTime;
    }

    public long getQueryEndTime() {
        return queryEndTime;
    }

    public void setQueryEndTime(long queryEndTime) {
        this.queryEndTime = queryEndTime;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File file) {
        mFile = file;
    }

    public MonitorWindowView(Context context) {
        this(context, null);
    }

    public MonitorWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonitorWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public Channel getChannel() {
        return mChannel;
    }

    public List<VideoFileInfo> getVideoFileInfoList() {
        return mVideoFileInfoList;
    }

    public ResourceController getResourceController() {
        return mController;
    }

    public int getState() {
        return mState;
    }

    public int getStreamType() {
        return mStreamType;
    }

    public interface PlayerCallBack {
        void onInfo(int state);

        void onError(int state, int extraMsg);
    }

    /**
     * Live play entry: it clears the IV and OA resources of any earlier channel first, so prePlay
     * sees only this channel's resources. When restart is true, playback restarts even if the
     * player is already preparing or playing.
     */
    public void play(Channel channel, int streamType, PlayerCallBack callBack, boolean restart) {
        mChannel = channel;
        mCallBack = callBack;
        mStreamType = streamType;
        mIVResource = null;
        mOAResource = null;
        getResourceAndPlay(channel, restart);
    }

    /**
     * A channel with no resources gets a default set built here, and the set is stored back on the
     * channel, so later plays of the same channel skip this branch.
     */
    private void getResourceAndPlay(Channel channel, boolean restart) {
        if (channel.getResources() != null && channel.getResources().length > 0) {
            prePlay(channel, restart);
        } else {
            // Nine entries, one per type, each carrying only the channel's puid; prePlay later
            // uses the IV, PTZ and OA entries.
            Resource[] resources = new Resource[9];
            resources[0] = new Resource();
            resources[0].setPuid(channel.getPuid());
            resources[0].setType("IV");
            resources[1] = new Resource();
            resources[1].setPuid(channel.getPuid());
            resources[1].setType("IA");
            resources[2] = new Resource();
            resources[2].setPuid(channel.getPuid());
            resources[2].setType("OV");
            resources[3] = new Resource();
            resources[3].setPuid(channel.getPuid());
            resources[3].setType("OA");
            resources[4] = new Resource();
            resources[4].setPuid(channel.getPuid());
            resources[4].setType("PTZ");
            resources[5] = new Resource();
            resources[5].setPuid(channel.getPuid());
            resources[5].setType("IDL");
            resources[6] = new Resource();
            resources[6].setPuid(channel.getPuid());
            resources[6].setType("ODL");
            resources[7] = new Resource();
            resources[7].setPuid(channel.getPuid());
            resources[7].setType("SG");
            resources[8] = new Resource();
            resources[8].setPuid(channel.getPuid());
            resources[8].setType("GPS");
            channel.setResources(resources);
            prePlay(channel, restart);
        }
    }

    private void prePlay(Channel channel, boolean restart) {
        Resource ptzResource = null;
        if (channel.getResources() == null) return;
        // If several resources share a type, the last one in the array wins.
        for (Resource resource : channel.getResources()) {
            if ("IV".equals(resource.getType())) {
                mIVResource = resource;
            } else if ("PTZ".equals(resource.getType())) {
                ptzResource = resource;
            } else if ("OA".equals(resource.getType())) {
                mOAResource = resource;
            }
        }
        // A new controller is made on each play, so PTZ commands always target the current
        // channel's PTZ resource.
        if (ptzResource != null) {
            mController = new ResourceController();
            mController.setResource(ptzResource);
        } else {
            mController = null;
        }
        // mController is null when this channel has no PTZ resource.
        if (mChannel != null && mController != null) {
            mController.setChannel(mChannel);
        }
        // Without an IV resource nothing plays and the caller gets SDKError.Failure with extra
        // code 4001; mController may still have been set above.
        if (mIVResource != null) {
            ensurePlayer();
            mMediaPlayer.setVideoSteamController(new RealVideoStreamController(mIVResource, mStreamType));

            realPlay(false, restart);
        } else if (mCallBack != null) {
            mCallBack.onError(SDKError.Failure.code(), 4001);
        }
    }

    /**
     * Sets no stream controller and leaves mChannel, mIVResource and mController as they were, so
     * the player plays with whatever controller it already has.
     */
    public void play(String resourceSession, int streamType, PlayerCallBack callBack, boolean restart) {
        mCallBack = callBack;
        mStreamType = streamType;
        ensurePlayer();
        realPlay(false, restart);
    }

    /**
     * Recorded playback of a list that must not be empty: get(0) throws on an empty list. The
     * range runs from the first file's begin time to the last file's end time, and it never forces
     * a restart.
     */
    public void play(Channel channel, PlayerCallBack callBack, List<VideoFileInfo> files) {
        mChannel = channel;
        mVideoFileInfoList = files;
        mCallBack = callBack;
        ensurePlayer();
        VideoFileStreamController controller = new VideoFileStreamController(files.get(0),
                files.get(0).getBeginTime(),
                files.get(files.size() - 1).getEndTime(),
                MonitorWindowView.STREAM_AUXILIARY);
        mMediaPlayer.setVideoSteamController(controller);
        realPlay(false, false);
    }

    public void play(Channel channel, PlayerCallBack callBack, List<VideoFileInfo> files
            , int beginTime, long endTime, boolean restart) {
        mChannel = channel;
        mVideoFileInfoList = files;
        mCallBack = callBack;
        ensurePlayer();
        // The stored "playback_source" value picks the controller: 0, also the default, uses the
        // file stream controller, and any other value uses the front controller. Both get the same
        // first file and time range.
        int playbackSource = PreferencesUtils.getInt(getContext(), "playback_source", 0);
        if (playbackSource == 0) {
            VideoFileStreamController controller = new VideoFileStreamController(files.get(0),
                    beginTime,
                    endTime,
                    MonitorWindowView.STREAM_AUXILIARY);
            mMediaPlayer.setVideoSteamController(controller);
        } else {
            FrontVideoStreamController controller = new FrontVideoStreamController(files.get(0),
                    beginTime,
                    endTime,
                    MonitorWindowView.STREAM_AUXILIARY);
            mMediaPlayer.setVideoSteamController(controller);
        }
        realPlay(false, restart);
    }

    /**
     * Only live playback restarts here, and only with an IV resource and a player; otherwise just
     * the field changes and the new type takes effect on the next live play.
     */
    public void setStreamType(int streamType) {
        if (mStreamType == streamType) return;
        mStreamType = streamType;
        if (mIVResource != null && mMediaPlayer != null) {
            mMediaPlayer.stop();
            mState = STATE_IDLE;
            mMediaPlayer.setVideoSteamController(new RealVideoStreamController(mIVResource, mStreamType));

            // The current audio setting is carried over, so switching streams does not mute or
            // unmute the video.
            realPlay(mMediaPlayer.isAudioEnable(), false);
        }
    }

    /**
     * This creates the player once, registering this view for every callback. Later calls only
     * stop the existing player so it can be reused with a new controller; the state goes back to
     * idle with it, so realPlay then plays the new controller.
     */
    private void ensurePlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setTextureView(this);
            mMediaPlayer.registerInfoListener(this);
            mMediaPlayer.registerErrorListener(this);
            mMediaPlayer.registerPreparedListener(this);
            mMediaPlayer.registerProgressListener(this);
            mMediaPlayer.registerCompletionListener(this);
            mMediaPlayer.registerFlowNumListener(this);
        } else {
            mMediaPlayer.stop();
            mState = STATE_IDLE;
        }
    }

    /**
     * Starts the player from idle, paused or error, or from any state when restart is true; a
     * second call while preparing or playing does nothing. For example, two taps on play give one
     * play() call unless restart is set.
     */
    private void realPlay(boolean openAudio, boolean restart) {
        if (null == mMediaPlayer) return;
        if (restart || (mState != STATE_PLAYING && mState != STATE_PREPARING)) {
            mMediaPlayer.play();
            // Audio is set after play, and the state becomes preparing until onInfo reports code
            // 5.
            mMediaPlayer.enableAudio(openAudio);
            mState = STATE_PREPARING;
        }
    }

    public void resume() {
        if (null != mMediaPlayer && mState == STATE_PAUSED) {
            this.mMediaPlayer.resume();
            // The current audio flag is applied again after resuming.
            this.mMediaPlayer.enableAudio(mMediaPlayer.isAudioEnable());
            mState = STATE_PLAYING;
        }
    }

    /**
     * Works only from playing, so a player that is still preparing cannot be paused and is left
     * preparing.
     */
    public void pause() {
        if (null != mMediaPlayer && mState == STATE_PLAYING) {
            this.mMediaPlayer.pause();
            mState = STATE_PAUSED;
        }
    }

    public boolean isSinglePause() {
        return isSinglePause;
    }

    public void setSinglePause(boolean singlePause) {
        isSinglePause = singlePause;
    }

    /**
     * This drops the player, so the next play builds a new one. It also resets the speed (while
     * the player is still assigned, so mSpeed follows) and the video size.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        mState = STATE_IDLE;
        mChannel = null;
        mController = null;
        setSpeed(1f);
        mMediaPlayer = null;
        mRecording = false;
        mStreamType = STREAM_AUXILIARY;
        setVideoSize(0, 0);
    }

    public void capture(int number, OnSnapshotListener listener) {
        if (null == mMediaPlayer) return;
        // One snapshot passes 1 as the second argument and a burst of more than one passes 100;
        // the images go to StorageConstant.IMAGE_DIR.
        mMediaPlayer.snapshot(number, number > 1 ? 100 : 1, StorageConstant.IMAGE_DIR, listener);
    }

    /**
     * Kept so stopRecord can unregister the same listener that startRecord registered.
     */
    RecordVideoListener mListener;

    public void startRecord(String fileName, RecordVideoListener listener) {
        if (null == mMediaPlayer) return;
        mListener = listener;
        mMediaPlayer.registerVideoRecordLisenter(listener);
        // The recording flag is set once startRecord returns; failures reported later through the
        // listener do not clear it.
        mMediaPlayer.startRecord(fileName, 0);
        mRecording = true;
    }

    public boolean stopRecord() {
        if (mRecording) {
            // The flag is cleared before stopping is tried, so a failed stop still reads as not
            // recording and a second call returns false.
            mRecording = false;
        } else {
            return false;
        }
        // Returns true only when a player existed and stopRecord did not throw.
        try {
            if (mMediaPlayer != null) {
                if (mListener != null) {
                    mMediaPlayer.unregisterVideoRecordLisenter(mListener);
                }
                mMediaPlayer.stopRecord();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /**
     * Focus, aperture and zoom all use the "cloud_terrace_step" preference (default 6) as the step
     * and report through onFinish; they do nothing when the channel had no PTZ resource.
     */
    public void setFocus(int code) {
        if (null == mController) return;
        mController.ptzFocusControl(code, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
    }

    public void setAperture(int code) {
        if (null == mController) return;
        mController.ptzApertureControl(code, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
    }

    public void setMultiple(int code) {
        if (null == mController) return;
        mController.ptzScaleControl(code, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
    }

    /**
     * The player is called only when the requested state differs from its current one.
     */
    public void enableAudio(boolean enable) {
        if (null != mMediaPlayer && enable != mMediaPlayer.isAudioEnable()) {
            this.mMediaPlayer.enableAudio(enable);
        }
    }

    public boolean isAudioEnable() {
        return null != mMediaPlayer && mMediaPlayer.isAudioEnable();
    }

    /**
     * The OA resource is set only by live play through prePlay, so talk cannot start after a
     * playback-only play.
     */
    public boolean startTalk() {
        if (mMediaPlayer == null || null == mChannel || mOAResource == null)
            return false;
        mMediaPlayer.startTalk(new TalkStreamContoller(mOAResource));
        return true;
    }

    public void stopTalk() {
        if (null == mMediaPlayer) return;
        mMediaPlayer.stopTalk();
    }

    public void setSpeed(float speed) {
        if (null != mMediaPlayer && mSpeed != speed) {
            mSpeed = speed;
            mMediaPlayer.setSpeed(speed);
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    /**
     * Maps an absolute time onto the player's offset across the concatenated files by adding the
     * lengths of files before the matching one. Files [100,200] and [300,400] with progress 350:
     * the first is skipped and adds 100, the second matches with offset 50, so seek(150).
     */
    public void seekTo(long progress) {
        if (mMediaPlayer == null || mVideoFileInfoList == null || mVideoFileInfoList.isEmpty()) return;
        int seekTo = 0;
        int num = mVideoFileInfoList.size();
        int pastFilesTotalTime = 0;
        for (int i = 0; i < num; i++) {
            VideoFileInfo fileInfo = mVideoFileInfoList.get(i);
            long fileBeginTime = fileInfo.getBeginTime();
            long fileEndTime = fileInfo.getEndTime();
            // Both file ends count as inside, so a time equal to one file's end and the next one's
            // begin lands in the earlier file.
            if (progress > fileEndTime || progress < fileBeginTime) {
                pastFilesTotalTime += (int) (fileEndTime - fileBeginTime);
                continue;
            }
            //现在处于第i个文件里
            seekTo = (int) (progress - fileBeginTime);
            // A time in a gap between files, or after the last, matches no file: all lengths add
            // up and the offset stays 0. With the files above, 250 seeks to 200, the end of all
            // files.
            break;
        }

        mMediaPlayer.seek(pastFilesTotalTime + seekTo);

    }

    public long getPlayTime() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentFrameTime();
    }

    /**
     * A null list gives 0; an empty list throws instead.
     */
    public long getBeginTime() {
        return mVideoFileInfoList == null ? 0 : mVideoFileInfoList.get(0).getBeginTime();
    }

    public long getEndTime() {
        return mVideoFileInfoList == null ? 0 : mVideoFileInfoList.get(mVideoFileInfoList.size() - 1).getEndTime();
    }

    public boolean isPlaying() {
        return null != mMediaPlayer && mMediaPlayer.isPlaying();
    }

    /**
     * Read from mState rather than the player, unlike isPlaying, which asks the player.
     */
    public boolean isPause() {
        return null != mMediaPlayer && mState == STATE_PAUSED;
    }

    /**
     * Switching to PTZ mode keeps any zoom and pan in place; only normal mode (or any unknown
     * value) clears them and rebuilds the transform.
     */
    public void setGestureMode(int mode) {
        mGestureMode = mode;
        if (mode == GESTURE_ZOOM) { //缩放模式
            ensureGestureDetector();
        } else if (mode == GESTURE_PTZ_CONTROL) { //云台控制模式

        } else {
            mScale = MIN_SCALE;
            mDistanceX = 0;
            mDistanceY = 0;
            resetMatrix();
        }
    }

    private GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        // GestureDetector reports distance as previous minus current position, so subtracting
        // moves the video the same way as the finger.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            mDistanceX -= distanceX;
            mDistanceY -= distanceY;
            resetMatrix();
            return true;
        }
    };

    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;
    private float mScale = MIN_SCALE;

    private ScaleGestureDetector.OnScaleGestureListener mOnScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The running scale is multiplied by the pinch factor and kept within 1 to 3; for
            // example 2.8 times 1.2 gives 3.36, which is stored as 3.
            float tempScale = mScale * detector.getScaleFactor();
            if (tempScale < MIN_SCALE) tempScale = MIN_SCALE;
            else if (tempScale > MAX_SCALE) {
                tempScale = MAX_SCALE;
            }

            mScale = tempScale;
            resetMatrix();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };

    /**
     * Each detector is created once and reused for later zoom sessions.
     */
    private void ensureGestureDetector() {
        if (null == mGestureDetector) {
            mGestureDetector = new GestureDetector(getContext(), mOnGestureListener);
        }

        if (null == mScaleGestureDetector) {
            mScaleGestureDetector = new ScaleGestureDetector(getContext(), mOnScaleGestureListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asked on every event so a scrolling parent does not take over drags and pinches meant
        // for panning, zooming or camera control.
        getParent().requestDisallowInterceptTouchEvent(true);//设置父View不来拦截子view的事件
        return super.dispatchTouchEvent(event);
    }

    public void moveVideoUp() {
        // The numeric codes 3, 0, 1, 2 and -1 are passed straight to the controller. Without one
        // (no PTZ resource, or the window stopped) a press does nothing.
        if (null == mController) return;
        mController.ptzDirectControl(3, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
    }

    public void moveVideoLeft() {
        if (null == mController) return;
        mController.ptzDirectControl(0, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
    }

    public void moveVideoRight() {
        if (null == mController) return;
        mController.ptzDirectControl(1, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
    }

    public void moveVideoBottom() {
        if (null == mController) return;
        mController.ptzDirectControl(2, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
    }

    public void moveVideoStop() {
        if (null == mController) return;
        mController.ptzDirectControl(-1, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
    }

    /**
     * Set once a drag has sent a direction, so lifting the finger sends a stop only when something
     * was moving.
     */
    private boolean mIsMove = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureMode == GESTURE_ZOOM) { //缩放模式
            // Because of the && short-circuit, the scale detector gets an event only when the
            // gesture detector reports it handled.
            return mGestureDetector.onTouchEvent(event) && mScaleGestureDetector.onTouchEvent(event);
        }

        // In PTZ mode with no controller, touches are not consumed and fall through to the final
        // return false.
        if (mGestureMode == GESTURE_PTZ_CONTROL && mController != null) { //云台模式//继续手指的移动方向进行持续转动
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartX = event.getX();
                    mStartY = event.getY();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Ends the drag: a stop command goes out only if a direction was sent, and the
                    // stored start is cleared.
                    mPtzType = PTZ_CONTROL_RESET;
                    if (mIsMove) {
                        mIsMove = false;
                        mController.ptzDirectControl(PTZ_CONTROL_RESET, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
                    }
                    mStartX = 0;
                    mStartY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float curX = event.getX();
                    float curY = event.getY();
                    // The step since the previous event is classified; a step of 5 dp or less on
                    // both axes gives reset, which sends nothing and keeps the current direction.
                    float distanceX = curX - mStartX;
                    float distanceY = curY - mStartY;
                    byte tempType = computePtzDirect(distanceX, distanceY);
                    // Only a new non-reset direction is sent, so one continuous drag sends one
                    // command per change of direction rather than one per event.
                    if (mPtzType != tempType && tempType != PTZ_CONTROL_RESET) {
                        mIsMove = true;
                        mController.ptzDirectControl(tempType, PreferencesUtils.getInt(getContext(), "cloud_terrace_step", 6), this);
                        mPtzType = tempType;
                    }
                    // Becomes the reference for the next move event.
                    mStartX = curX;
                    mStartY = curY;
                    break;
            }
            return true;
        }

        return false;
    }

    /**
     * Each axis counts only past THRESHOLD_DISTANCE (5 dp in pixels). In screen coordinates (Y
     * grows downward) the codes are: right 0, left 1, up 2, down 3, right-up 4, left-up 5,
     * right-down 6, left-down 7, and a step under the threshold on both axes gives reset. For
     * example, a step of (+10 dp, −2 dp) gives 0.
     */
    private byte computePtzDirect(float distanceX, float distanceY) {
        byte type = PTZ_CONTROL_RESET;
        if (distanceX > THRESHOLD_DISTANCE) {
            //说明是向右边拖动
            if (distanceY > THRESHOLD_DISTANCE) {
                //说明是向下拖动
                type = 6;
            } else if (distanceY < -THRESHOLD_DISTANCE) {
                //说明是向上拖动
                type = 4;
            } else {
                type = 0;
            }
        } else if (distanceX < -THRESHOLD_DISTANCE) {
            //说明是向左边拖动
            if (distanceY > THRESHOLD_DISTANCE) {
                type = 7;
            } else if (distanceY < -THRESHOLD_DISTANCE) {
                //说明是向上拖动
                type = 5;
            } else {
                type = 1;
            }
        } else {
            if (distanceY > THRESHOLD_DISTANCE) {
                //说明是向下拖动
                type = 3;
            } else if (distanceY < -THRESHOLD_DISTANCE) {
                //说明是向上拖动
                type = 2;
            } else {
                type = PTZ_CONTROL_RESET;
            }
        }
        return type;
    }

    /**
     * The player is told about this view again so that it renders onto the recreated texture.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        setSurface(new Surface(surface));
        if (null != mMediaPlayer) //纹理重新创建后重新设置MediaPlayer的渲染对象
            mMediaPlayer.setTextureView(this);
    }

    /**
     * Recomputes the transform from the player's stored video size so the picture keeps its aspect
     * and zoom after a resize.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (null != mMediaPlayer)
            setVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
    }

    /**
     * Returning true lets TextureView release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Overrides the base view so every size change, including the reset to 0 by 0 in stop,
     * rebuilds the transform.
     */
    @Override
    public void setVideoSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        resetMatrix();
    }

    /**
     * The transform is built as K·T·S, so a point is first scaled by S, then translated by T, then
     * scaled about the view centre by K. It is rebuilt from scratch on each pan, pinch, size
     * change or mode reset.
     */
    private void resetMatrix() {
        mMatrix.reset();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // With no pan, this translation centres a video-sized frame in the view.
        float centerX = mDistanceX + (viewWidth - mVideoWidth) / 2f;
        float centerY = mDistanceY + (viewHeight - mVideoHeight) / 2f;


        // The translation is clamped to a range whose width is the part of the video hidden by
        // zoom. For example, with view and video both 1000 wide at scale 2: the upper bound is
        // (1000−500)/2 = 250 and the lower bound is 250−500 = −250.
        float temp = (viewWidth - (mVideoWidth / mScale)) / 2;
        if (centerX > temp) centerX = temp;
        else {
            temp -= (mVideoWidth - (mVideoWidth / mScale));
            if (centerX < temp) centerX = temp;

        }

        // The same clamp is applied vertically, using heights.
        temp = (viewHeight - (mVideoHeight / mScale)) / 2;
        if (centerY > temp) centerY = temp;
        else {
            temp -= (mVideoHeight - (mVideoHeight / mScale));
            if (centerY < temp) centerY = temp;
        }

        mMatrix.preTranslate(centerX, centerY);
        // Converts the stretched texture content back to the video's own pixel size before it is
        // fitted.
        mMatrix.preScale(mVideoWidth / (float) viewWidth, mVideoHeight / (float) viewHeight);

        // The smaller of the two fit ratios is used, so the whole video fits with its aspect kept
        // and then zooms by mScale. For example, a view of 1000 by 500 and a video of 1920 by 1080
        // give about 0.521 and 0.463, so 0.463 is used and side bars appear.
        float originScaleX = mScale * (float) viewWidth / mVideoWidth;
        float originScaleY = mScale * (float) viewHeight / mVideoHeight;
        if (originScaleX >= originScaleY) {
            mMatrix.postScale(originScaleY, originScaleY, viewWidth / 2f, viewHeight / 2f);
        } else {
            mMatrix.postScale(originScaleX, originScaleX, viewWidth / 2f, viewHeight / 2f);
        }

        // postInvalidate also allows the redraw to be requested from a non-UI thread.
        setTransform(mMatrix);
        postInvalidate();
    }

    @Override
    public boolean onInfo(com.garroto.vmssdk.player.MediaPlayer mp, int what, int extra) {
        Log.d(TAG, "onInfo: what " + what + ";extra " + extra);
        // a player this window has stopped may still deliver what it queued: it is not this play's
        if (mp != mMediaPlayer) return true;
        // Code 5 is the only info code that moves the state to playing; every code, 5 included, is
        // passed on to the callback.
        if (what == 5) {
            mState = STATE_PLAYING;
        }
        if (mCallBack != null) mCallBack.onInfo(what);
        return true;
    }

    /**
     * Any error puts the window in the error state, which lets realPlay start again without a
     * restart flag.
     */
    @Override
    public boolean onError(com.garroto.vmssdk.player.MediaPlayer mp, int what, int extra) {
        mState = STATE_ERROR;
        if (mCallBack != null) mCallBack.onError(what, extra);
        Log.d(TAG, "onError: what " + what + ";extra " + extra);
        return false;
    }

    /**
     * The video size from the player sizes the transform from the first frame on.
     */
    @Override
    public void onPrepared(com.garroto.vmssdk.player.MediaPlayer mp) {
        setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
    }

    /**
     * Leaving the window stops playback and drops the player, so a view that is re-attached must
     * be played again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    //云台控制
    @Override
    public void onFinish(int code) {
        // Code 0 gives no message; any other code shows a toast with the SDK's text, or with a
        // fixed short failure text when that text contains the error-code marker.
        Log.d(TAG, "云台控制响应码:" + code);
        if (code != 0) {
            String msg = SDKError.getMsgByCode(code);
            if (msg.contains("错误码")) {
                Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Progress and completion go only to the playback callback, which is optional and can be
     * cleared at any time.
     */
    @Override
    public void onProgress(com.garroto.vmssdk.player.MediaPlayer mp, float speed, long time) {
        if (mPlayBackCallBack != null) {
            mPlayBackCallBack.onProgress(speed, time);
        }
    }

    public void setPlayBackCallBack(PlayBackCallBack callBack) {
        mPlayBackCallBack = callBack;
    }

    public void clearPlayBackCallBack() {
        mPlayBackCallBack = null;
    }

    public interface PlayBackCallBack {
        void onProgress(float speed, long time);

        void onCompletion();
    }

    @Override
    public void onCompletion(com.garroto.vmssdk.player.MediaPlayer mp) {
        if (mPlayBackCallBack != null) {
            mPlayBackCallBack.onCompletion();
        }
    }

    /**
     * Each call adds one to the counters for the current network type, whatever the argument. When
     * the stored day or month start differs from the current one, or is empty, the matching day or
     * month counters are zeroed first. For example, on the first call of a new day, flow_wifi_day
     * and flow_move_day start again from 0.
     */
    @Override
    public void onComplete(int flowNum) {
        String today_net = SharePreferenceUtils.getString(getContext(), "network_net", "");
        String today_time = SharePreferenceUtils.getString(getContext(), "today_start", "");
        String current_month_time = SharePreferenceUtils.getString(getContext(), "month_start", "");
        String currentTime = DateUtils.getTodayStartTime();
        String currentMonthTime = DateUtils.getMonthStartTime();
        int lastFlowTime = 0, currentFlowTime = 0;
        int lastFlowTimeMonth = 0, currentFlowTimeMonth = 0;
        int totalFlowTimeMove = 0;
        int totalFlowTimeWifi = 0;
        // 如果当前时间与上次时间不同，保存当前时间，并清零
        if (TextUtils.isEmpty(today_time) || !currentTime.equals(today_time)) {
            SharePreferenceUtils.save(getContext(), "today_start", currentTime);
            SharePreferenceUtils.save(getContext(), "flow_wifi_day", 0);
            SharePreferenceUtils.save(getContext(), "flow_move_day", 0);
        }

        if (TextUtils.isEmpty(current_month_time) || !currentMonthTime.equals(current_month_time)) {
            SharePreferenceUtils.save(getContext(), "month_start", currentMonthTime);
            SharePreferenceUtils.save(getContext(), "flow_wifi_month", 0);
            SharePreferenceUtils.save(getContext(), "flow_move_month", 0);
        }

        //读取流量
        currentFlowTime = SharePreferenceUtils.getInt(getContext(), "flow_wifi_day", 0);
        // The wifi counters go into the "current…" variables and the mobile counters into the
        // "last…" variables.
        currentFlowTimeMonth = SharePreferenceUtils.getInt(getContext(), "flow_wifi_month", 0);

        lastFlowTime = SharePreferenceUtils.getInt(getContext(), "flow_move_day", 0);
        lastFlowTimeMonth = SharePreferenceUtils.getInt(getContext(), "flow_move_month", 0);

        totalFlowTimeMove = SharePreferenceUtils.getInt(getContext(), "flow_move_total", 0);
        totalFlowTimeWifi = SharePreferenceUtils.getInt(getContext(), "flow_wifi_total", 0);
        // 按网络类型累加流量
        if (!TextUtils.isEmpty(today_net) && today_net.equals("1")) {
            // Network value "1" adds to the wifi total, day and month counters, and "2" adds to
            // the mobile ones; any other value, including empty, adds nothing.
            totalFlowTimeWifi++;
            currentFlowTime++;
            currentFlowTimeMonth++;
        } else if (!TextUtils.isEmpty(today_net) && today_net.equals("2")) {
            totalFlowTimeMove++;
            lastFlowTime++;
            lastFlowTimeMonth++;
        }

        // All six counters are written back on every call, including any that were just zeroed
        // above.
        SharePreferenceUtils.save(getContext(), "flow_wifi_total", totalFlowTimeWifi);
        SharePreferenceUtils.save(getContext(), "flow_wifi_day", currentFlowTime);
        SharePreferenceUtils.save(getContext(), "flow_wifi_month", currentFlowTimeMonth);
        SharePreferenceUtils.save(getContext(), "flow_move_total", totalFlowTimeMove);
        SharePreferenceUtils.save(getContext(), "flow_move_day", lastFlowTime);
        SharePreferenceUtils.save(getContext(), "flow_move_month", lastFlowTimeMonth);
    }
}
