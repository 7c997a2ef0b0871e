/*
 * Runs the playback screen: for the selected window it turns a picked day and time-of-day range
 * into a recording query, plays the files found and syncs the time ruler and controls. The range
 * is shared state: date (a day start in seconds) with startSecond and endSecond as offsets, which
 * getChannelResource adds to the holder's timeSelect before queryVideotapeListAndPlay runs.
 * onSelectedChanged copies a window's stored query range, speed and recording flag back into those
 * fields and controls. Local recording starts on an IO thread and is ended by the stop or delete
 * helpers, and EventBus events stop or replay windows.
 */
package com.calvora.video.ui.video.playback;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Controller.SessionController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.listener.RecordVideoListener;
import com.jess.arms.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.calvora.base.entity.AppStateEvent;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.widget.ChoicePop;
import com.calvora.video.R;
import com.calvora.video.R2;
import com.calvora.video.base.StorageConstant;
import com.calvora.video.events.CheckMoreBackEvent;
import com.calvora.video.events.DragRemoveWindowEvent;
import com.calvora.video.events.LoginOutEvent;
import com.calvora.video.events.NetworkBreakEvent;
import com.calvora.video.helper.PlayBean;
import com.calvora.video.helper.PlayHistoryHelper;
import com.calvora.video.manager.CheckVideotapeManager;
import com.calvora.video.ui.more.image.ImgManageActivity;
import com.calvora.video.ui.video.BaseVideoFragment;
import com.calvora.video.ui.video.BottomChooseWindowCountFragment;
import com.calvora.video.ui.video.TimePickerDialog;
import com.calvora.video.ui.video.adapter.WindowGridAdapter;
import com.calvora.video.ui.video.channel.ChannelPickerActivity;
import com.calvora.video.utils.DateUtils;
import com.calvora.video.utils.FileUtils;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.utils.SaveUtil;
import com.calvora.video.utils.TimeUtils;
import com.calvora.video.utils.ToastUtils;
import com.calvora.video.utils.UnisTimeUtils;
import com.calvora.video.widget.BottomTimePickerFragment;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.timerulerview.OnBarMoveListener;
import com.calvora.video.widget.timerulerview.TimeRulerView;
import com.calvora.video.widget.timerulerview.VideoTimeSelectView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayBackFragment extends BaseVideoFragment implements BaseVideoFragment.OnDragDeleteListener {

    /**
     * Request code that onPermissionsGranted checks before fetching clips.
     */
    private static final int REQUEST_RECORD_VIDEO = 400;
    public static final int REQUEST_TIME_PICK_CODE = 2000;

    /**
     * Landscape-only side speed group, looked up by id in onCreateView; its change listener is the
     * step that applies a speed to the window.
     */
    RadioGroup mRgVideoSpeed;
    @BindView(R2.id.tv_time_select)
    TextView mtvSelectTime;
    @BindView(R2.id.iv_video_start)
    ImageView mIvVideoStart;
    @BindView(R2.id.iv_video_stop)
    ImageView mIvVideoStop;
    @BindView(R2.id.iv_video_stop_all)
    ImageView mIvVideoStopAll;
    @BindView(R2.id.cb_video_speed)
    CheckBox mSpVideoSpeed;
    @BindView(R2.id.cb_record)
    CheckBox mCbRecord;
    @BindView(R2.id.cb_window_count)
    CheckBox mCbWindowCount;

    @BindView(R2.id.time_ruler_view)
    TimeRulerView mTimeRulerView;
    @BindView(R2.id.time_select_view)
    VideoTimeSelectView mTimeSelectView;

    public static long sTime;
    /**
     * Last speed picked through the radio group or the chooser: 0.25, 0.5, 1 or 2.
     */
    private float mVideoSpeed;
    private String[] mCountArray;
    /**
     * Disposable of the most recent startRecord subscription; the stop and delete helpers dispose
     * it, whichever window they act on.
     */
    private Disposable mDisposable;
    private BottomChooseWindowCountFragment bottomChooseWindowCountFragment;
    /**
     * Window that speed changes go to; set in onViewCreated and on every selection change.
     */
    private MonitorWindowView mNewWindow;
    private TextView mTvQueryDate;
    TextView mTvQuerySecondStart;
    TextView mTvQuerySecondEnd;
    /**
     * Query range as seconds after the day start, end inclusive; the defaults 0 and 86399 cover
     * 00:00:00 to 23:59:59.
     */
    long startSecond ;
    long endSecond ;
    /**
     * Start of the queried day in epoch seconds; onDateChange compares date + startSecond with the
     * current time.
     */
    private long date;
    /**
     * Labels for today's whole-day range, built by initSelectTime and shown when a selected window
     * has no stored query.
     */
    private String defaultDay;
    private String defaultStartSecond;
    private String defaultEndSecond;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playback, container, false);
        mRgVideoSpeed = view.findViewById(R.id.rg_playback_video_speed);
        mTvQueryDate = view.findViewById(R.id.tv_time_date);
        mTvQuerySecondStart = view.findViewById(R.id.tv_time_second_start);
        mTvQuerySecondEnd = view.findViewById(R.id.tv_time_second_end);
        // The dialog is shown first, then prefilled with the selected window's stored query start
        // when it has one (greater than 0); otherwise the dialog keeps its own default.
        mTvQueryDate.setOnClickListener(v -> {
            //点击选中的时间会是旧时间
            TimePickerDialog fragment = new TimePickerDialog();
            fragment.show(getChildFragmentManager(), "TimePickDialog");
            //设置旧的时间
            WindowGridAdapter.ViewHolder selectedItem = getSelectedItem();

            if (selectedItem.getWindow().getQueryStartTime() > 0) {
                fragment.setOldTime(selectedItem.getWindow().getQueryStartTime());
            }
            // The picked day is in seconds (it is multiplied by 1000 for display) and goes into
            // date, the holder, the window and the day selector, then onDateChange re-queries if
            // the window already played something.
            fragment.setOnTimeChooseListener(time -> {
                date = time;
                // the window's day, as the day selector sets it, is what its query reads
                selectedItem.timeSelect = time;
                selectedItem.getWindow().timeSelect = time;
                mTimeSelectView.setTime(time);
                String s = TimeUtils.stampToDateOnlyDate(time * 1000L);
                mTvQueryDate.setText(s);
                onDateChange();
            });

        });

        // Prefills the picker from startSecond split into hour and minute, e.g. 5430 s gives hour
        // 1 and minute 30 (5430 - 3600 = 1830, then / 60 = 30).
        mTvQuerySecondStart.setOnClickListener(v -> {
            //点击选中的时间会是旧时间
            BottomTimePickerFragment fragment = new BottomTimePickerFragment();
            fragment.setHour((int) (startSecond / 3600));
            fragment.setMinu((int) ((startSecond - ((startSecond / 3600) * 3600)) / 60));
            fragment.setListener(new BottomTimePickerFragment.OnTimePickListener() {
                @Override
                public void onTimePickListener(int hour, int minu) {
                    // The start lands on a whole minute; each label part is padded to two digits,
                    // so hour 9 and minute 5 show as 09:05:00.
                    startSecond = hour * 3600 + minu * 60;
                    String showHour = hour + "";
                    String showMin = minu + "";
                    if (hour < 10) {
                        showHour = 0 + "" + hour;
                    }
                    if (minu < 10) {
                        showMin = "0" + showMin;
                    }
                    mTvQuerySecondStart.setText(showHour + ":" + showMin + ":00");
                    // A start past the end drags the end to the last second of the same minute,
                    // e.g. start 02:15 (8100) against end 01:00:59 (3659) moves the end to 8159,
                    // shown as 02:15:59.
                    if (startSecond > endSecond) {
                        endSecond = startSecond + 59;
                        mTvQuerySecondEnd.setText(showHour + ":" + showMin + ":59");

                    }
                    onDateChange();
                }

                @Override
                public void onCancel() {
                }
            });
            fragment.show(getChildFragmentManager(), "BottomTimePickerFragment");
        });


        // Same split as the start picker, applied to endSecond; the :59 seconds part is dropped by
        // the integer division.
        mTvQuerySecondEnd.setOnClickListener(v -> {
            //点击选中的时间会是旧时间
            BottomTimePickerFragment fragment = new BottomTimePickerFragment();
            long sec = endSecond / 3600;
            fragment.setHour((int) sec);
            fragment.setMinu((int) ((endSecond - ((sec) * 3600)) / 60));
            fragment.setListener(new BottomTimePickerFragment.OnTimePickListener() {
                @Override
                public void onTimePickListener(int hour, int minu) {
                    // The end is stored as the last second of the picked minute, matching its :59
                    // label.
                    endSecond = hour * 3600 + minu * 60 + 59;
                    String showHour = hour + "";
                    String showMin = minu + "";
                    if (hour < 10) {
                        showHour = 0 + "" + hour;
                    }
                    if (minu < 10) {
                        showMin = "0" + showMin;
                    }
                    mTvQuerySecondEnd.setText(showHour + ":" + showMin + ":59");
                    // An end before the start pulls the start back to the first second of the same
                    // minute, so start stays below end.
                    if (endSecond < startSecond) {
                        startSecond = hour * 3600 + minu * 60;
                        mTvQuerySecondStart.setText(showHour + ":" + showMin + ":00");
                    }
                    onDateChange();
                }

                @Override
                public void onCancel() {
                }
            });
            fragment.show(getChildFragmentManager(), "BottomTimePickerFragment");
        });


        return view;
    }

    /**
     * Mirrors the newly selected window onto the shared controls and range fields after the base
     * class has handled the switch.
     */
    @Override
    protected void onSelectedChanged(MonitorWindowView oldWindow, MonitorWindowView newWindow) {
        super.onSelectedChanged(oldWindow, newWindow);
        mNewWindow = newWindow;
        final boolean playing = newWindow.isPlaying();
        // A window without a channel gets start and stop disabled; the stop-all button keeps
        // whatever state it had.
        if (newWindow.getChannel() != null) {
            mIvVideoStart.setEnabled(true);
            mIvVideoStart.setSelected(playing);
            mIvVideoStop.setEnabled(true);
            mIvVideoStopAll.setEnabled(true);
        } else {
            mIvVideoStart.setEnabled(false);
            mIvVideoStop.setEnabled(false);
        }
        mCbRecord.setChecked(newWindow.isRecording());
        mTimeSelectView.setTime(newWindow.timeSelect);
        resetTimeRulerOnChangeSelect(newWindow);


        changeSpeedView((newWindow.getSpeed()));

        // A stored query start means the window played a range, so labels and offsets are rebuilt
        // from it, e.g. timeSelect T with query range T+3600 to T+7259 gives startSecond 3600 and
        // endSecond 7259. Otherwise the pickers fall back to today's whole day.
        if (newWindow.getQueryStartTime() > 0) {
            String stampToDateOnlyDate = TimeUtils.stampToDateOnlyDate(newWindow.getQueryStartTime() * 1000L);
            String stringSecondStart = UnisTimeUtils.stampToSecond(newWindow.getQueryStartTime() * 1000L);
            String stringSecondEnd = UnisTimeUtils.stampToSecond(newWindow.getQueryEndTime() * 1000L);
            mTvQueryDate.setText(stampToDateOnlyDate);
            mTvQuerySecondStart.setText(stringSecondStart);
            mTvQuerySecondEnd.setText(stringSecondEnd);
            date = newWindow.timeSelect;
            startSecond = newWindow.getQueryStartTime() - newWindow.timeSelect;
            endSecond = newWindow.getQueryEndTime() - newWindow.timeSelect;
        } else {
            mTvQueryDate.setText(defaultDay);
            mTvQuerySecondStart.setText(defaultStartSecond);
            mTvQuerySecondEnd.setText(defaultEndSecond);
            date = TimeUtils.getTodayStartTime() / 1000;
            startSecond = 0;
            endSecond = (3600 * 24) - 1;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDragDeleteListener(this);
        initSelectTime();
        // Runs for every checked change, including ones made by code. A speed change needs the
        // selected window playing or paused, else the group is put back to 1x; while recording the
        // change is refused with a toast and the window keeps its speed.
        mRgVideoSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!mNewWindow.isPlaying() && !getSelectedWindow().isPlaying() && !getSelectedWindow().isPause()) {
                    Toast.makeText(getContext(), "没有视频正在播放", Toast.LENGTH_SHORT).show();
                    mRgVideoSpeed.check(R.id.rb_playback_speed_1x);
                    return;
                }
                if (getSelectedItem().getWindow().isRecording()) {
                    Toast.makeText(getContext(), "录像过程中无法切换播放速度", Toast.LENGTH_SHORT).show();
                    return;
                }

                hideMenuDelay();
                changeSpeedById(checkedId);
            }
        });
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            showPortrait();
        } else {
            showLandscape();
        }
        // Start, stop and stop-all stay disabled until onSelectedChanged or onChannelStart finds a
        // channel.
        mIvVideoStart.setEnabled(false);
        mIvVideoStop.setEnabled(false);
        mIvVideoStopAll.setEnabled(false);
        mCountArray = getResources().getStringArray(R.array.spinner_window_count);
        mNewWindow = getSelectedWindow();
        // With a live session, the channels remembered by CheckVideotapeManager are queried and
        // played again.
        if (SessionController.getGlSession() != null) {
            refreshWindow(CheckVideotapeManager.getInstance().getPlayingList());
        }
        initTimeSelectView();

    }

    /**
     * Wires the ruler and the day selector: ruler drags end in judgeTimeSelectAndPlayFromDrag, and
     * a range from the day selector re-queries the selected window.
     */
    private void initTimeSelectView() {
        long todayStartTime = TimeUtils.getTodayStartTime();
        // The ruler works in milliseconds, while windows keep their times in seconds.
        mTimeRulerView.setCurrentTimeMillis(todayStartTime);
        mTimeRulerView.setOnBarMoveListener(new OnBarMoveListener() {
            @Override
            public void onDragBar(boolean canMove, long mCurrentTimeMillis) {
                String s = UnisTimeUtils.stampToSecond(mCurrentTimeMillis);
                mtvSelectTime.setText(s);
            }

            @Override
            public void onBarMoving(long mCurrentTimeMillis) {
                String s = UnisTimeUtils.stampToSecond(mCurrentTimeMillis);
                mtvSelectTime.setText(s);
            }

            @Override
            public void onBarMoveFinish(long mCurrentTimeMillis) {
                judgeTimeSelectAndPlayFromDrag(mCurrentTimeMillis);
            }

            @Override
            public void onMaxScale() {

            }

            @Override
            public void onMinScale() {

            }

            // Dragging past either end of the ruler plays from that edge, with the same snapping
            // to recorded files as a normal drag.
            @Override
            public void onMoveExceedStartTime(long startTime) {
                String s = UnisTimeUtils.stampToSecond(startTime);
                mtvSelectTime.setText(s);
                judgeTimeSelectAndPlayFromDrag(startTime);
            }

            @Override
            public void onMoveExceedEndTime(long endTime) {
                String s = UnisTimeUtils.stampToSecond(endTime);
                mtvSelectTime.setText(s);
                judgeTimeSelectAndPlayFromDrag(endTime);
            }

            @Override
            public void onPlayingTime(int playingTime) {
                // Each tick advances timeOnProgress by one second on every playing window that has
                // a channel; the playingTime argument is not read.
                for (int i = 0; i < mWindowGridLayout.getChildCount(); i++) {
                    WindowGridAdapter.ViewHolder holder = (WindowGridAdapter.ViewHolder) mWindowGridLayout.getChildAt(i).getTag();
                    if (!holder.getWindow().isPlaying()) {
                        continue;
                    }
                    if (holder.getWindow().getChannel() == null) {
                        continue;
                    }
                    MonitorWindowView window = holder.getWindow();
                    window.timeOnProgress += 1;
                    long timeOnProgress = window.timeOnProgress;
                    if (window.getChannel() == null) {
                        return;
                    }
                    List<VideoFileInfo> videoFileInfos = window.getChannel().getVideoFileInfos();
                    if (videoFileInfos == null) {
                        continue;
                    }

                    // Files are walked in list order: a position at or before a file's begin jumps
                    // to that begin, skipping a gap, and a position inside a file stays. E.g.
                    // files 100-200 and 300-400 with progress 201 gives 300; a position past every
                    // file is left unchanged.
                    for (VideoFileInfo videoFileInfo : videoFileInfos) {
                        if (timeOnProgress <= videoFileInfo.getBeginTime()) {
                            timeOnProgress = videoFileInfo.getBeginTime();
                            window.timeOnProgress =timeOnProgress;
                            break;
                        }
                        if (timeOnProgress > videoFileInfo.getBeginTime() && timeOnProgress < videoFileInfo.getEndTime()) {
                            break;
                        }
                    }
                }
            }
        });

        // A range from the day selector becomes the window's timeSelect, stops current playback
        // and queries start to end as given, without the picker offsets.
        mTimeSelectView.setOnListenTimeChange((start, end) -> {
            WindowGridAdapter.ViewHolder selectedItem = getSelectedItem();
            Channel channel = selectedItem.getWindow().getChannel();
            selectedItem.timeSelect = start;
            selectedItem.getWindow().timeSelect = start;
            if (selectedItem.getWindow().isPlaying()) {
                selectedItem.stop();
            }
            if (channel != null) {
                if (channel.getResources() == null) {
                    createResource(channel);
                }
                queryVideotapeListAndPlay(channel, start, end, selectedItem.getWindow(), selectedItem);
            }
        });

    }

    /**
     * A playing window shows its progress (seconds times 1000) and its file slots with dragging
     * on; an idle window shows its day start, a zero label and no slots, with dragging off.
     */
    private void resetTimeRulerOnChangeSelect(MonitorWindowView newWindow) {
        if (newWindow.isPlaying()) {
            String s = UnisTimeUtils.stampToSecond(newWindow.timeOnProgress * 1000L);
            LogUtils.debugInfo("切换之后的进度条显示" + s);
            mtvSelectTime.setText(s);
            mTimeRulerView.setCurrentTimeMillis(newWindow.timeOnProgress * 1000L);
            mTimeRulerView.setTimeSlots(newWindow.getVideoFileInfoList(), newWindow.timeSelect);
            mTimeRulerView.invalidate();
            mTimeRulerView.openMove();
        } else {
            mTimeRulerView.closeMove();
            long mTempTime = newWindow.timeSelect;
            mTimeRulerView.setCurrentTimeMillis(mTempTime * 1000L);
            runOnUiThread(() -> mtvSelectTime.setText("00:00:00"));
            mTimeRulerView.setVedioTimeSlot(new ArrayList<>());
            mTimeRulerView.invalidate();
        }
    }

    /**
     * Same idle view as in resetTimeRulerOnChangeSelect, read from the selected holder's
     * timeSelect; onChannelStop calls it.
     */
    private void resetTimeRulerOnStop() {
        mTimeRulerView.closeMove();
        long select = getSelectedItem().timeSelect;
        mTimeRulerView.setCurrentTimeMillis(select * 1000L);
        runOnUiThread(() -> mtvSelectTime.setText("00:00:00"));
        mTimeRulerView.setVedioTimeSlot(new ArrayList<>());
        mTimeRulerView.invalidate();
    }

    @OnClick({R2.id.iv_video_start, R2.id.iv_video_stop, R2.id.cb_video_speed, R2.id.iv_full_screen, R2.id.iv_video_stop_all})
    void onViewClicked(View view) {
        // Every branch works on the holder selected at click time, and each branch except the
        // speed button logs a videoClick analytics event.
        final WindowGridAdapter.ViewHolder holder = getSelectedItem();
        final int id = view.getId();
        if (id == R.id.iv_video_start) {
            MonitorWindowView window = holder.getWindow();

            // Play/pause toggles on the window state; any state other than playing or paused does
            // nothing here.
            if (window.getState() == MonitorWindowView.STATE_PLAYING) {
                Map<String, Object> map = new HashMap<>();
                map.put("Playback", "暂停");
                MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                // Pausing during a recording needs confirmation and discards the file through
                // deleteRecord; cancel re-checks the record box. The confirm branch acts only
                // while the record box is checked.
                if (getSelectedWindow().isRecording()) {
                    DialogUtil.showChoicePop(getActivity(), "暂停后，将无法保存录像文件", "录像中，是否确认暂停播放", new ChoicePop.choicePopListener() {
                        @Override
                        public void onConfirm() {
                            if (mCbRecord.isChecked()) {
                                mCbRecord.setChecked(false);
                                deleteRecord();
                                mIvVideoStart.setSelected(false);
                                window.pause();
                                window.setSinglePause(true);
                            }
                        }

                        @Override
                        public void onCancel() {
                            mCbRecord.setChecked(true);
                        }
                    });
                } else {
                    // With no recording running, pause just clears the record box.
                    if (mCbRecord.isChecked()) {
                        mCbRecord.setChecked(false);
                    }
                    mIvVideoStart.setSelected(false);
                    window.pause();
                    window.setSinglePause(true);
                }
            } else if (window.getState() == MonitorWindowView.STATE_PAUSED) {
                Map<String, Object> map = new HashMap<>();
                map.put("Playback", "暂停恢复");
                MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                mIvVideoStart.setSelected(true);
                window.resume();
                window.setSinglePause(false);
            }
        } else if (id == R.id.iv_full_screen) {
            Map<String, Object> map = new HashMap<>();
            map.put("Playback", "全屏");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            changeFullScreen();
        } else if (id == R.id.iv_video_stop) {
            Map<String, Object> map = new HashMap<>();
            map.put("Playback", "停止播放");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            // Stopping resets speed to 1x on both the window and the radio group before
            // resetWindow; during a recording the same confirmation as pause discards the file
            // first.
            if (getSelectedWindow().isRecording()) {
                DialogUtil.showChoicePop(getActivity(), "停止后，将无法保存录像文件", "录像中，是否确认停止播放", new ChoicePop.choicePopListener() {
                    @Override
                    public void onConfirm() {
                        if (mCbRecord.isChecked()) {
                            mCbRecord.setChecked(false);
                            deleteRecord();
                            mIvVideoStart.setSelected(false);
                            getSelectedWindow().setSpeed(1.0f);
                            mRgVideoSpeed.check(R.id.rb_playback_speed_1x);
                            holder.resetWindow();
                        }
                    }

                    @Override
                    public void onCancel() {
                        mCbRecord.setChecked(true);
                    }
                });
            } else {
                if (mCbRecord.isChecked()) {
                    mCbRecord.setChecked(false);
                }
                // The non-recording path also clears the audio and enlarge boxes.
                if (mCbAudio.isChecked()) {
                    mCbAudio.setChecked(false);
                }
                if (mCbEnlarge.isChecked()) {
                    mCbEnlarge.setChecked(false);
                }
                getSelectedWindow().setSpeed(1.0f);
                mRgVideoSpeed.check(R.id.rb_playback_speed_1x);
                holder.resetWindow();
            }
        } else if (id == R.id.cb_video_speed) {
            // The bottom speed chooser opens only for a playing or paused window that is not
            // recording; otherwise the checkbox is cleared again.
            if (!getSelectedWindow().isPause() && !getSelectedItem().getWindow().isPlaying()) {
                mSpVideoSpeed.setChecked(false);
                ToastUtils.showToast(getContext(), "没有视频正在播放");
                return;
            }
            if (getSelectedItem().getWindow().isRecording()) {
                mSpVideoSpeed.setChecked(false);
                ToastUtils.showToast(getContext(), "录像过程中无法切换播放速度");
                return;
            }
            showVideoSpeedSpinner(-1, true);
        } else if (id == R.id.iv_video_stop_all) {
            Map<String, Object> map = new HashMap<>();
            map.put("Playback", "停止全部播放");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            // isVideotape is true while some window records, so stop-all asks first and, on
            // confirm, discards every recording with deleteAllRecord.
            if (mAdapter != null && mAdapter.isVideotape()) {
                DialogUtil.showChoicePop(getActivity(), "停止后，将无法保存录像文件", "当前有窗口正在录像中，是否确认停止播放", new ChoicePop.choicePopListener() {
                    @Override
                    public void onConfirm() {
                        deleteAllRecord();
                        mAdapter.stopAll();

                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } else {
                mAdapter.stopAll();
            }
        }

    }

    @OnCheckedChanged(R2.id.cb_window_count)
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only checking the box opens the count chooser; its cancel unchecks the box, so the next
        // tap opens it again.
        final int id = buttonView.getId();
        if (id == R.id.cb_window_count) {
            if (isChecked) {
                showWindowCountSpinner();
            }
        }
    }

    /**
     * Full screen means a single window in landscape, with the landscape record icon.
     */
    private void changeFullScreen() {
        switchWindowCount(1);
        mScreenOrientation = ScreenOrientation.LANDSCAPE;
        showLandscape();
        switchIconControl(false);
    }

    private void showWindowCountSpinner() {
        bottomChooseWindowCountFragment = new BottomChooseWindowCountFragment();
        bottomChooseWindowCountFragment.initCount(mWindowGridLayout.getWindowCount());
        bottomChooseWindowCountFragment.setListener(new BottomChooseWindowCountFragment.OnWindowCountChooseListener() {
            @Override
            public void onWindowCountChosen(int count) {
                Map<String, Object> map = new HashMap<>();
                map.put("PChange", String.format("%dP", (count)));
                MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                switchWindowCount(count);
            }

            @Override
            public void onCancel() {
                mCbWindowCount.setChecked(false);
            }
        });
        bottomChooseWindowCountFragment.show(getChildFragmentManager(), "BottomChooseWindowCountFragment");
    }

    /**
     * Labels the count box from mCountArray entries 0, 1 and 2 for 1, 4 and 9 windows; any other
     * count keeps the old label.
     */
    @Override
    protected void switchWindowCount(int count) {
        super.switchWindowCount(count);
        if (count == 1) {
            setPicIndex();
            mCbWindowCount.setText(mCountArray[0]);
        } else if (count == 4) {
            mCbWindowCount.setText(mCountArray[1]);
        } else if (count == 9) {
            mCbWindowCount.setText(mCountArray[2]);
        }
    }

    /**
     * cb_record 点击监听
     */
    @OnClick(R2.id.cb_record)
    void onRecord() {
        // The CheckBox has already toggled when this runs, so each refusal unchecks it again.
        // Recording needs a channel, 1x speed while playing, and a window that is not paused.
        if (getSelectedWindow().getChannel() == null) {
            Toast.makeText(getContext(), R.string.empty_video, Toast.LENGTH_SHORT).show();
            mCbRecord.setChecked(false);
            return;
        } else if (getSelectedItem().getWindow().isPlaying() && getSelectedItem().getWindow().getSpeed() != 1.0f) {
            ToastUtils.showToast(getContext(), "请先切换至正常播放速度");
            mCbRecord.setChecked(false);
            return;
        } else if (getSelectedItem().getWindow().getState() == MonitorWindowView.STATE_PAUSED) {
            ToastUtils.showToast(getContext(), "请先将视频暂停状态切换至播放");
            mCbRecord.setChecked(false);
            return;
        }
        // The new checked state picks the action: checked starts a recording, unchecked stops it
        // and keeps or drops the file.
        if (mCbRecord.isChecked()) {
            Map<String, Object> map = new HashMap<>();
            map.put("Playback", "录像");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            startRecord();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("Playback", "停止录像");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            stopRecord();
        }
    }

    /**
     * Creates the output file and starts the SDK recording on an IO thread, with results observed
     * on the main thread. The file name is the current time in DateUtils.TIME_FORMAT plus .mp4.
     */
    private void startRecord() {
        final WindowGridAdapter.ViewHolder holder = getSelectedItem();
        if (holder.getWindow().getChannel() == null) {
            ToastUtils.showToast(getContext(), R.string.empty_video);
            mCbRecord.setChecked(false);
            return;
        }
        // Failing to make the directory or the file, and SDK onErr codes, all reach the observer's
        // onError through this emitter.
        Observable.create((ObservableOnSubscribe<Integer>) e -> {
            File mDir = new File(StorageConstant.VIDEO_DIR);
            if (!mDir.exists() && !mDir.mkdirs()) {
                e.onError(new Throwable(getString(R.string.vms_record_error)));
                return;
            }
            File mFile = new File(mDir, DateUtils.TIME_FORMAT.format(new Date()) + ".mp4");
            if (!mFile.createNewFile()) {
                e.onError(new Throwable(getString(R.string.vms_record_error)));
                return;
            }
            // The file is stored on the window before recording starts so the stop and delete
            // helpers can check or delete it later.
            holder.getWindow().setFile(mFile);
            holder.getWindow().startRecord(holder.getWindow().getFile().getAbsolutePath(), new RecordVideoListener() {
                @Override
                public void onRecord(int i) {

                }

                @Override
                public void onStartSuccess() {
                    // 录像回调返回时
                    if (!holder.getWindow().isTimerTaskStart()) {
                        // Guarded by isTimerTaskStart so repeated start callbacks start the holder
                        // timer once; the stop and delete helpers clear the flag.
                        holder.timerStart();
                        holder.getWindow().setTimerTaskStart(true);
                    }
                }

                @Override
                public void onErr(int i) {
                    e.onError(new Throwable(String.valueOf(i)));
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the subscribing thread, here the main thread, so the
                        // record indicator and start toast appear at once; the disposable goes to
                        // putDisposable and into mDisposable.
                        holder.showRecord();
                        ToastUtils.showToast(getContext(), R.string.vms_record_start);
                        putDisposable(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The file is cleared first so stopRecord neither validates nor scans it,
                        // then the error message is toasted; for an SDK error it is the numeric
                        // code.
                        holder.getWindow().setFile(null);
                        stopRecord();
                        mCbRecord.setChecked(false);
                        ToastUtils.showToast(getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        holder.hideRecord();
                    }
                });
    }

    /**
     * Ends the selected holder's recording. When the SDK reports the stop and a file exists,
     * isRealVideoFile decides between a media update with a success toast and deletion with a
     * failure toast. Timer and disposable cleanup run whether or not the stop succeeded.
     */
    private void stopRecord() {
        final WindowGridAdapter.ViewHolder holder = getSelectedItem();
        holder.hideRecord();
        if (holder.getWindow().stopRecord()) {
            if (holder.getWindow().getFile() != null) {
                File mFile = holder.getWindow().getFile();
                boolean ready = isRealVideoFile(mFile);
                if (ready) {
                    Toast.makeText(getContext(), R.string.vms_record_success, Toast.LENGTH_SHORT).show();
                    FileUtils.updateMedia(getContext(), holder.getWindow().getFile());
                } else {
                    SaveUtil.deleteFile(mFile);
                    Toast.makeText(getContext(), R.string.vms_record_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
        holder.getWindow().setTimerTaskStart(false);
        holder.timerCancel();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Same steps as stopRecord() but for a given holder, so a window that is not selected can be
     * stopped; the network-loss handler uses it.
     */
    private void stopRecord(WindowGridAdapter.ViewHolder holder) {
        holder.hideRecord();
        if (holder.getWindow().stopRecord()) {
            if (holder.getWindow().getFile() != null) {
                File mFile = holder.getWindow().getFile();
                boolean ready = isRealVideoFile(mFile);
                if (ready) {
                    Toast.makeText(getContext(), R.string.vms_record_success, Toast.LENGTH_SHORT).show();

                    FileUtils.updateMedia(getContext(), holder.getWindow().getFile());
                } else {
                    SaveUtil.deleteFile(mFile);
                    Toast.makeText(getContext(), R.string.vms_record_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
        holder.getWindow().setTimerTaskStart(false);
        holder.timerCancel();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Stops the selected holder's recording and deletes its file without checking it, then clears
     * the timer and disposable like the stop helpers.
     */
    public void deleteRecord() {
        WindowGridAdapter.ViewHolder holder = getSelectedItem();
        holder.hideRecord();
        if (holder.getWindow().stopRecord()) {
            if (holder.getWindow().getFile() != null) {
                File mFile = holder.getWindow().getFile();
                SaveUtil.deleteFile(mFile);
            }
        }
        holder.getWindow().setTimerTaskStart(false);
        holder.timerCancel();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Applies deleteRecord's steps to every recording holder; mDisposable is disposed at the first
     * one found.
     */
    public void deleteAllRecord() {
        List<WindowGridAdapter.ViewHolder> holders = mAdapter.getHolderList();
        for (WindowGridAdapter.ViewHolder holder : holders) {
            if (holder.getWindow().isRecording()) {
                holder.hideRecord();
                if (holder.getWindow().stopRecord()) {
                    if (holder.getWindow().getFile() != null) {
                        File mFile = holder.getWindow().getFile();
                        SaveUtil.deleteFile(mFile);
                    }
                }
                holder.getWindow().setTimerTaskStart(false);
                holder.timerCancel();
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            }
        }
    }

    /**
     * The per-window buttons are enabled when the started holder is the selected one; stop-all
     * follows whether any window plays.
     */
    @Override
    public void onChannelStart(WindowGridAdapter.ViewHolder holder) {
        if (getSelectedItem() == holder) {
            mIvVideoStart.setEnabled(true);
            mIvVideoStop.setEnabled(true);
            mIvVideoStart.setSelected(true);
            mIvVideoStopAll.setEnabled(true);
        }
        if (mAdapter != null && mAdapter.isPlaying()) {
            mIvVideoStopAll.setEnabled(true);
        } else {
            mIvVideoStopAll.setEnabled(false);
        }
    }

    /**
     * For the selected holder, stopping resets the pickers to today's whole day, idles the ruler
     * and, when the speed differs from 1x, puts it back on the window, radio group and chooser
     * label.
     */
    @Override
    public void onChannelStop(WindowGridAdapter.ViewHolder holder) {
        if (mAdapter != null && mAdapter.isPlaying()) {
            mIvVideoStopAll.setEnabled(true);
        } else {
            mIvVideoStopAll.setEnabled(false);
        }
        if (getSelectedItem() == holder) {
            mIvVideoStart.setEnabled(false);
            mIvVideoStop.setEnabled(false);
            if (mCbEnlarge.isChecked()) {
                mCbEnlarge.setChecked(false);
            }
            initSelectTime();
            resetTimeRulerOnStop();
            if (getSelectedItem().getWindow().getSpeed() != 1.0f) {
                getSelectedItem().getWindow().setSpeed(1.0f);
                mRgVideoSpeed.check(R.id.rb_playback_speed_1x);
                mSpVideoSpeed.setText(R.string.playback_speed_1x);
            }
        }
        if (mAdapter.isPlaying()) {
            mIvVideoStopAll.setEnabled(true);
        } else {
            mIvVideoStopAll.setEnabled(false);
        }
    }

    /**
     * The end of playback, by progress reaching 1 or by completion, stops the window and zeroes
     * its stored query range, so onSelectedChanged later shows the default labels for it.
     */
    @Override
    public void onAfterStart(WindowGridAdapter.ViewHolder holder) {
        holder.getWindow().setPlayBackCallBack(new MonitorWindowView.PlayBackCallBack() {
            @Override
            public void onProgress(float progress, long timePosition) {
                if (progress >= 1) {
                    ToastUtils.showToast(getContext(), "录像播放完毕");
                    holder.getWindow().stop();
                    holder.getWindow().setQueryEndTime(0);
                    holder.getWindow().setQueryStartTime(0);
                    holder.resetWindow();
                }
            }

            @Override
            public void onCompletion() {

                ToastUtils.showToast(getContext(), "录像播放完毕");
                holder.getWindow().stop();
                holder.getWindow().setQueryEndTime(0);
                holder.getWindow().setQueryStartTime(0);
                holder.resetWindow();
            }
        });

    }

    /**
     * Portrait hides the side speed group; speed is then picked through the bottom chooser.
     */
    @Override
    public void showPortrait() {
        super.showPortrait();
        switchIconControl(true);
        menuBarPortrait();
        mRgVideoSpeed.setVisibility(View.GONE);
    }

    /**
     * Landscape dismisses an open bottom chooser, since the side speed group takes its place, then
     * schedules the menu to hide.
     */
    @Override
    public void showLandscape() {
        super.showLandscape();
        switchIconControl(false);
        if (playSpeedChooseFragment != null && playSpeedChooseFragment.isVisible()) {
            playSpeedChooseFragment.dismiss();
        }
        menuBarLandscape();
        mRgVideoSpeed.setVisibility(View.VISIBLE);
        hideMenuDelay();
    }

    /**
     * Swaps the record icon and text colour between the portrait and landscape variants.
     */
    private void switchIconControl(boolean isPortrait) {
        if (isPortrait) {
            mCbRecord.setCompoundDrawables(null, recordPortrait, null, null);
            mCbRecord.setTextColor(getResources().getColor(R.color.text_primary));
        } else {
            mCbRecord.setCompoundDrawables(null, recordLandscape, null, null);
            mCbRecord.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Shows the bottom menu and side speed group with slide-in animations, each skipped when
     * already visible, then schedules them to hide.
     */
    @Override
    protected void startShowLandscapeAnim() {
        //导航栏隐藏/显示
        showMenuAnim();
        //侧面板隐藏/显示
        showSpeedAnim();
        hideMenuDelay();
    }

    /**
     * Controls stay up while the record box is checked, and nothing is hidden if the speed group
     * is already gone; the speed group slides out only when the base class hid its part.
     */
    @Override
    protected boolean startHideLandscapeAnim() {
        if (mCbRecord.isChecked() || mRgVideoSpeed.getVisibility() == View.GONE) {
            return false;
        }
        if (super.startHideLandscapeAnim()) {
            mRgVideoSpeed.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_out));
            mRgVideoSpeed.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Latest speed chooser, kept so showLandscape can dismiss it.
     */
    private PlaySpeedChooseFragment playSpeedChooseFragment;

    /**
     * Builds a new chooser on each call over four labels, positions 0 to 3 for 1/4x, 1/2x, 1x and
     * 2x. position -1 leaves its default selection; isShow false only builds and preselects it
     * without showing.
     */
    private void showVideoSpeedSpinner(int position, final boolean isShow) {
        String[] speeds = getResources().getStringArray(R.array.spinner_video_speed);
        playSpeedChooseFragment = new PlaySpeedChooseFragment();
        playSpeedChooseFragment.setOptionList(Arrays.asList(speeds));
        playSpeedChooseFragment.setListener(new PlaySpeedChooseFragment.OnPlaySpeedChosenListener() {
            @Override
            public void onSpeedChosen(int position, String speed) {
                Map<String, Object> map = new HashMap<>();
                switch (position) {
                    case 0:
                        map.put("PlaybackSpeedChange", "1/4x");
                        break;
                    case 1:
                        map.put("PlaybackSpeedChange", "1/2x");
                        break;
                    case 2:
                        map.put("PlaybackSpeedChange", "1x");
                        break;
                    case 3:
                        map.put("PlaybackSpeedChange", "2x");
                        break;
                    default:
                }
                MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                // The choice goes through changeSpeedByPosition, which checks the radio group; the
                // group's listener then applies the speed, so the playing and recording checks run
                // again.
                mSpVideoSpeed.setText(speed);
                changeSpeedByPosition(position);
            }

            @Override
            public void onCancel() {
                mSpVideoSpeed.setChecked(false);
            }
        });
        if (position != -1) {
            playSpeedChooseFragment.setSelectedPosition(position);
        }
        if (isShow) {
            playSpeedChooseFragment.show(getChildFragmentManager(), "PlaySpeedChooseFragment");
        }
    }

    /**
     * Sets mVideoSpeed and checks the matching radio button but does not call setSpeed itself.
     * Checking the button that is already checked fires no change, so the window then keeps its
     * speed.
     */
    private void changeSpeedByPosition(int position) {
        switch (position) {
            case 0:
                mVideoSpeed = 1 / 4f;
                mRgVideoSpeed.check(R.id.rb_playback_speed_1_4x);
                break;
            case 1:
                mVideoSpeed = 1 / 2f;
                mRgVideoSpeed.check(R.id.rb_playback_speed_1_2x);
                break;
            case 2:
                mVideoSpeed = 1;
                mRgVideoSpeed.check(R.id.rb_playback_speed_1x);
                break;
            case 3:
                mVideoSpeed = 2;
                mRgVideoSpeed.check(R.id.rb_playback_speed_2x);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a radio id to an analytics event, a label and a speed, then applies mVideoSpeed to
     * mNewWindow; an id outside the four reapplies the previous value.
     */
    private void changeSpeedById(int checkedId) {
        if (checkedId == R.id.rb_playback_speed_1_4x) {
            Map<String, Object> map = new HashMap<>();
            map.put("PlaybackSpeedChange", "1/4x");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            mSpVideoSpeed.setText(R.string.playback_speed_1_4x);
            mVideoSpeed = 1 / 4f;
        } else if (checkedId == R.id.rb_playback_speed_1_2x) {
            Map<String, Object> map = new HashMap<>();
            map.put("PlaybackSpeedChange", "1/2x");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            mSpVideoSpeed.setText(R.string.playback_speed_1_2x);
            mVideoSpeed = 1 / 2f;
        } else if (checkedId == R.id.rb_playback_speed_1x) {
            Map<String, Object> map = new HashMap<>();
            map.put("PlaybackSpeedChange", "1x");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            mSpVideoSpeed.setText(R.string.playback_speed_1x);
            mVideoSpeed = 1;
        } else if (checkedId == R.id.rb_playback_speed_2x) {
            Map<String, Object> map = new HashMap<>();
            map.put("PlaybackSpeedChange", "2x");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            mSpVideoSpeed.setText(R.string.playback_speed_2x);
            mVideoSpeed = 2;
        }
        mNewWindow.setSpeed(mVideoSpeed);
    }

    /**
     * Syncs chooser, radio group and label to a window's speed, then sets that speed on
     * mNewWindow. The == checks hold exactly because 0.25 and 0.5 are exact in binary; any other
     * speed leaves the controls as they were. Checking the radio group here can fire its listener
     * too.
     */
    private void changeSpeedView(float speed) {
        if (speed == 1 / 4f) {
            showVideoSpeedSpinner(0, false);
            mRgVideoSpeed.check(R.id.rb_playback_speed_1_4x);
            mSpVideoSpeed.setText(R.string.playback_speed_1_4x);
        } else if (speed == 1 / 2f) {
            showVideoSpeedSpinner(1, false);
            mRgVideoSpeed.check(R.id.rb_playback_speed_1_2x);
            mSpVideoSpeed.setText(R.string.playback_speed_1_2x);
        } else if (speed == 1f) {
            showVideoSpeedSpinner(2, false);
            mRgVideoSpeed.check(R.id.rb_playback_speed_1x);
            mSpVideoSpeed.setText(R.string.playback_speed_1x);
        } else if (speed == 2f) {
            showVideoSpeedSpinner(3, false);
            mRgVideoSpeed.check(R.id.rb_playback_speed_2x);
            mSpVideoSpeed.setText(R.string.playback_speed_2x);
        }
        mNewWindow.setSpeed(speed);
    }

    /**
     * Portrait stretches the menu bar across the screen, and menuBarLandscape wraps it to its
     * content.
     */
    private void menuBarPortrait() {
        ((RelativeLayout.LayoutParams) mSlMenuList.getLayoutParams()).width = RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    private void menuBarLandscape() {
        ((RelativeLayout.LayoutParams) mSlMenuList.getLayoutParams()).width = RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The visibility check keeps a second call from replaying the slide-in.
     */
    private void showMenuAnim() {
        if (mSlMenuList.getVisibility() == View.VISIBLE) {
            return;
        }
        mSlMenuList.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_bottom_in));
        mSlMenuList.setVisibility(View.VISIBLE);
    }

    private void showSpeedAnim() {
        if (mRgVideoSpeed.getVisibility() == View.VISIBLE) {
            return;
        }
        mRgVideoSpeed.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_in));
        mRgVideoSpeed.setVisibility(View.VISIBLE);
    }

    /**
     * Re-queries the selected window after a date or time change, but only once it has a begin
     * time and a channel. The range must be non-empty and start no later than now, e.g. date at
     * today 00:00 with startSecond 3600 is rejected before 01:00. The query adds the offsets to
     * the holder's timeSelect, which the date picker sets together with date.
     */
    final void onDateChange() {
        MonitorWindowView selectedWindow = getSelectedWindow();
        if (selectedWindow.getBeginTime() == 0 || selectedWindow.getChannel() == null) {
            return;
        }
        if (startSecond < endSecond && date + startSecond <= System.currentTimeMillis() / 1000) {
            getChannelResource(selectedWindow.getChannel(), getSelectedWindow(), getSelectedItem());
        } else {
            // A rejected range stops a playing window's player directly, marks it idle and not
            // recording, then shows a toast.
            if (getSelectedWindow().isPlaying()) {
                if (getSelectedWindow().mMediaPlayer != null) {
                    getSelectedWindow().mMediaPlayer.stop();
                    getSelectedWindow().mRecording = false;
                    getSelectedWindow().mState = MonitorWindowView.STATE_IDLE;
                }
            }
            Toast.makeText(getContext(), "没有可点播录像", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        if (requestCode == REQUEST_RECORD_VIDEO) {
            getClipVideos();
        }
    }

    private void getClipVideos() {
    }

    /**
     * Request 1000 is the channel picker started by onAddChannel. The picked channel is saved as a
     * one-entry playback history, registered as playing and queried into the selected window,
     * which onAddChannel made the holder that asked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else if (requestCode == 1000 && data != null) {
            // 选中通道
            Channel channel = (Channel) data.getSerializableExtra("extra_channel");
            List<PlayBean> mlist = new ArrayList<>();
            PlayBean playBean = new PlayBean();
            playBean.setChannel(channel);
            playBean.setStreamType(0);
            mlist.add(playBean);
            PlayHistoryHelper.saveHistory(mlist,PlayHistoryHelper.ON_BACK);
            WindowGridAdapter.ViewHolder holder = mTempHolder;
            CheckVideotapeManager.getInstance().addPlayingChannel(channel);
            getChannelResource(channel, getSelectedWindow(), getSelectedItem());
        }
    }

    /**
     * Playback windows go on from where the lost network stopped them.
     */
    @Override
    public void resumeAfterLogin() {
        mAdapter.resumePlayBack();
    }

    /**
     * Saves the current playing state before leaving, selects the tapped holder so the result
     * lands there, and passes the playback flag and a residue count based on the holder's current
     * channel.
     */
    @Override
    public void onAddChannel(WindowGridAdapter.ViewHolder holder) {
        CheckVideotapeManager.getInstance().savePlayingStatus(mWindowGridLayout);
        mTempHolder = holder;
        mWindowGridLayout.setSelectedChild(mTempHolder.getItemView());
        Intent intent = new Intent(getContext(), ChannelPickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("playback", true);
        intent.putExtra("residueCount", CheckVideotapeManager.getInstance().getBackResidueCount(holder.getWindow().getChannel()));
        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
    }


    /**
     * Adds the picker offsets to the holder's timeSelect, e.g. timeSelect T with offsets 3600 and
     * 7259 queries T+3600 to T+7259. The range is stored on the window for onSelectedChanged, and
     * resources are built first if the channel has none.
     */
    private void getChannelResource(Channel channel, MonitorWindowView window, WindowGridAdapter.ViewHolder holder) {
        long startSec = holder.timeSelect + startSecond;
        long endSec = holder.timeSelect + endSecond;
        window.setQueryStartTime(startSec);
        window.setQueryEndTime(endSec);
        if (channel.getResources() == null) {
            createResource(channel);
        }
        queryVideotapeListAndPlay(channel, startSec, endSec, window, holder);

    }

    /**
     * Builds nine resources sharing the channel's puid, one per type string;
     * queryVideotapeListAndPlay later picks the IV or SG one from them.
     */
    private void createResource(Channel channel) {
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

    }

    /**
     * The playback_source preference chooses the source: 0 takes the IV resource and queryFiles,
     * any other value the SG resource and queryVodFiles. Without a matching resource it logs and
     * returns before the waiting dialog shows.
     */
    private void queryVideotapeListAndPlay(Channel channel, long startSec, long endSec, MonitorWindowView window, WindowGridAdapter.ViewHolder holder) {
        if (channel.getResources() == null) {
            return;
        }

        Resource sourceResource = null;
        int source = PreferencesUtils.getInt(getContext(), "playback_source", 0);
        for (Resource resource : channel.getResources()) {
            if (source == 0) {
                if ("IV".equals(resource.getType())) {
                    sourceResource = resource;
                    break;
                }
            } else {
                if ("SG".equals(resource.getType())) {
                    sourceResource = resource;
                    break;
                }
            }

        }
        if (sourceResource == null) {
            LogUtils.debugInfo("start: 没有IV资源");
            return;
        }

        showWaitingDialog();
        if (source == 0) {
            // The dialog is hidden and the list stored in the callback, and playback work is
            // posted to the UI thread. An empty list ends with a toast before the window is
            // touched.
            QueryController.queryFiles(sourceResource, (int) startSec, (int) endSec, 0,new String[1], (resultCode, resource, count, list) -> {
                hideWaitingDialog();
                channel.setList(list);
                runOnUiThread(() -> {
                    if (list.size() <= 0) {
                        ToastUtils.showToast(getContext(),"没有可点播录像");
                        return;
                    }
                    if (window.isPlaying()) {
                        window.stop();
                    }
                    // This source plays up to the requested end. The ruler follows only if the
                    // selected window still shows this channel, compared by GA code, since the
                    // query may finish after the selection changed.
                    holder.play(channel, list, (int) startSec, endSec, false);
                    if (getSelectedItem().getWindow().getChannel() != null&&getSelectedItem().getWindow().getChannel().getGaCode().equals(channel.getGaCode())&&list.size() != 0) {
                        changeProgressBarAfterPlayVideo(channel, list);
                    }
                });
            });
        } else {
            QueryController.queryVodFiles(sourceResource, (int) startSec, (int) endSec, 0,new String[1], (resultCode, resource, count, list) -> {
                hideWaitingDialog();
                channel.setList(list);
                runOnUiThread(() -> {
                    if (list.size() <= 0) {
                        ToastUtils.showToast(getContext(), "没有可点播录像");
                        return;
                    }
                    if (window.isPlaying()) {
                        window.stop();
                    }
                    // This source plays up to the last returned file's end time instead of endSec.
                    holder.play(channel, list, (int) startSec, list.get(list.size()-1).getEndTime(), false);
                    Channel  channel3 = getSelectedItem().getWindow().getChannel();
                    if (channel.getGaCode() == null) {
                        return;
                    }
                    if (channel3 == null) {
                        return;
                    }
                    if (channel3.getGaCode().equals(channel.getGaCode())&&list != null&&list.size() != 0) {
                        changeProgressBarAfterPlayVideo(channel, list);
                    }
                });
            });
        }
    }

    /**
     * Starts the ruler at the first file's begin, or at the holder's mBeginTime if that is later,
     * plus 1 ms; e.g. mBeginTime 1000 s and a first file at 900 s give 1,000,001 ms. Slots are
     * drawn against that same start and dragging is opened.
     */
    private void changeProgressBarAfterPlayVideo(Channel channel, List<VideoFileInfo> list) {
        long start = getSelectedItem().mBeginTime;
        long beginTime = list.get(0).getBeginTime();
        if (beginTime < start) {
            beginTime = start;
        }
        mTimeRulerView.setCurrentTimeMillis(beginTime* 1000L + 1);
        mTimeRulerView.setTimeSlots(channel.getVideoFileInfos(), start);
        mTimeRulerView.invalidate();
        mTimeRulerView.openMove();
        mTimeRulerView.setContinueTime();
    }



    /**
     * Converts the ruler position from milliseconds to seconds and snaps it as onPlayingTime does.
     * A hit restarts the selected holder there, up to timeSelect + endSecond, and sets its
     * progress one second ahead; a position after every file, or no file list, only shows a toast.
     */
    private void judgeTimeSelectAndPlayFromDrag(long currentTime) {
        Channel channel = getSelectedItem().getWindow().getChannel();
        if (channel == null) {
            return;
        }
        currentTime = currentTime / 1000;
        List<VideoFileInfo> videoFileInfos = getSelectedItem().getWindow().getChannel().getVideoFileInfos();
        boolean isvideo = false;
        if (videoFileInfos != null) {
            for (VideoFileInfo videoFileInfo : videoFileInfos) {
                if (currentTime <= videoFileInfo.getBeginTime()) {
                    currentTime = videoFileInfo.getBeginTime();
                    isvideo = true;
                    break;
                }
                if (currentTime > videoFileInfo.getBeginTime() && currentTime < videoFileInfo.getEndTime()) {
                    isvideo = true;
                    break;
                }
            }
        }
        if (isvideo) {
            long endSec = getSelectedItem().timeSelect + endSecond;
            getSelectedItem().stop();
            getSelectedItem().play(channel, videoFileInfos, (int) currentTime, endSec, false);
            mTimeRulerView.setCurrentTimeMillis(currentTime * 1000L + 1);
            getSelectedItem().getWindow().timeOnProgress = currentTime + 1;
        } else {
            ToastUtil.showShortToast("当前选择的时间无视频，请选择有视频的区间");
        }
    }

    /**
     * Last percent shown, shared by every notification id, so a repeated percent is skipped even
     * for a different id.
     */
    private int mPercent = -1;

    /**
     * @param id     通知id
     * @param precent 下载百分比
     */
    @SuppressWarnings("ConstantConditions")
    final void showNotify(long id, int precent) {
        // A percent equal to the last one shown returns before anything is built.
        if (mPercent == precent) {
            return;
        }
        mPercent = precent;
        Notification notification;
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        Notification.Builder builder;
        // From Android O on, the builder takes the notification id as its channel id string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getContext(), String.valueOf(id));
        } else {
            builder = new Notification.Builder(getContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Below 100 the notification shows a determinate bar; at 100 it drops the bar, opens
        // ImgManageActivity on tap and cancels itself when tapped.
        if (precent < 100) {
            builder.setContentTitle("开始下载")
                    .setProgress(100, precent, false)
                    .setContentText(String.format("下载进度%1$s%2$s", precent, "%"));
            notification = builder.build();
        } else {
            Intent clickIntent = new Intent(getContext(), ImgManageActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, clickIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentTitle("下载完成")
                    .setProgress(0, 0, false)
                    .setContentText("下载进度100%")
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
            notification = builder.build();
        }
        // The long id is cast to int, so its low 32 bits key the notification, and each update
        // with the same id replaces the last one.
        notificationManager.notify((int) id, notification);
    }

    /**
     * Resets the pickers and range fields to today's whole day; the end label is the day start
     * plus 86,400,000 ms minus 1, which reads 23:59:59.
     */
    private void initSelectTime() {
        //选择当前日期
        defaultDay = TimeUtils.stampToDateOnlyDate(TimeUtils.getCurrentTime());
        //0点到24点
        long todayStartTime = TimeUtils.getTodayStartTime();
        defaultStartSecond = UnisTimeUtils.stampToSecond(todayStartTime);
        defaultEndSecond = UnisTimeUtils.stampToSecond(todayStartTime + 3600 * 24 * 1000 - 1);

        mTvQueryDate.setText(defaultDay);
        mTvQuerySecondStart.setText(defaultStartSecond);
        mTvQuerySecondEnd.setText(defaultEndSecond);
        date = todayStartTime / 1000;
        startSecond = 0;
        endSecond = (3600 * 24) - 1;
    }

    /**
     * Confirming unchecks the record box, discards the selected window's recording and posts
     * DragRemoveWindowEvent; cancelling changes nothing.
     */
    @Override
    public void onDragDelete() {
        //如果选中的窗口正在录像中，实现录像文件的删除。
        DialogUtil.showChoicePop(getActivity(), "删除后，将无法保存录像文件", "录像中，是否确认删除当前窗口", new ChoicePop.choicePopListener() {
            @Override
            public void onConfirm() {
                //单独删除视频
                mCbRecord.setChecked(false);
                deleteRecord();
                EventBus.getDefault().post(new DragRemoveWindowEvent());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * On network loss each recording window is stopped through stopRecord(holder), so a valid file
     * is kept rather than deleted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkBreakEvent networkBreakEvent) {
        List<WindowGridAdapter.ViewHolder> holders = mAdapter.getHolderList();
        for (WindowGridAdapter.ViewHolder holder : holders) {
            if (holder.getWindow().isRecording()) {
                if (mCbRecord.isChecked()) {
                    mCbRecord.setChecked(false);
                }
                stopRecord(holder);
            }
        }
    }

    /**
     * Sizes the grid from the number of playing channels: 1 gives 1, 2 to 4 give 4, more than 4
     * give 9; an empty list keeps the current size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckMoreBackEvent checkMoreBackEvent) {
        List<PlayBean> playBeanlist = CheckVideotapeManager.getInstance().getPlayingList();
        PlayHistoryHelper.saveHistory(playBeanlist,PlayHistoryHelper.ON_BACK);
        int size = playBeanlist.size();
        // the first checked channel plays in cell 0, which a one-window grid then shows
        mWindowGridLayout.setSelectedChild(mWindowGridLayout.getChildAt(0));
        if (size > 1 && size <= 4) {
            switchWindowCount(4);
        } else if (size == 1) {
            switchWindowCount(1);
        } else if (size > 4) {
            switchWindowCount(9);
        }
        refreshWindow(playBeanlist);
    }

    /**
     * Stops every window, then posts the work to the grid so channel i is queried into child i
     * after the pending layout, once the children match the grid size just switched.
     */
    private void refreshWindow(List<PlayBean> playBeanlist) {
        mAdapter.stopAllWithoutTime();
        //在布局更新后逐个窗口查询并播放
        mWindowGridLayout.post(() -> {
            for (int i = 0; i < playBeanlist.size(); i++) {
                WindowGridAdapter.ViewHolder holder = (WindowGridAdapter.ViewHolder) mWindowGridLayout.getChildAt(i).getTag();
                MonitorWindowView window = holder.getWindow();
                getChannelResource(playBeanlist.get(i).getChannel(), window, holder);
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        //登出则清除
        mAdapter.stopAll();
    }

    /**
     * Returning to the foreground replays the saved playing list; going to the background saves
     * what plays first and then stops the windows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppStateEvent appStateEvent) {
        List<PlayBean> playBeanlist = CheckVideotapeManager.getInstance().getPlayingList();
        if (appStateEvent.isShow()) {
            refreshWindow(playBeanlist);
        } else {
            //前后台监听
            if (mAdapter != null) {
                CheckVideotapeManager.getInstance().savePlayingStatus(mWindowGridLayout);
                mAdapter.stopAllWithoutTime();
            }
        }
    }

    /**
     * Leaving while any window records asks first and discards all recordings on confirm. On both
     * paths the playing status is saved before the windows stop, then the activity finishes.
     */
    public void onBack() {
        if (mAdapter != null && mAdapter.isVideotape()) {
            DialogUtil.showChoicePop(getActivity(), "退出后，将无法保存录像文件", "当前有窗口正在录像中，是否确认退出", new ChoicePop.choicePopListener() {
                @Override
                public void onConfirm() {
                    deleteAllRecord();
                    if (mAdapter != null) {
                        CheckVideotapeManager.getInstance().savePlayingStatus(mWindowGridLayout);
                    }
                    mAdapter.stopAll();

                    getActivity().finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            if (mAdapter != null) {
                CheckVideotapeManager.getInstance().savePlayingStatus(mWindowGridLayout);
            }
            mAdapter.stopAll();
            getActivity().finish();
        }
    }

}
