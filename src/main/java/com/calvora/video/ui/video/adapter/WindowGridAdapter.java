/*
 * Drives a fixed grid of video monitor windows, each held by an inner ViewHolder that owns one
 * MonitorWindowView and its overlay controls: add icon, loading spinner, recording dot and timer,
 * channel label and eight PTZ arrows. The grid layout calls createItem for each window, and every
 * holder created is kept in mHolderList so the adapter's bulk methods can pause, resume, stop or
 * query all windows at once. A holder starts live or playback video through play, shows a spinner
 * until the player reports progress through onInfo, and reports add, start and stop to the
 * WindowItemCallBack given at construction. A player error with no network pauses the window and
 * saves what it needs to restart, and the shared isNetworkNone flag changes how the next resume
 * behaves; other errors reset the window and show a toast. Keep-screen-on and keep-screen-off
 * events are posted on the EventBus as windows start and once all have stopped.
 */
package com.calvora.video.ui.video.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.util.SDKError;
import com.calvora.video.R;
import com.calvora.video.events.ScreenKeepOffEvent;
import com.calvora.video.events.ScreenKeepOnEvent;
import com.calvora.video.net.NetworkManager;
import com.calvora.video.utils.TimeUtils;
import com.calvora.video.utils.ToastUtils;
import com.calvora.video.widget.MarqueeText;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.WindowGridLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 窗口管理Adapter
 */

public class WindowGridAdapter implements WindowGridLayout.Adapter {
    /**
     * Receives the notifications from every holder. Holders call it without a null check, so the
     * constructor argument must not be null.
     */
    private WindowItemCallBack mCallBack;

    /**
     * createItem appends every holder it makes here. The bulk operations and each holder's
     * isAllStop iterate this list.
     */
    private List<ViewHolder> mHolderList = new ArrayList<>();

    public WindowGridAdapter(WindowItemCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getWindowCount() {
        // Fixed at nine, so getColumnCount and getRowCount both resolve to 3, giving a 3 by 3
        // grid.
        return 9;
    }

    @Override
    public int getColumnCount() {
        // The 2 branch applies only if getWindowCount stops returning 9.
        return (getWindowCount() == 9 ? 3 : 2);

    }

    @Override
    public int getRowCount() {
        return (getWindowCount() == 9 ? 3 : 2);
    }

    @Override
    public WindowGridLayout.ViewHolder createItem(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with attachToRoot false leaves it to the grid layout to add the view.
        View itemView = inflater.inflate(R.layout.list_item_window, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView, parent.getContext());
        // Tagging the item view with its holder is what lets getViewHolder recover the holder from
        // the view.
        viewHolder.getItemView().setTag(viewHolder);
        viewHolder.tvChannelName.setSelected(true);
        mHolderList.add(viewHolder);
        return viewHolder;
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        // Relies on the tag set in createItem. A view without a tag yields null, and a tag of
        // another type throws ClassCastException.
        return (ViewHolder) convertView.getTag();
    }

    /**
     * Returns the list itself, so changes made by callers affect every bulk operation.
     */
    public List<ViewHolder> getHolderList() {
        return mHolderList;
    }

    /**
     * One flag shared by all holders. A holder's onError sets it when the network state reads -1,
     * and resumeAll, resumePlayRealTime or resumePlayBack clear it.
     */
    private boolean isNetworkNone;

    public void resumeAll() {
        // After a no-network error, the first resumeAll only clears the flag and resumes nothing.
        // The paused windows are left for resumePlayRealTime or resumePlayBack to restart.
        if (isNetworkNone) {
            isNetworkNone = false;
            return;
        }
        for (ViewHolder holder : mHolderList
                ) {
            // Windows marked single-pause stay paused; only the others resume.
            if (!holder.wvMonitor.isSinglePause())
                holder.wvMonitor.resume();
        }
    }

    public void resumePlayRealTime() {
        for (ViewHolder holder : mHolderList) {
            // Only windows that still hold a channel restart, using the stream type saved in the
            // holder. The reset methods null the channel, so reset windows are skipped.
            if (holder.mChannel != null) {
                holder.resumePlayRealTime();
            }
        }
        isNetworkNone = false;
    }


    public void resumePlayBack() {
        for (ViewHolder holder : mHolderList) {
            // A playback restart needs a channel and a non-empty file list. It resumes from
            // mBeginTime, which onError moves to the last frame time on network loss.
            if (holder.mChannel != null && holder.mInfoList != null && !holder.mInfoList.isEmpty()) {
                holder.resumePlayBack();
            }
        }
        isNetworkNone = false;
    }

    public void pauseAll() {
        for (ViewHolder holder : mHolderList) {
            // Every window is paused, whatever its single-pause mark.
            holder.wvMonitor.pause();
            if (!holder.wvMonitor.isSinglePause())
                holder.wvMonitor.setSinglePause(false);
        }
    }

    public void stopAll() {
        for (ViewHolder holder : mHolderList) {
            // resetWindow clears each holder's saved channel, range and flags, and may post the
            // keep-off event.
            holder.resetWindow();
        }
    }

    public void stopAllWithoutTime() {
        for (ViewHolder holder : mHolderList) {
            // Same as stopAll, except each holder keeps its mBeginTime and mEndTime.
            holder.resetWindowWithoutTime();
        }
    }

    public boolean isPlaying() {
        for (ViewHolder holder : mHolderList
                ) {
            MonitorWindowView window = holder.getWindow();
            // Returns on the first playing window; an empty list gives false.
            if (window.isPlaying())
                return true;
        }
        return false;
    }

    public boolean isVideotape() {
        for (ViewHolder holder : mHolderList
                ) {
            MonitorWindowView window = holder.getWindow();
            if (window.isRecording())
                return true;
        }
        return false;
    }


    /**
     * Only the window views are updated; each holder's saved mStreamType keeps its old value.
     */
    public void setStreamTypeAll(int streamType) {
        for (ViewHolder holder : mHolderList) {
            holder.wvMonitor.setStreamType(streamType);
        }
    }

    /**
     * ViewHolder calls each method with the holder as argument: onAddChannel on an add-icon click,
     * onChannelStart from start, onAfterStart when onInfo gets 5, and onChannelStop from both
     * reset methods.
     */
    public interface WindowItemCallBack {
        void onAddChannel(ViewHolder holder);

        void onChannelStop(ViewHolder holder);

        void onChannelStart(ViewHolder holder);

        void onAfterStart(ViewHolder holder);
    }

    /**
     * A non-static inner class, so each holder reads and writes the adapter's mCallBack,
     * mHolderList and isNetworkNone. It is also the player callback passed to
     * MonitorWindowView.play and the click listener of the add icon.
     */
    public class ViewHolder extends WindowGridLayout.ViewHolder implements MonitorWindowView.PlayerCallBack, View.OnClickListener {
        @BindView(R.id.fl_monitor)
        FrameLayout mFrameLayout;
        @BindView(R.id.mv_monitor)
        MonitorWindowView wvMonitor;
        @BindView(R.id.iv_add_channel)
        ImageView ivAddChannel;
        @BindView(R.id.pb_loading)
        ProgressBar pbLoading;
        @BindView(R.id.dot_record)
        View dotView;
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        @BindView(R.id.img_ptz_up)
        ImageView imgPtzUp;
        @BindView(R.id.img_ptz_right_up)
        ImageView imgPtzRightUp;
        @BindView(R.id.img_ptz_right)
        ImageView imgPtzRight;
        @BindView(R.id.img_ptz_right_down)
        ImageView imgPtzRightDown;
        @BindView(R.id.img_ptz_down)
        ImageView imgPtzDown;
        @BindView(R.id.img_ptz_left_down)
        ImageView imgPtzLeftDown;
        @BindView(R.id.img_ptz_left)
        ImageView imgPtzLeft;
        @BindView(R.id.img_ptz_left_up)
        ImageView imgPtzLeftUp;
        @BindView(R.id.channel_name)
        public MarqueeText tvChannelName;


        private Context mContext;
        /**
         * Step value sent with every PTZ command; the constructor sets it to 7.
         */
        private int mPtzStep;

        /**
         * play saves mChannel, mStreamType and mInfoList so the resume methods can restart the
         * same stream. The reset methods clear them to null or -1.
         */
        private Channel mChannel;
        private int mStreamType;
        private List<VideoFileInfo> mInfoList;
        /**
         * Bounds of the playback range, public for callers to read. onError replaces mBeginTime
         * with the current frame time when it pauses playback.
         */
        public int mBeginTime;
        public long mEndTime;

        /**
         * -1 means no saved speed. onError stores the player's speed on network loss so playback
         * play can reapply it.
         */
        private float mSpeed = -1;

        /**
         * Audio state that onError captures, play reapplies after a restart, and the reset methods
         * clear.
         */
        private boolean mIsAudioAble;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            // Must run before any view field is touched below, since it fills those fields from
            // itemView.
            ButterKnife.bind(this, itemView);
            ivAddChannel.setOnClickListener(this);
            mPtzStep = 7;
            // A marquee scrolls only while the TextView is single-line and selected or focused. A
            // repeat limit of -1 keeps it scrolling without end.
            tvChannelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvChannelName.setSingleLine(true);
            tvChannelName.setSelected(true);
            tvChannelName.setFocusable(true);
            tvChannelName.setFocusableInTouchMode(true);
            tvChannelName.setMarqueeRepeatLimit(-1);
            initPtzControl();
        }

        /**
         * While false, taps on the add icon are ignored.
         */
        private boolean ableClick = true;

        public void setAbleClick(boolean able) {
            ableClick = able;
        }

        public void setPtzVisible(boolean show) {
            if (show) {
                imgPtzUp.setVisibility(View.VISIBLE);
                imgPtzRightUp.setVisibility(View.VISIBLE);
                imgPtzRight.setVisibility(View.VISIBLE);
                imgPtzRightDown.setVisibility(View.VISIBLE);
                imgPtzDown.setVisibility(View.VISIBLE);
                imgPtzLeftDown.setVisibility(View.VISIBLE);
                imgPtzLeft.setVisibility(View.VISIBLE);
                imgPtzLeftUp.setVisibility(View.VISIBLE);
            } else {
                imgPtzUp.setVisibility(View.GONE);
                imgPtzRightUp.setVisibility(View.GONE);
                imgPtzRight.setVisibility(View.GONE);
                imgPtzRightDown.setVisibility(View.GONE);
                imgPtzDown.setVisibility(View.GONE);
                imgPtzLeftDown.setVisibility(View.GONE);
                imgPtzLeft.setVisibility(View.GONE);
                imgPtzLeftUp.setVisibility(View.GONE);
            }

        }

        /**
         * Swaps all eight arrow backgrounds between the black and white drawable sets; visibility
         * is left unchanged.
         */
        public void setPtzStyleBlackOrWhite(boolean black) {
            if (black) {
                imgPtzUp.setBackground(mContext.getResources().getDrawable(R.drawable.up_black));
                imgPtzRightUp.setBackground(mContext.getResources().getDrawable(R.drawable.right_up_black));
                imgPtzRight.setBackground(mContext.getResources().getDrawable(R.drawable.right_black));
                imgPtzRightDown.setBackground(mContext.getResources().getDrawable(R.drawable.right_down_black));
                imgPtzDown.setBackground(mContext.getResources().getDrawable(R.drawable.down_black));
                imgPtzLeftDown.setBackground(mContext.getResources().getDrawable(R.drawable.left_down_black));
                imgPtzLeft.setBackground(mContext.getResources().getDrawable(R.drawable.left_black));
                imgPtzLeftUp.setBackground(mContext.getResources().getDrawable(R.drawable.left_up_black));
            } else {
                imgPtzUp.setBackground(mContext.getResources().getDrawable(R.drawable.up_white));
                imgPtzRightUp.setBackground(mContext.getResources().getDrawable(R.drawable.right_up_white));
                imgPtzRight.setBackground(mContext.getResources().getDrawable(R.drawable.right_white));
                imgPtzRightDown.setBackground(mContext.getResources().getDrawable(R.drawable.right_down_white));
                imgPtzDown.setBackground(mContext.getResources().getDrawable(R.drawable.down_white));
                imgPtzLeftDown.setBackground(mContext.getResources().getDrawable(R.drawable.left_down_white));
                imgPtzLeft.setBackground(mContext.getResources().getDrawable(R.drawable.left_white));
                imgPtzLeftUp.setBackground(mContext.getResources().getDrawable(R.drawable.left_up_white));
            }
        }

        private void initPtzControl() {
            // Each arrow works as press-and-hold. ACTION_DOWN sends that arrow's direction code
            // with mPtzStep, and ACTION_UP sends -1 with the same step. Returning true consumes
            // the gesture, so the view receives the matching ACTION_UP; other actions such as
            // ACTION_CANCEL send nothing.
            imgPtzUp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            getWindow().mController.ptzDirectControl(-1, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                        case MotionEvent.ACTION_DOWN:
                            getWindow().mController.ptzDirectControl(3, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                    }
                    return true;
                }

                // The completion callback does nothing with the error code.
                private void onFinish(int errorCode) {
                }
            });

            imgPtzRightUp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            getWindow().mController.ptzDirectControl(-1, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                        case MotionEvent.ACTION_DOWN:
                            // Same press-and-hold pattern; only the code sent on press differs.
                            getWindow().mController.ptzDirectControl(7, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                    }
                    return true;
                }

                private void onFinish(int errorCode) {

                }
            });

            imgPtzRight.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            // This arrow alone also logs its press and release.
                            Log.e("motion", "云台返回up");
                            getWindow().mController.ptzDirectControl(-1, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                        case MotionEvent.ACTION_DOWN:
                            Log.e("motion", "云台返回down");
                            getWindow().mController.ptzDirectControl(1, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                    }
                    return true;
                }

                private void onFinish(int errorCode) {

                }
            });

            imgPtzRightDown.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            getWindow().mController.ptzDirectControl(-1, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                        case MotionEvent.ACTION_DOWN:
                            getWindow().mController.ptzDirectControl(5, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                    }
                    return true;
                }

                private void onFinish(int errorCode) {

                }
            });

            imgPtzDown.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            getWindow().mController.ptzDirectControl(-1, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                        case MotionEvent.ACTION_DOWN:
                            getWindow().mController.ptzDirectControl(2, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                    }
                    return true;
                }

                private void onFinish(int errorCode) {

                }
            });

            imgPtzLeftDown.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            getWindow().mController.ptzDirectControl(-1, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                        case MotionEvent.ACTION_DOWN:
                            getWindow().mController.ptzDirectControl(4, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                    }
                    return true;
                }

                private void onFinish(int errorCode) {
                }
            });

            imgPtzLeft.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            getWindow().mController.ptzDirectControl(-1, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                        case MotionEvent.ACTION_DOWN:
                            getWindow().mController.ptzDirectControl(0, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                    }
                    return true;
                }

                private void onFinish(int errorCode) {
                }
            });

            imgPtzLeftUp.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            getWindow().mController.ptzDirectControl(-1, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                        case MotionEvent.ACTION_DOWN:
                            getWindow().mController.ptzDirectControl(6, mPtzStep, (errorCode) -> this.onFinish(errorCode));
                            break;
                    }
                    return true;
                }

                private void onFinish(int errorCode) {
                }
            });

        }

        @Override
        public void onClick(View v) {
            if (ableClick) {
                mCallBack.onAddChannel(this);
            }
        }

        public MonitorWindowView getWindow() {
            return wvMonitor;
        }

        private void resumePlayRealTime() {
            // Replays with isResume true, using the channel and stream type kept by the last live
            // play or refreshed by onError.
            play(mChannel, mStreamType, true);
        }

        private void resumePlayBack() {
            play(mChannel, mInfoList, mBeginTime, mEndTime, true);
        }

        public void setImgAddChannelVisible(boolean visible) {
            if (visible) {
                ivAddChannel.setVisibility(View.VISIBLE);
            } else {
                ivAddChannel.setVisibility(View.GONE);
            }
        }

        /**
         * Saves channel and stream type first so a later resume can replay them. channel must not
         * be null, since its name is read; an empty name hides the label. Audio is turned on right
         * away only if mIsAudioAble is set, which only onError does.
         */
        public void play(Channel channel, int streamType, boolean isResume) {
            mChannel = channel;
            mStreamType = streamType;
            wvMonitor.play(channel, streamType, this, isResume);
            if (!TextUtils.isEmpty(channel.getName())) {
                tvChannelName.setVisibility(View.VISIBLE);
                tvChannelName.setText(channel.getName());
            } else {
                tvChannelName.setVisibility(View.GONE);
            }
            start();
            if (mIsAudioAble) {
                wvMonitor.enableAudio(true);
            }
        }

        /**
         * Saves the channel, file list and range for resumePlayBack, then starts the window. If a
         * speed was saved (not -1), a Handler on the calling thread's looper reapplies it, and the
         * audio state, after 1000 ms; with no saved speed, audio is not re-enabled here.
         */
        public void play(Channel channel, List<VideoFileInfo> infoList, int beginTime, long endTime, boolean isResume) {
            mChannel = channel;
            mInfoList = infoList;
            mBeginTime = beginTime;
            mEndTime = endTime;
            wvMonitor.play(channel, this, infoList, beginTime, endTime,isResume);
            if (!TextUtils.isEmpty(channel.getName())) {
                tvChannelName.setVisibility(View.VISIBLE);
                tvChannelName.setText(channel.getName());
            } else {
                tvChannelName.setVisibility(View.GONE);
            }
            start();
            if (mSpeed != -1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        wvMonitor.mMediaPlayer.setSpeed(mSpeed);
                        if (mIsAudioAble)
                            wvMonitor.enableAudio(true);
                    }
                }, 1000);
            }
        }

        /**
         * The spinner shown here stays until onInfo reports 5. The method also tells the callback
         * and posts an EventBus event to keep the screen on.
         */
        private void start() {
            ivAddChannel.setVisibility(View.GONE);
            pbLoading.setVisibility(View.VISIBLE);
            mCallBack.onChannelStart(this);
            //设置屏幕常亮
            EventBus.getDefault().post(new ScreenKeepOnEvent());
        }

        /**
         * Runs the recording ticks on its own thread. timerStart creates it; timerCancel cancels
         * it and sets it to null.
         */
        Timer timer;
        /**
         * Count of timer ticks, one per 1000 ms. Each tick shows it and then adds one; timerCancel
         * resets it to 0.
         */
        public int TIME = 0;
        /**
         * Computed once when the holder is built, from TimeUtils.getTodayStartTime() divided by
         * 1000.
         */
        public long timeSelect = TimeUtils.getTodayStartTime() / 1000;

        public void timerStart() {
            // Each call makes a new Timer and replaces the stored reference.
            timer = new Timer();

            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    updateRecordTime(TIME);
                    TIME++;
                }
            };
            // Delay 0 and period 1000 ms: the first tick shows the current TIME at once, then TIME
            // grows by one each second.
            timer.schedule(task, 0, 1000);
        }

        public void timerCancel() {
            // Reset before cancelling so the next timerStart counts from 00:00:00.
            TIME = 0;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        public void stop() {
            wvMonitor.stop();
            ivAddChannel.setVisibility(View.VISIBLE);
        }

        public void showRecord() {
            dotView.setVisibility(View.VISIBLE);
            tvRecordTime.setVisibility(View.VISIBLE);
            tvRecordTime.setText("00:00:00");
        }

        /**
         * Splits a tick count into zero-padded hours, minutes and seconds. For TIME 3725: hour 1,
         * remainder 125, minute 2, second 5, shown as "01:02:05". Hours above 99 print more than
         * two digits.
         */
        public void updateRecordTime(int TIME) {
            String timeFormat;
            int hour = 0;
            int minute = 0;
            int second = 0;
            hour = TIME / 3600;
            minute = TIME - hour * 3600;
            second = minute;
            minute = minute / 60;
            second = second - minute * 60;

            timeFormat = (hour < 10 ? "0" + hour : hour + "") + ":" + (minute < 10 ? "0" + minute : minute + "") + ":" + (second < 10 ? "0" + second : second + "");
            // Called from the Timer thread, so the text change is posted to the view's UI thread.
            tvRecordTime.post(new Runnable() {
                @Override
                public void run() {
                    tvRecordTime.setText(timeFormat);
                }
            });
        }

        public void hideRecord() {
            dotView.setVisibility(View.GONE);
            tvRecordTime.setVisibility(View.GONE);
            tvRecordTime.setText("00:00:00");
        }

        public void resetWindow() {
            // Clears every saved field, including the playback range, so resumePlayRealTime and
            // resumePlayBack skip this window afterwards.
            mSpeed = -1;
            mChannel = null;
            mInfoList = null;
            mBeginTime = -1;
            mEndTime = -1;
            mStreamType = -1;
            mIsAudioAble = false;
            ivAddChannel.setVisibility(View.VISIBLE);
            wvMonitor.stop();
            dotView.setVisibility(View.GONE);
            tvRecordTime.setVisibility(View.GONE);
            pbLoading.setVisibility(View.GONE);
            mCallBack.onChannelStop(this);
            tvChannelName.setVisibility(View.GONE);
            // Keep-off is posted only when no window in the adapter is still playing.
            if (isAllStop()) {
                EventBus.getDefault().post(new ScreenKeepOffEvent());
            }
        }

        /**
         * Same as resetWindow, except mBeginTime and mEndTime keep their values.
         */
        public void resetWindowWithoutTime() {
            mSpeed = -1;
            mChannel = null;
            mInfoList = null;
            mStreamType = -1;
            mIsAudioAble = false;
            ivAddChannel.setVisibility(View.VISIBLE);
            wvMonitor.stop();
            dotView.setVisibility(View.GONE);
            tvRecordTime.setVisibility(View.GONE);
            pbLoading.setVisibility(View.GONE);
            mCallBack.onChannelStop(this);
            tvChannelName.setVisibility(View.GONE);
            if (isAllStop()) {
                EventBus.getDefault().post(new ScreenKeepOffEvent());
            }
        }

        private boolean isAllStop() {
            // Result is true only when the list is non-empty and no window reports playing. The
            // loop stops at the first playing window, and an empty list gives false.
            boolean allStop = false;
            for (int i = 0; i < mHolderList.size(); i++) {
                if (!mHolderList.get(i).getWindow().isPlaying()) {
                    allStop = true;
                } else {
                    allStop = false;
                    break;
                }
            }
            return allStop;
        }

        @Override
        public void onInfo(int what) {
            // Code 5 ends loading: the spinner is hidden and onAfterStart fires. Code 6 shows the
            // spinner again; other codes are ignored.
            if (what == 5) {
                pbLoading.setVisibility(View.GONE);
                mCallBack.onAfterStart(this);
            } else if (what == 6) {
                pbLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(int what, int errorCode) {
            // Network state -1 takes the pause-and-save path instead of a reset, so resumePlayBack
            // or resumePlayRealTime can restart the window later.
            if (NetworkManager.getInstance().getNetWorkState(mContext) == -1) {
                isNetworkNone = true;
                // Marking the window paused and single-pause is what makes resumeAll skip it.
                wvMonitor.mState = MonitorWindowView.STATE_PAUSED;
                wvMonitor.pause();
                wvMonitor.setSinglePause(true);
                // A non-empty file list means playback, so the current frame time (cast to int)
                // becomes the new begin time and the speed is kept. Otherwise the live stream type
                // is saved.
                if (mInfoList != null && !mInfoList.isEmpty()) {
                    mBeginTime = (int) wvMonitor.mMediaPlayer.getCurrentFrameTime();
                    mSpeed = wvMonitor.getSpeed();
                } else {
                    mStreamType = wvMonitor.getStreamType();
                }
                mIsAudioAble = wvMonitor.isAudioEnable();
            } else {
                // Any other error returns the window to its empty state. The SDK message for the
                // code is then shown as a titled toast, unless it contains the marker text checked
                // below, in which case the app's generic play-error string is shown.
                resetWindow();
                String desc = SDKError.getMsgByCode(errorCode);
                if (!desc.contains("错误码")) {
                    ToastUtils.showToast(wvMonitor.getContext(), desc, "视频播放错误");
                } else {
                    ToastUtils.showToast(wvMonitor.getContext(), wvMonitor.getResources().getString(R.string.vms_play_error));
                }
            }
        }
    }
}
