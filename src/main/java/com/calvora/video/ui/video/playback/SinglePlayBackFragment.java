/*
 * Plays back recorded video of one channel in a single window: the user picks a day and a start
 * and end time, recordings for that span are queried, and the selected window's pause, stop, speed
 * and local recording are driven from here. The span is kept as three numbers: date (local
 * midnight in epoch seconds) plus startSecond and endSecond (seconds into that day). The pickers
 * update them and call onDateChange, which runs queryPlaybackVideo and then queryVideos, and the
 * returned file list is handed to the selected holder to play. Recording runs through startRecord
 * on an io thread and ends in stopRecord or deleteRecord, which keep or discard the file. Button,
 * checkbox and radio-group state is re-synced from the window whenever the selection changes or
 * playback starts or stops.
 */
package com.calvora.video.ui.video.playback;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garroto.vmssdk.Controller.QueryController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.Resource;
import com.garroto.vmssdk.Model.VideoFileInfo;
import com.garroto.vmssdk.listener.QueryFileListener;
import com.garroto.vmssdk.listener.RecordVideoListener;
import com.umeng.analytics.MobclickAgent;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.widget.ChoicePop;
import com.calvora.video.R;
import com.calvora.video.R2;
import com.calvora.video.base.StorageConstant;
import com.calvora.video.events.NetworkBreakEvent;
import com.calvora.video.ui.more.image.ImgManageActivity;
import com.calvora.video.ui.video.BaseVideoFragment;
import com.calvora.video.ui.video.TimePickerDialog;
import com.calvora.video.ui.video.adapter.WindowGridAdapter;
import com.calvora.video.utils.DateUtils;
import com.calvora.video.utils.FileUtils;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.utils.SaveUtil;
import com.calvora.video.utils.TimeUtils;
import com.calvora.video.utils.ToastUtils;
import com.calvora.video.utils.UnisTimeUtils;
import com.calvora.video.widget.BottomTimePickerFragment;
import com.calvora.video.widget.MonitorWindowView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单窗口回放界面
 */
public class SinglePlayBackFragment extends BaseVideoFragment {

    /**
     * Request code passed to requestPermissions for the two storage permissions in onRecord;
     * onPermissionsGranted matches on it.
     */
    private static final int REQUEST_RECORD_VIDEO = 400;
    /**
     * Fragment-wide recording flag. It is set in startRecord's onSubscribe and cleared by
     * stopRecord, deleteRecord, the error path and a network break; pause and stop ask for
     * confirmation while it is true.
     */
    private boolean isRecording = false;

    /**
     * Guards queryVideos so a second query is dropped while one is outstanding; it is cleared in
     * the query listener's onFiles callback.
     */
    private boolean isRequestingVideo = false;

    @BindView(R2.id.iv_video_start)
    ImageView mIvVideoStart;
    @BindView(R2.id.iv_video_stop)
    ImageView mIvVideoStop;

    @BindView(R2.id.cb_video_record)
    CheckBox mCbRecord;
    @BindView(R2.id.cb_video_speed)
    CheckBox mSpVideoSpeed;

    @BindView(R2.id.rg_video_speed)
    RadioGroup mRgVideoSpeed;

    /**
     * Last speed applied to the selected window, one of 0.25, 0.5, 1 or 2.
     */
    private float mVideoSpeed;

    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Channel taken from the "channel" argument; when it is null, onDateChange does nothing and no
     * query starts on creation.
     */
    Channel mChannel;

    /**
     * Local midnight of the chosen day in epoch seconds. startSecond and endSecond below are
     * offsets from it, so the query span runs from date + startSecond to date + endSecond, with
     * endSecond inclusive up to 86,399.
     */
    private long date;
    private long startSecond;
    private long endSecond;

    public static long sTime;
    /**
     * Epoch milliseconds read from the "query_time" argument, or -1 when absent; used once in
     * onViewCreated to position the first query.
     */
    private long queryTime = -1l;

    /**
     * Formatted labels for today, its first second and its last second, shown again when the
     * selected window has no stored query time.
     */
    private String defaultDay;
    private String defaultStartSecond;
    private String defaultEndSecond;
    private TextView mTvQueryDate, mTvQuerySecondStart, mTvQuerySecondEnd;
    /**
     * Last percent posted by showNotify, so repeated calls with the same value post nothing; -1
     * means nothing has been posted yet.
     */
    private int mPercent = -1;

    /**
     * Created afresh by each showVideoSpeedSpinner call; null until the first call, which
     * changeSpeedView checks.
     */
    private PlaySpeedChooseFragment playSpeedChooseFragment;

    public static final int REQUEST_TIME_PICK_CODE = 2000;


    public boolean isRecording() {
        return isRecording;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_playback, container, false);
        mTvQueryDate = view.findViewById(R.id.tv_time_date);
        mTvQuerySecondStart = view.findViewById(R.id.tv_time_second_start);
        mTvQuerySecondEnd = view.findViewById(R.id.tv_time_second_end);
        // The date picker opens on the window's previous query start when one is stored, and a
        // choice sets date and re-queries through onDateChange.
        mTvQueryDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TimePickerDialog timePickerDialog = new TimePickerDialog();
                timePickerDialog.show(getChildFragmentManager(), "TimePickDialog");
                if (getSelectedItem().getWindow().getQueryStartTime() > 0) {
                    timePickerDialog.setOldTime(getSelectedItem().getWindow().getQueryStartTime());
                }
                timePickerDialog.setOnTimeChooseListener(new TimePickerDialog.OnTimeChooseListener() {
                    @Override
                    public void onTimeChoose(long time) {
                        // The picker's value is treated as epoch seconds, hence the multiplication
                        // by 1000 for formatting, and it becomes the day base added to startSecond
                        // and endSecond.
                        date = time;
                        String day = TimeUtils.stampToDateOnlyDate(time * 1000);
                        mTvQueryDate.setText(day);
                        onDateChange();
                    }
                });
            }
        });
        mTvQuerySecondStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BottomTimePickerFragment fragment = new BottomTimePickerFragment();
                // Splits startSecond into hour and minute for the picker: 45,000 seconds gives
                // hour 12, and the remainder of 1,800 gives minute 30.
                fragment.setHour((int) (startSecond / 3600));
                fragment.setMinu((int) ((startSecond - (startSecond / 3600) * 3600)) / 60);
                fragment.setListener(new BottomTimePickerFragment.OnTimePickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onTimePickListener(int hour, int min) {
                        // A start time always begins at second 00 of the chosen minute; for
                        // example, 14:05 gives 50,700.
                        startSecond = hour * 3600 + min * 60;
                        String sh = hour + "";
                        String sm = min + "";
                        // Zero-pads hour and minute to two digits so the labels read like
                        // 09:05:00.
                        if (hour < 10) {
                            sh = "0" + hour;
                        }
                        if (min < 10) {
                            sm = "0" + sm;
                        }
                        mTvQuerySecondStart.setText(sh + ":" + sm + ":00");
                        // Keeps the range ordered: a start later than the end pushes the end to
                        // the last second of the same minute. For example, start 50,700 sets end
                        // to 50,759 and the label to 14:05:59.
                        if (startSecond > endSecond) {
                            endSecond = startSecond + 59;
                            mTvQuerySecondEnd.setText(sh + ":" + sm + ":59");
                        }
                        onDateChange();
                    }
                });
                fragment.show(getChildFragmentManager(), "BottomTimePickerFragment");
            }
        });
        mTvQuerySecondEnd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BottomTimePickerFragment fragment = new BottomTimePickerFragment();
                fragment.setHour((int) (endSecond / 3600));
                fragment.setMinu((int) ((endSecond - (endSecond / 3600) * 3600)) / 60);
                fragment.setListener(new BottomTimePickerFragment.OnTimePickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onTimePickListener(int hour, int min) {
                        // An end time covers the whole chosen minute, so 14:05 gives 50,759, which
                        // matches the label's :59.
                        endSecond = hour * 3600 + min * 60 + 59;
                        String sh = hour + "";
                        String sm = min + "";
                        if (hour < 10) {
                            sh = "0" + hour;
                        }
                        if (min < 10) {
                            sm = "0" + sm;
                        }
                        mTvQuerySecondEnd.setText(sh + ":" + sm + ":59");
                        // Mirrors the start picker's rule: an end before the start pulls the start
                        // back to second 00 of the end's minute, leaving a one-minute span.
                        if (endSecond < startSecond) {
                            startSecond = hour * 3600 + min * 60;
                            mTvQuerySecondStart.setText(sh + ":" + sm + ":00");
                        }
                        onDateChange();
                    }
                });
                fragment.show(getChildFragmentManager(), "BottomTimePickerFragment");
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Single-window layout: dragging is disabled, the grid shows one window, and the channel
        // pick menu stays hidden because the channel comes from the arguments.
        mWindowGridLayout.setNoDrag(true);
        initData();
        defaultDay = TimeUtils.stampToDateOnlyDate(TimeUtils.getCurrentTime());
        long todayStartTime = TimeUtils.getTodayStartTime();
        defaultStartSecond = UnisTimeUtils.stampToSecond(todayStartTime);
        // The default end is the last millisecond of today, todayStartTime plus 86,399,999. It
        // shows as the day's last second and matches the endSecond of 86,399 set below.
        defaultEndSecond = UnisTimeUtils.stampToSecond(todayStartTime + 24 * 3600 * 1000 - 1);
        mTvQueryDate.setText(defaultDay);
        mTvQuerySecondStart.setText(defaultStartSecond);
        mTvQuerySecondEnd.setText(defaultEndSecond);
        // date is kept in seconds, while the TimeUtils values are in milliseconds; the default
        // span covers the whole of today.
        date = todayStartTime / 1000;
        startSecond = 0;
        endSecond = 24 * 3600 - 1;

        // The radio buttons are the landscape speed control. With nothing playing, a change is
        // refused with a toast and the group is reset to 1x; while the window records, the change
        // is refused; otherwise changeSpeedById applies it.
        mRgVideoSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!getSelectedItem().getWindow().isPlaying()) {
                    Toast.makeText(getContext(), "没有视频播放", Toast.LENGTH_SHORT).show();
                    mRgVideoSpeed.check(R.id.rb_speed_1x);
                    return;
                }
                if (getSelectedItem().getWindow().isRecording()) {
                    Toast.makeText(getContext(), "录像过程中无法切换播放速度", Toast.LENGTH_SHORT).show();
                    return;
                }
                changeSpeedById(checkedId);
            }
        });
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            showPortrait();
        } else {
            showLandscape();
        }
        // 刚开始不可操作，选择某个窗口并播放后可操作
        mIvVideoStart.setEnabled(false);
        mIvVideoStop.setEnabled(false);
        switchWindowCount(1);
        mTempHolder = getSelectedItem();
        mTempHolder.setAbleClick(false);

        mTvChannelPick.setVisibility(View.GONE);

        // With a channel, the first query starts at once; a query_time argument first moves the
        // span to that day, starting ten seconds before the given time.
        if (null != mChannel) {
            if (queryTime != -1) {
                // 定位到查询时间所在的当天，并从查询时间前10秒开始
                date = queryTime - (queryTime + TimeZone.getDefault().getRawOffset()) % (24 * 3600 * 1000);
                date = date / 1000;
                if ((queryTime / 1000 - date) < 0) {
                    startSecond = 0;
                } else {
                    // Continuing the example, 100,000 - 57,600 - 10 gives a startSecond of 42,390,
                    // ten seconds before the query time; the end stays at the day's last second.
                    startSecond = queryTime / 1000 - date - 10;
                }
                endSecond = 24 * 3600 - 1;

                // The labels are rebuilt from the new date and offsets so they show exactly the
                // span the query will use.
                mTvQueryDate.setText(TimeUtils.stampToDateOnlyDate(date * 1000));
                mTvQuerySecondStart.setText(UnisTimeUtils.stampToSecond((date + startSecond) * 1000));
                mTvQuerySecondEnd.setText(UnisTimeUtils.stampToSecond((date + endSecond) * 1000));
            }
            queryPlaybackVideo(mChannel, true);
        }
    }

    /**
     * "channel" must hold a Serializable Channel, and "query_time" is a decimal string of epoch
     * milliseconds; a non-numeric value makes Long.parseLong throw NumberFormatException.
     */
    private void initData() {
        if (getArguments() != null) {
            mChannel = (Channel) getArguments().getSerializable("channel");
            if (!TextUtils.isEmpty(getArguments().getString("query_time"))) {
                queryTime = Long.parseLong(getArguments().getString("query_time"));
            }
        }
    }

    /**
     * Re-syncs the controls to the newly selected window. Play and stop are usable only when it
     * has a channel, the play icon's selected state follows playback, and the record box and speed
     * follow the window.
     */
    @Override
    protected void onSelectedChanged(final MonitorWindowView oldView, final MonitorWindowView newView) {
        super.onSelectedChanged(oldView, newView);
        boolean isPlayer = newView.isPlaying();
        if (newView.getChannel() != null) {
            mIvVideoStart.setEnabled(true);
            mIvVideoStart.setSelected(isPlayer);
            mIvVideoStop.setEnabled(true);
        } else {
            mIvVideoStart.setEnabled(false);
            mIvVideoStop.setEnabled(false);
        }
        mCbRecord.setChecked(newView.isRecording());
        changeSpeedView(newView.getSpeed());

        // Query times stored on the window are epoch seconds and are shown again. A window with
        // none, for example after playback ended in onAfterStart, shows today's defaults.
        if (newView.getQueryStartTime() > 0) {
            String day = TimeUtils.stampToDateOnlyDate(newView.getQueryStartTime() * 1000);
            String st = UnisTimeUtils.stampToSecond(newView.getQueryStartTime() * 1000);
            String et = UnisTimeUtils.stampToSecond(newView.getQueryEndTime() * 1000);
            mTvQueryDate.setText(day);
            mTvQuerySecondStart.setText(st);
            mTvQuerySecondEnd.setText(et);
        } else {
            mTvQueryDate.setText(defaultDay);
            mTvQuerySecondStart.setText(defaultStartSecond);
            mTvQuerySecondEnd.setText(defaultEndSecond);
        }
    }

    /**
     * One handler covers play/pause, stop and the speed box, and each acts on the currently
     * selected holder.
     */
    @OnClick({R2.id.iv_video_start, R2.id.iv_video_stop, R2.id.cb_video_speed})
    void onViewClicked(View v) {
        final WindowGridAdapter.ViewHolder holder = getSelectedItem();
        int id = v.getId();
        if (id == R.id.iv_video_start) {// 视频暂停/播放
            final MonitorWindowView _window = holder.getWindow();
            // 2：播放中，3：已暂停
            if (_window.getState() == MonitorWindowView.STATE_PLAYING) {
                Map<String, Object> unBlockMap = new HashMap<String, Object>();
                unBlockMap.put("Playback", "暂停");
                MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
                // While recording, pausing asks for confirmation. Confirming discards the
                // recording through deleteRecord instead of saving it, and cancelling re-checks
                // the record box.
                if (isRecording) {
                    DialogUtil.showChoicePop(getActivity(), "暂停后，将无法保存录像文件", "录像中，是否确认暂停播放", new ChoicePop.choicePopListener() {
                        @Override
                        public void onCancel() {
                            mCbRecord.setChecked(true);
                        }

                        @Override
                        public void onConfirm() {
                            if (mCbRecord.isChecked()) {
                                mCbRecord.setChecked(false);
                                deleteRecord();
                                mIvVideoStart.setSelected(false);
                                _window.pause();
                                _window.setSinglePause(true);
                            }
                        }
                    });
                } else {
                    if (mCbRecord.isChecked()) {
                        mCbRecord.setChecked(false);
                    }
                    mIvVideoStart.setSelected(false);
                    _window.pause();
                    _window.setSinglePause(true);
                }
            } else if (_window.getState() == MonitorWindowView.STATE_PAUSED) {
                Map<String, Object> unBlockMap = new HashMap<String, Object>();
                unBlockMap.put("Playback", "暂停恢复");
                MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
                mIvVideoStart.setSelected(true);
                _window.resume();
                _window.setSinglePause(false);
            }
        } else if (id == R.id.iv_video_stop) {
            Map<String, Object> unBlockMap = new HashMap<String, Object>();
            unBlockMap.put("Playback", "停止播放");
            MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
            // Stop follows the same confirm-and-discard rule as pause. Both paths reset the speed
            // to 1x, in the window and in the radio group, before resetWindow.
            if (isRecording) {
                DialogUtil.showChoicePop(getActivity(), "停止后，将无法保存录像文件", "录像中，是否确认停止播放", new ChoicePop.choicePopListener() {
                    @Override
                    public void onCancel() {
                        mCbRecord.setChecked(true);
                    }

                    @Override
                    public void onConfirm() {
                        if (mCbRecord.isChecked()) {
                            mCbRecord.setChecked(false);
                            deleteRecord();
                            mIvVideoStart.setSelected(false);
                            getSelectedWindow().setSpeed(1);
                            mRgVideoSpeed.check(R.id.rb_speed_1x);
                            holder.resetWindow();
                            getSelectedItem().setImgAddChannelVisible(false);
                        }
                    }
                });
            } else {
                if (mCbRecord.isChecked()) {
                    mCbRecord.setChecked(false);
                }
                if (mCbAudio.isChecked()) {
                    mCbAudio.setChecked(false);
                }
                if (mCbEnlarge.isChecked()) {
                    mCbEnlarge.setChecked(false);
                }
                getSelectedWindow().setSpeed(1);
                mRgVideoSpeed.check(R.id.rb_speed_1x);
                holder.resetWindow();
                getSelectedItem().setImgAddChannelVisible(false);
            }
        } else if (id == R.id.cb_video_speed) {
            // The speed dialog opens only for a playing window that is not recording; otherwise
            // the box is unchecked again so it does not stay checked.
            if (!getSelectedItem().getWindow().isPlaying()) {
                mSpVideoSpeed.setChecked(false);
                return;
            }
            if (getSelectedItem().getWindow().isRecording()) {
                mSpVideoSpeed.setChecked(false);
                ToastUtils.showToast(getContext(), "录像过程中无法切换播放速度");
                return;
            }
            showVideoSpeedSpinner(-1, true);
        }
    }

    /**
     * The checkbox has already toggled when this runs, so each refusal unchecks it again. The
     * checks run in order: paused fragment, no channel, playback not at 1x, paused window.
     */
    @OnClick(R2.id.cb_video_record)
    void onRecord() {
        if (isPause) {
            return;
        }
        if (getSelectedWindow().getChannel() == null) {
            Toast.makeText(getContext(), R.string.empty_video, Toast.LENGTH_SHORT).show();
            mCbRecord.setChecked(false);
            return;
        }
        if (getSelectedItem().getWindow().isPlaying()
                && getSelectedItem().getWindow().getSpeed() != 1) {
            ToastUtils.showToast(getContext(), "请先切换至正常播放速度");
            mCbRecord.setChecked(false);
            return;
        }
        if (getSelectedItem().getWindow().getState() == MonitorWindowView.STATE_PAUSED) {
            ToastUtils.showToast(getContext(), "请先将视频暂停状态切换至播放");
            mCbRecord.setChecked(false);
            return;
        }
        if (mCbRecord.isChecked()) {
            Map<String, Object> unBlockMap = new HashMap<String, Object>();
            unBlockMap.put("Playback", "录像");
            MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
                // Recording needs both storage permissions. Without them the box is unchecked and
                // permission is requested, so the user must tap again once it is granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startRecord();
                } else {
                    mCbRecord.setChecked(false);
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_RECORD_VIDEO);
                }
        } else {
            Map<String, Object> unBlockMap = new HashMap<String, Object>();
            unBlockMap.put("Playback", "停止录像");
            MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
            // Unchecking ends the recording through stopRecord, which keeps a valid file.
            stopRecord();
        }
    }

    private Disposable mDisposable;

    /**
     * Starts writing the selected window's stream to a new file. File creation and the start call
     * run on an io thread, while the observer runs on the main thread.
     */
    private void startRecord() {
        final WindowGridAdapter.ViewHolder holder = getSelectedItem();
        if (null == holder.getWindow().getChannel()) {
            ToastUtils.showToast(getContext(), R.string.empty_video);
            mCbRecord.setChecked(false);
            return;
        }
        Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                File dir = new File(StorageConstant.VIDEO_DIR);
                // The stream ends with the record-error message if a missing directory cannot be
                // made, or if the file already exists or cannot be created.
                if (!dir.exists() && !dir.mkdirs()) {
                    emitter.onError(new Throwable(getString(R.string.vms_record_error)));
                    return;
                }
                // The name is the current time in DateUtils.TIME_FORMAT plus .mp4. Two starts
                // within the same formatted time produce the same name, and the second fails at
                // createNewFile.
                File file = new File(dir, DateUtils.TIME_FORMAT.format(new Date()) + ".mp4");
                if (!file.createNewFile()) {
                    emitter.onError(new Throwable(getString(R.string.vms_record_error)));
                    return;
                }
                // The file is stored on the window before starting, so stopRecord and deleteRecord
                // can find it later.
                holder.getWindow().setFile(file);
                holder.getWindow().startRecord(holder.getWindow().getFile().getAbsolutePath(), new RecordVideoListener() {
                    @Override
                    public void onStartSuccess() {
                        // The holder's recording timer starts once per recording; the stop paths
                        // clear the flag again.
                        if (!holder.getWindow().isTimerTaskStart()) {
                            holder.timerStart();
                            holder.getWindow().setTimerTaskStart(true);
                        }
                    }

                    @Override
                    public void onRecord(int i) {

                    }

                    @Override
                    public void onErr(int i) {
                        // A recorder error code becomes the error message, which onError shows as
                        // a toast after cleaning up.
                        emitter.onError(new Throwable(String.valueOf(i)));
                    }
                });
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs on the subscribing main thread before the io work, so the
                // indicator, the toast and isRecording = true appear at once. The disposable is
                // kept in mDisposable and registered through putDisposable.
                holder.showRecord();
                ToastUtils.showToast(getContext(), R.string.vms_record_start);
                putDisposable(d);
                mDisposable = d;
                isRecording = true;
            }

            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onError(Throwable e) {
                // Clearing the file first makes stopRecord skip its keep-or-delete step for this
                // failed attempt.
                holder.getWindow().setFile(null);
                stopRecord();
                isRecording = false;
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
     * Stops the selected window's recording and keeps or deletes the file. isRealVideoFile decides
     * only when the window reports a stop and has a file: a valid file goes to
     * FileUtils.updateMedia, anything else is deleted. The timer is cancelled in every case.
     */
    private void stopRecord() {
        final WindowGridAdapter.ViewHolder holder = getSelectedItem();
        holder.hideRecord();
        if (holder.getWindow().stopRecord() && holder.getWindow().getFile() != null) {
            File file = holder.getWindow().getFile();
            if (isRealVideoFile(file)) {
                Toast.makeText(getContext(), R.string.vms_record_success, Toast.LENGTH_SHORT).show();
                FileUtils.updateMedia(getContext(), holder.getWindow().getFile());
            } else {
                SaveUtil.deleteFile(file);
                Toast.makeText(getContext(), R.string.vms_record_failed, Toast.LENGTH_SHORT).show();
            }
            isRecording = false;
        }

        holder.getWindow().setTimerTaskStart(false);
        holder.timerCancel();
        if (mDisposable != null && mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Same as stopRecord() but for a given holder, and it leaves isRecording alone; the
     * network-break handler calls it for each recording window and clears the flag itself.
     */
    private void stopRecord(WindowGridAdapter.ViewHolder holder) {
        holder.hideRecord();
        if (holder.getWindow().stopRecord() && holder.getWindow().getFile() != null) {
            File file = holder.getWindow().getFile();
            if (isRealVideoFile(file)) {
                Toast.makeText(getContext(), R.string.vms_record_success, Toast.LENGTH_SHORT).show();
                FileUtils.updateMedia(getContext(), holder.getWindow().getFile());
            } else {
                SaveUtil.deleteFile(file);
                Toast.makeText(getContext(), R.string.vms_record_failed, Toast.LENGTH_SHORT).show();
            }
        }

        holder.getWindow().setTimerTaskStart(false);
        holder.timerCancel();
        if (mDisposable != null && mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 停止录像并删除录像文件
     */
    public void deleteRecord() {
        // Unlike stopRecord, the file is deleted after a successful stop, with no validity check
        // and no success toast.
        final WindowGridAdapter.ViewHolder holder = getSelectedItem();
        holder.hideRecord();
        if (holder.getWindow().stopRecord() && holder.getWindow().getFile() != null) {
            SaveUtil.deleteFile(holder.getWindow().getFile());
            isRecording = false;
        }

        holder.getWindow().setTimerTaskStart(false);
        holder.timerCancel();
        if (mDisposable != null && mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Playback events from a window that is not selected leave the controls alone.
     */
    @Override
    public void onChannelStart(WindowGridAdapter.ViewHolder holder) {
        if (getSelectedItem() == holder) {
            mIvVideoStart.setEnabled(true);
            mIvVideoStop.setEnabled(true);
            mIvVideoStart.setSelected(true);
        }
    }

    /**
     * When the selected window stops, play and stop are disabled and enlarge is switched off.
     */
    @Override
    public void onChannelStop(WindowGridAdapter.ViewHolder holder) {
        if (getSelectedItem() == holder) {
            mIvVideoStart.setEnabled(false);
            mIvVideoStop.setEnabled(false);
            if (mCbEnlarge.isChecked()) {
                mCbEnlarge.setChecked(false);
            }
        }
    }

    /**
     * Installs end-of-playback handling on each started window. Reaching full progress, or
     * completion, stops it, clears its stored query times and resets the holder.
     */
    @Override
    public void onAfterStart(final WindowGridAdapter.ViewHolder _holder) {
        _holder.getWindow().setPlayBackCallBack(new MonitorWindowView.PlayBackCallBack() {
            @Override
            public void onProgress(float progress, long currentPosition) {
                // progress is a fraction, so 1 or more means the end of the span was reached; this
                // is handled the same way as onCompletion.
                if (progress >= 1) {
                    _holder.getWindow().stop();
                    _holder.getWindow().setQueryEndTime(0l);
                    _holder.getWindow().setQueryStartTime(0l);
                    _holder.resetWindow();
                }
            }

            @Override
            public void onCompletion() {
                _holder.getWindow().stop();
                _holder.getWindow().setQueryEndTime(0l);
                _holder.getWindow().setQueryStartTime(0l);
                _holder.resetWindow();
            }
        });
    }

    /**
     * Portrait uses the speed dialog opened from the speed box, so the radio group and the channel
     * pick menu are hidden.
     */
    @Override
    public void showPortrait() {
        super.showPortrait();
        switchIconControl(true);
        menuBarPortrait();
        // 竖屏下不显示通道选择菜单
        mTvChannelPick.setVisibility(View.GONE);
        mRgVideoSpeed.setVisibility(View.GONE);
    }

    /**
     * Landscape uses the radio group, so any open speed dialog is dismissed; the menu then hides
     * after a delay.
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
     * Swaps the record and cancel icons and text colours between portrait and landscape styles;
     * the drawables come from the base class.
     */
    private void switchIconControl(boolean isVertical) {
        mTvChannelPick.setVisibility(View.GONE);

        if (isVertical) {
            mCbRecord.setCompoundDrawables(null, recordPortrait, null, null);
            mTvCancel.setCompoundDrawables(null, cancelPortrait, null, null);
            mCbRecord.setTextColor(getResources().getColor(R.color.text_primary));
            mTvCancel.setTextColor(getResources().getColor(R.color.text_primary));
        } else {
            mCbRecord.setCompoundDrawables(null, recordLandscape, null, null);
            mTvCancel.setCompoundDrawables(null, cancelLandscape, null, null);
            mCbRecord.setTextColor(getResources().getColor(R.color.white));
            mTvCancel.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Shows the menu and the speed bar, each only if hidden, then schedules them to hide again.
     */
    protected void startShowLandscapeAnim() {
        showMenuAnim();
        showSpeedAnim();
        hideMenuDelay();
    }

    /**
     * 动画隐藏
     */
    protected boolean startHideLandscapeAnim() {
        // The speed bar is not hidden while the record box is checked or when it is already gone,
        // and only when the base class hid its own part; the return value says whether hiding
        // happened.
        if (!mCbRecord.isChecked() && mRgVideoSpeed.getVisibility() != View.GONE) {
            if (super.startHideLandscapeAnim()) {
                mRgVideoSpeed.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_out));
                mRgVideoSpeed.setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new speed dialog from the spinner_video_speed array. position preselects an item,
     * and -1 keeps the default; isShowFragment false only prepares the dialog, which is how
     * changeSpeedView syncs its selection.
     */
    private void showVideoSpeedSpinner(int position, boolean isShowFragment) {
        String[] speedOptionsArray = getResources().getStringArray(R.array.spinner_video_speed);
        playSpeedChooseFragment = new PlaySpeedChooseFragment();
        playSpeedChooseFragment.setOptionList(Arrays.asList(speedOptionsArray));
        playSpeedChooseFragment.setListener(new PlaySpeedChooseFragment.OnPlaySpeedChosenListener() {
            @Override
            public void onSpeedChosen(int position, String item) {
                Map<String, Object> unBlockMap = new HashMap<String, Object>();
                // Positions 0 to 3 are 1/4x, 1/2x, 1x and 2x, matching changeSpeedByPosition; the
                // label is taken from the array item.
                switch (position){
                    case 0:
                        unBlockMap.put("PlaybackSpeedChange", "1/4x");
                        break;
                    case 1:
                        unBlockMap.put("PlaybackSpeedChange", "1/2x");
                        break;
                    case 2:
                        unBlockMap.put("PlaybackSpeedChange", "1x");
                        break;
                    case 3:
                        unBlockMap.put("PlaybackSpeedChange", "2x");
                        break;
                    default:
                        break;
                }
                MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
                mSpVideoSpeed.setText(item);
                changeSpeedByPosition(position);
            }

            @Override
            public void onCancel() {
                // Cancelling unchecks the speed box, which marks the dialog as open while checked.
                mSpVideoSpeed.setChecked(false);
            }
        });
        if (position != -1) {
            playSpeedChooseFragment.setSelectedPosition(position);
        }
        if (isShowFragment) {
            playSpeedChooseFragment.show(getChildFragmentManager(), "PlaySpeedChooseFragment");
        }
    }

    /**
     * Checking a radio button fires the group's listener when the selection changes, which also
     * runs changeSpeedById. An unknown position leaves mVideoSpeed as it was and applies it again.
     */
    private void changeSpeedByPosition(int position) {
        switch (position) {
            case 0:
                mVideoSpeed = 0.25f;
                mRgVideoSpeed.check(R.id.rb_speed_1_4x);
                break;
            case 1:
                mVideoSpeed = 0.5f;
                mRgVideoSpeed.check(R.id.rb_speed_1_2x);
                break;
            case 2:
                mVideoSpeed = 1f;
                mRgVideoSpeed.check(R.id.rb_speed_1x);
                break;
            case 3:
                mVideoSpeed = 2f;
                mRgVideoSpeed.check(R.id.rb_speed_2x);
                break;
            default:
                break;
        }
        getSelectedWindow().setSpeed(mVideoSpeed);
    }

    /**
     * Maps a radio id to a speed and a label, then applies the speed to the selected window; an
     * unknown id applies the previous mVideoSpeed again.
     */
    private void changeSpeedById(int id) {
        if (id == R.id.rb_speed_1_4x) {
            Map<String, Object> unBlockMap = new HashMap<String, Object>();
            unBlockMap.put("PlaybackSpeedChange", "1/4x");
            MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
            mSpVideoSpeed.setText(R.string.playback_speed_1_4x);
            mVideoSpeed = 0.25f;
        } else if (id == R.id.rb_speed_1_2x) {
            Map<String, Object> unBlockMap = new HashMap<String, Object>();
            unBlockMap.put("PlaybackSpeedChange", "1/2x");
            MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
            mSpVideoSpeed.setText(R.string.playback_speed_1_2x);
            mVideoSpeed = 0.5f;
        } else if (id == R.id.rb_speed_1x) {
            Map<String, Object> unBlockMap = new HashMap<String, Object>();
            unBlockMap.put("PlaybackSpeedChange", "1x");
            MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
            mSpVideoSpeed.setText(R.string.playback_speed_1x);
            mVideoSpeed = 1f;
        } else if (id == R.id.rb_speed_2x) {
            Map<String, Object> unBlockMap = new HashMap<String, Object>();
            unBlockMap.put("PlaybackSpeedChange", "2x");
            MobclickAgent.onEventObject(getActivity(), "videoClick", unBlockMap);
            mSpVideoSpeed.setText(R.string.playback_speed_2x);
            mVideoSpeed = 2f;
        }
        getSelectedWindow().setSpeed(mVideoSpeed);
    }

    /**
     * Mirrors a window's speed into the dialog and the radio group, but only after the dialog has
     * been built once. The values 0.25 and 0.5 are exact in float, so the == tests match speeds
     * set by this class; any other speed changes nothing.
     */
    private void changeSpeedView(float speed) {
        if (playSpeedChooseFragment == null) {
            return;
        }
        if (speed == 1/4f) {
            showVideoSpeedSpinner(0, false);
            mRgVideoSpeed.check(R.id.rb_speed_1_4x);
        } else if (speed == 1/2f) {
            showVideoSpeedSpinner(1, false);
            mRgVideoSpeed.check(R.id.rb_speed_1_2x);
        } else if (speed == 1f) {
            showVideoSpeedSpinner(2, false);
            mRgVideoSpeed.check(R.id.rb_speed_1x);
        } else if (speed == 2f) {
            showVideoSpeedSpinner(3, false);
            mRgVideoSpeed.check(R.id.rb_speed_2x);
        }
    }

    private void menuBarPortrait() {
        // In portrait the menu spans the full width, while landscape below sizes it to its
        // content.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSlMenuList.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private void menuBarLandscape() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSlMenuList.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void showMenuAnim() {
        // Skipping when the menu is already visible avoids replaying the slide-in animation.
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
     * 时间变化操作
     */
    private void onDateChange() {
        // Re-queries after a date or time change. Without a channel nothing happens; otherwise a
        // playing window is reset first.
        if (null == mChannel) {
            return;
        }
        if (getSelectedItem().getWindow().isPlaying()) {
            getSelectedItem().resetWindow();
        }
        // The span must be non-empty and must not start in the future. For example, with date at
        // today's midnight, a start of 23:00 (82,800) and the time now 15:00, the start lies
        // ahead, so no query runs and a toast says there is no recording.
        if (startSecond < endSecond && (date + startSecond) <= System.currentTimeMillis() / 1000) {
            queryPlaybackVideo(mChannel, false);
        } else {
            // Stops the player directly and sets the window's recording flag and state to idle.
            if (getSelectedWindow().isPlaying() && getSelectedWindow().mMediaPlayer != null) {
                getSelectedWindow().mMediaPlayer.stop();
                getSelectedWindow().mRecording = false;
                getSelectedWindow().mState = MonitorWindowView.STATE_IDLE;
                getSelectedItem().setImgAddChannelVisible(false);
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
     * 查询点播视频
     *
     * @param channel    当前窗口的 channel
     * @param showDialog 如果为真，说明是第一次查询
     */
    private void queryPlaybackVideo(Channel channel, boolean showDialog) {
        // Both bounds are epoch seconds; for date 57,600 and startSecond 42,390, startTime is
        // 99,990. Storing them on the window lets onSelectedChanged and the date picker restore
        // them.
        final long startTime = date + startSecond;
        final long endTime = date + endSecond;
        getSelectedItem().getWindow().setQueryStartTime(startTime);
        getSelectedItem().getWindow().setQueryEndTime(endTime);
        queryVideos(channel, getSelectedItem().getWindow().getQueryStartTime(), getSelectedItem().getWindow().getQueryEndTime(), showDialog);
    }

    /**
     * @param channel     那个通道的视频
     * @param startTime   查询的开始时间（秒）
     * @param endTime     查询的结束时间（秒）
     * @param showDialog  是否第一次查询
     */
    private void queryVideos(final Channel channel, final long startTime, final long endTime, final boolean showDialog) {
        // Drops the call while another query is still running.
        if (isRequestingVideo) {
            return;
        }
        Resource ivResource = null;
        Resource[] resources = channel.getResources();
        // The "playback_source" preference picks the resource: 0, the default, takes the first
        // resource of type "IV", and any other value the first of type "SG". The matching query
        // call below is chosen the same way.
        for (Resource resource : resources) {
            if (PreferencesUtils.getInt(getContext(), "playback_source", 0) == 0) {
                if ("IV".equals(resource.getType())) {
                    ivResource = resource;
                    break;
                }
            } else {
                if ("SG".equals(resource.getType())) {
                    ivResource = resource;
                    break;
                }
            }
        }

        // A channel without the wanted resource returns quietly, before the dialog is shown or the
        // flag is set.
        if (null == ivResource) {
            Log.d(TAG, "start: 没有IV资源");
            return;
        }
        isRequestingVideo = true;
        showWaitingDialog();
        if (PreferencesUtils.getInt(getContext(), "playback_source", 0) == 0) {
            // Times are cast to int seconds, which holds up to 2,147,483,647. The listener clears
            // the flag and hides the dialog, then switches to the UI thread to play the list in
            // the selected holder, stopping any current playback first.
            QueryController.queryFiles(ivResource, (int) startTime, (int) endTime, 0, new String[1], new QueryFileListener() {
                @Override
                public void onFiles(int returncode, Resource resource, int indexes, final List<VideoFileInfo> list) {
                    isRequestingVideo = false;
                    hideWaitingDialog();
                    Log.d(TAG, "平台录像，错误码:" + returncode + " 数量:" + list.size());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (list.size() > 0) {
                                if (getSelectedItem().getWindow().isPlaying()) {
                                    getSelectedItem().getWindow().stop();
                                }
                                getSelectedItem().play(channel, list, (int) startTime, endTime, false);
                            } else {
                                ToastUtils.showToast(getContext(), "没有可点播录像");
                            }
                        }
                    });
                }
            });
        } else {
            // Same flow as the branch above but through queryVodFiles; an empty list shows the
            // no-recording toast.
            QueryController.queryVodFiles(ivResource, (int) startTime, (int) endTime, 0, new String[1], new QueryFileListener() {
                @Override
                public void onFiles(int returncode, Resource resource, int indexes, final List<VideoFileInfo> list) {
                    isRequestingVideo = false;
                    hideWaitingDialog();
                    Log.d(TAG, "前端录像，错误码:" + returncode + " 数量:" + list.size());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (list.size() > 0) {
                                if (getSelectedItem().getWindow().isPlaying()) {
                                    getSelectedItem().getWindow().stop();
                                }
                                getSelectedItem().play(channel, list, (int) startTime, endTime, false);
                            } else {
                                ToastUtils.showToast(getContext(), "没有可点播录像");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Posts a download progress notification keyed by timeMill. timeMill is the notification id
     * (cast to int) and, on Android O and later, also the channel id, so repeated calls with the
     * same timeMill update one notification in place.
     */
    final void showNotify(long timeMill, int percent) {
        if (mPercent == percent) {
            return;
        }
        mPercent = percent;
        NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(getContext(), String.valueOf(timeMill));
        } else {
            builder = new Notification.Builder(getContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Below 100 it shows a progress bar. At 100 or more it shows completion, and tapping it
        // opens ImgManageActivity and dismisses the notification.
        if (percent < 100) {
            builder.setContentTitle("开始下载")
                    .setProgress(100, percent, false)
                    .setContentText(String.format("下载进度%1$s%2$s", percent, "%"));
        } else {
            Intent intent = new Intent(getContext(), ImgManageActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setContentTitle("下载完成")
                    .setProgress(0, 0, false)
                    .setContentText("下载进度100%")
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);
        }

        nm.notify((int) timeMill, builder.build());
    }

    /**
     * On a network break, every recording window in the grid is stopped and its file kept or
     * deleted by stopRecord(holder); the record box is unchecked and isRecording is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkBreakEvent event) {
        List<WindowGridAdapter.ViewHolder> holders = mAdapter.getHolderList();
        for (WindowGridAdapter.ViewHolder holder : holders) {
            if (holder.getWindow().isRecording()) {
                if (mCbRecord.isChecked()) {
                    mCbRecord.setChecked(false);
                }
                stopRecord(holder);
                isRecording = false;
            }
        }
    }

}
