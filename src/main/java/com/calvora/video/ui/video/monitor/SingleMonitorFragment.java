/*
 * Hosts one live video channel in a grid that is forced to a single window, and layers recording,
 * stream-type switching, PTZ (pan/tilt/zoom) control, presets and intercom on top of it. Most
 * controls are checkboxes whose listeners cascade: checking one PTZ sub-mode unchecks its
 * siblings, which runs their listeners in turn. Recording runs file creation and the SDK start on
 * an RxJava IO thread and reports back on the main thread. The fields isRecording, mDisposable,
 * mStreamType and mPrePointList are shared between the record, stream and preset paths, and they
 * always refer to the currently selected window.
 */
package com.calvora.video.ui.video.monitor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garroto.vmssdk.Controller.ResourceController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.PrePoint;
import com.garroto.vmssdk.listener.ControlListener;
import com.garroto.vmssdk.listener.RecordVideoListener;
import com.garroto.vmssdk.util.SDKError;
import com.umeng.analytics.MobclickAgent;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.widget.ChoicePop;
import com.calvora.video.R;
import com.calvora.video.base.StorageConstant;
import com.calvora.video.events.NetworkBreakEvent;
import com.calvora.video.events.RemoveWindowEvent;
import com.calvora.video.helper.VideoControlGuideDialog;
import com.calvora.video.ui.video.BaseVideoFragment;
import com.calvora.video.ui.video.BottomChooseSharpnessFragment;
import com.calvora.video.ui.video.adapter.WindowGridAdapter;
import com.calvora.video.utils.DateUtils;
import com.calvora.video.utils.FileUtils;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.utils.SaveUtil;
import com.calvora.video.utils.StringUtil;
import com.calvora.video.utils.ToastUtils;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.PresetNameDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Description:  单个监控</p >
 */
public class SingleMonitorFragment extends BaseVideoFragment {

    /**
     * Request codes passed to requestPermissions and matched again in onPermissionsGranted; the
     * video code resumes recording once storage access is granted, and the audio code only shows a
     * toast.
     */
    private final static int REQUEST_RECORD_AUDIO = 300;
    private final static int REQUEST_RECORD_VIDEO = 400;

    /**
     * True from the moment a record subscription starts until stopRecord, deleteRecord, the record
     * error path or a network break clears it; the stop and stream-switch actions read it to
     * decide whether to ask for confirmation first.
     */
    public boolean isRecording() {
        return isRecording;
    }

    private boolean isRecording;

    /**
     * Master PTZ toggle. While it is on, its tag holds the grid window count from before PTZ was
     * entered, so the same count can be restored when it is turned off.
     */
    @BindView(R.id.cb_ptz_control)
    CheckBox mCbPtzControl;

    /**
     * PTZ panel. Its layout params are rewritten by showPtzControlPortrait and
     * showPtzControlLandscape, so the XML position only holds until the first orientation switch.
     */
    @BindView(R.id.ll_ptz_control)
    LinearLayout mLlPtzControl;

    /**
     * The minus buttons send direction 0 while held and -1 on release; the plus buttons send 1.
     * ptzControl applies the direction to whichever of focus, aperture or multiple is checked.
     */
    @BindView(R.id.iv_minus_portrait)
    ImageView mIvMinusPortrait;

    @BindView(R.id.iv_plus_portrait)
    ImageView mIvPlusPortrait;

    @BindView(R.id.iv_minus_landscape)
    ImageView mIvMinusLandscape;

    @BindView(R.id.iv_plus_landscape)
    ImageView mIvPlusLandscape;

    /**
     * Focus, aperture and multiple are kept mutually exclusive by their listeners, and at most one
     * of them decides what the plus/minus buttons drive.
     */
    @BindView(R.id.cb_focus)
    CheckBox mCbFocus;

    @BindView(R.id.cb_aperture)
    CheckBox mCbAperture;

    @BindView(R.id.cb_record)
    CheckBox mCbRecord;

    @BindView(R.id.cb_multiple)
    CheckBox mCbMultiple;


    /**
     * The children of this group are indexed by stream type: showStreamTypeSpinner checks
     * getChildAt(mStreamType), so child 0 must be the main stream and child 1 the sub stream.
     */
    @BindView(R.id.rg_stream_type)
    RadioGroup mRgStreamType;

    @BindView(R.id.tv_return)
    TextView mTvReturn;

    @BindView(R.id.iv_video_stop)
    ImageView mIvVideoStop;

    @BindView(R.id.ll_spinner_landscape)
    LinearLayout mLlSpinnerLandscape;

    @BindView(R.id.ll_control_bar_landscape)
    LinearLayout mLlControlBarLandscape;

    @BindView(R.id.ll_control_bar_portrait)
    LinearLayout mLlControlBarPortrait;

    @BindView(R.id.tv_control_title_landscape)
    TextView mTvControlTitleLandscape;

    @BindView(R.id.tv_control_title_portrait)
    TextView mTvControlTitlePortrait;




    /**
     * Selecting this radio sets stream type 0 (main stream); mSourceFluency below sets stream type
     * 1.
     */
    @BindView(R.id.rb_source_distinct)
    protected RadioButton mSourceDistinct;

    @BindView(R.id.rb_source_fluency)
    protected RadioButton mSourceFluency;

    /**
     * Checking this box opens the stream-type bottom sheet, and the sheet's cancel callback
     * unchecks it again, so the box is only checked while the sheet is open.
     */
    @BindView(R.id.cb_stream_type)
    CheckBox mCbVideoSource;

    /**
     * Visible only when the selected channel's model type is 1 or 4, as decided in showPtzControl.
     */
    @BindView(R.id.cb_preset)
    CheckBox mCbPreset;

    @BindView(R.id.rl_spinner_portrait)
    RelativeLayout mRlSpinnerPortrait;

    /**
     * Stream-type labels indexed by stream type, loaded in onViewCreated; index 1 is also used as
     * the reset label in the RemoveWindowEvent handler.
     */
    private String[] mSourceArray;


    /**
     * Kept as a field so that showLandscape can dismiss the sheet if the device rotates while it
     * is open.
     */
    private BottomChooseSharpnessFragment bottomChooseSharpnessFragment;

    /**
     * The channel to play, read from the "channel" argument; when it is absent, onViewCreated
     * plays nothing.
     */
    Channel mChannel;


    /**
     * Intercom popup, created lazily on the first successful talk start and then reused.
     */
    private IntercomTipsFragment mIntercomTipsFragment;

    // 1代表副码流，0代表主码流
    private int mStreamType = 1;


    /**
     * Only inflates the layout; view wiring and first playback happen in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_monitor, container, false);
    }

    /**
     * The order matters here: initData has to fill mChannel before the play call at the end, and
     * switchWindowCount(1) has to run before the selected holder is fetched so that the single
     * window is the one that gets played.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid here only ever shows one window, so dragging windows around is turned off.
        mWindowGridLayout.setNoDrag(true);
        initData();
        mIvVideoStop.setEnabled(false);
        // Returning true on ACTION_DOWN keeps this view receiving the gesture, so the matching UP
        // or CANCEL arrives and sends -1 to stop the motion; otherwise the camera would keep
        // moving after release.
        View.OnTouchListener minusTouchListener = (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ptzControl(0);
                    v.setPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ptzControl(-1);
                    v.setPressed(false);
                    break;
            }
            return true;
        };
        // Same press-and-hold contract as the minus listener, but sends 1 on press.
        View.OnTouchListener plusTouchListener = (v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ptzControl(1);
                    v.setPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ptzControl(-1);
                    v.setPressed(false);
                    break;
            }
            return true;
        };
        mIvMinusPortrait.setOnTouchListener(minusTouchListener);
        mIvMinusLandscape.setOnTouchListener(minusTouchListener);
        mIvPlusPortrait.setOnTouchListener(plusTouchListener);
        mIvPlusLandscape.setOnTouchListener(plusTouchListener);
        mSourceArray = getResources().getStringArray(R.array.spinner_stream_type);
        // Forces the grid to one window; this also unchecks PTZ through the override below when
        // the count is not 1.
        switchWindowCount(1);
        mTempHolder = mAdapter.getViewHolder(mWindowGridLayout.getSelectedChild());
        // Clicks on the only window are disabled, since there is no other window to select or add
        // a channel to.
        mTempHolder.setAbleClick(false);
        // Starts playback with the current stream type, which is 1 (sub stream) on first load, and
        // then drops the temporary holder reference.
        if (mTempHolder != null && mChannel != null) {
            mTempHolder.play(mChannel, mStreamType, false);
            mTempHolder = null;
        }
    }

    /**
     * Reads the Channel passed as a Serializable argument; with no arguments, mChannel stays null.
     */
    private void initData() {
        if (getArguments() != null) {
            mChannel = (Channel) getArguments().getSerializable("channel");
        }
    }

    /**
     * Any switch away from single-window mode also turns PTZ off, because PTZ control acts only on
     * one selected window. Unchecking the box runs onPtzControl's off branch.
     */
    @Override
    protected void switchWindowCount(int count) {
        super.switchWindowCount(count);
        if (count != 1) {
            if (mCbPtzControl.isChecked()) {
                mCbPtzControl.setChecked(false);
            }
        }
    }

    /**
     * Keeps the record toggle in step with the recording state of the window that has just become
     * selected.
     */
    @Override
    protected void onSelectedChanged(MonitorWindowView oldWindow, MonitorWindowView newWindow) {
        super.onSelectedChanged(oldWindow, newWindow);
        mCbRecord.setChecked(newWindow.isRecording());
    }

    /**
     * Intentionally empty hook; playback start is handled in onChannelStart.
     */
    @Override
    public void onAfterStart(WindowGridAdapter.ViewHolder holder) {
    }

    /**
     * The stop button stays disabled from onViewCreated until the first channel actually starts.
     */
    @Override
    public void onChannelStart(WindowGridAdapter.ViewHolder holder) {
        // 可以开始停止播放
        mIvVideoStop.setEnabled(true);
    }

    /**
     * Copies the selected window's Boolean tag to every other window showing the same channel,
     * where the same channel means an equal index and puid. The tag must hold a Boolean, because a
     * null tag would fail on unboxing.
     */
    private void syncCollectState(MonitorWindowView window) {
        boolean isCollect = (boolean) window.getTag();
        List<WindowGridAdapter.ViewHolder> windowList = mAdapter.getHolderList();
        Channel channel = window.getChannel();
        for (WindowGridAdapter.ViewHolder windowTemp : windowList) {
            MonitorWindowView windowView = windowTemp.getWindow();
            if (windowView.equals(window))
                continue;
            Channel channelTemp = windowView.getChannel();
            if (channelTemp == null)
                continue;
            if (channelTemp.getIndex() == channel.getIndex() &&
                    channelTemp.getPuid().equals(channel.getPuid())) {
                windowView.setTag(isCollect);
            }
        }
    }

    /**
     * Record, PTZ and enlarge are reset only when the stopped holder is the selected one. The stop
     * button is disabled only once no window in the adapter is playing any more.
     */
    @Override
    public void onChannelStop(WindowGridAdapter.ViewHolder holder) {
        if (getSelectedItem() == holder) {
            // The checkbox is unchecked first and stopRecord is then called explicitly, because
            // setChecked does not trigger the @OnClick record handler.
            if (mCbRecord.isChecked()) {
                mCbRecord.setChecked(false);
                stopRecord();
            }

            if (mCbPtzControl.isChecked()) {
                mCbPtzControl.setChecked(false);
            }
            if (mCbEnlarge.isChecked()) {
                mCbEnlarge.setChecked(false);
            }
        }
        if (!mAdapter.isPlaying()) {
            mIvVideoStop.setEnabled(false);
        }
    }

    /**
     * Each branch logs an analytics event before acting, so the event is recorded even when the
     * user later cancels a confirmation dialog.
     */
    @OnClick({R.id.iv_video_stop, R.id.tv_return, R.id.rb_source_distinct,
            R.id.rb_source_fluency})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_video_stop) {
            Map<String, Object> map = new HashMap<>();
            map.put("Preview", "停止播放");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map);
            // When a recording is running, stopping playback needs confirmation. Confirming
            // discards the partial file through deleteRecord instead of saving it, and cancelling
            // re-checks the record toggle.
            if (isRecording) {
                DialogUtil.showChoicePop(getActivity(),
                        "停止后，将无法保存录像文件",
                        "录像中，是否确认停止播放",
                        "确定",
                        "取消", true,
                        new ChoicePop.choicePopListener() {
                            @Override
                            public void onConfirm() {
                                // The discard-and-stop sequence only runs if the record toggle is
                                // still checked when the user confirms.
                                if (mCbRecord.isChecked()) {
                                    mCbRecord.setChecked(false);
                                    deleteRecord();
                                    if (mCbAudio.isChecked()) {
                                        mCbAudio.setChecked(false);
                                    }
                                    mAdapter.stopAll();
                                    mIvVideoStop.setEnabled(false);
                                    getSelectedItem().setImgAddChannelVisible(false);
                                }
                            }

                            @Override
                            public void onCancel() {
                                mCbRecord.setChecked(true);
                            }
                        });
            } else {
                // Without a recording, stopping is immediate: audio off, every window stopped, and
                // the stop button disabled until a channel starts again.
                if (mCbAudio.isChecked()) {
                    mCbAudio.setChecked(false);
                }
                mAdapter.stopAll();
                mIvVideoStop.setEnabled(false);
                getSelectedItem().setImgAddChannelVisible(false);
            }
        } else if (id == R.id.tv_return) {
            Map<String, Object> map2 = new HashMap<>();
            map2.put("Preview", "退出云台");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map2);
            mCbFocus.setChecked(false);
            mCbAperture.setChecked(false);
            mCbPreset.setChecked(false);
            mCbPtzControl.setChecked(false);
            mCbMultiple.setChecked(false);
            mLlPtzControl.startAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.translate_bottom_out));
            mLlPtzControl.setVisibility(View.GONE);
            startShowLandscapeAnim();
        } else if (id == R.id.rb_source_distinct) {
            Map<String, Object> map3 = new HashMap<>();
            map3.put("StreamChange", "主码流");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map3);
            if (((RadioButton) view).isChecked()) {
                if (getSelectedWindow().isRecording()) {
                    // Switching streams while recording asks for confirmation. Confirming discards
                    // the recording and applies stream 0. Cancelling reverts the radios to the sub
                    // stream and re-checks the record toggle.
                    DialogUtil.showChoicePop(getActivity(),
                            "停止后，将无法保存录像文件",
                            "录像中，是否确认切换码流",
                            "确定",
                            "取消", true,
                            new ChoicePop.choicePopListener() {
                                @Override
                                public void onConfirm() {
                                    if (mCbRecord.isChecked()) {
                                        mCbRecord.setChecked(false);
                                        deleteRecord();
                                        if (mCbAudio.isChecked()) {
                                            mCbAudio.setChecked(false);
                                        }
                                        hideMenuDelay();
                                        // The chosen stream type is stored, shown as the label
                                        // through mSourceArray, and pushed to every window through
                                        // the adapter.
                                        mStreamType = 0;
                                        mCbVideoSource.setText(mSourceArray[mStreamType]);
                                        mAdapter.setStreamTypeAll(mStreamType);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    mSourceDistinct.setChecked(false);
                                    mSourceFluency.setChecked(true);
                                    mCbRecord.setChecked(true);
                                }
                            });
                } else {
                    hideMenuDelay();
                    mStreamType = 0;
                    mCbVideoSource.setText(mSourceArray[mStreamType]);
                    mAdapter.setStreamTypeAll(mStreamType);
                }
            }
        } else if (id == R.id.rb_source_fluency) {
            Map<String, Object> map4 = new HashMap<>();
            map4.put("StreamChange", "辅码流");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map4);
            if (((RadioButton) view).isChecked()) {
                if (getSelectedWindow().isRecording()) {
                    DialogUtil.showChoicePop(getActivity(),
                            "停止后，将无法保存录像文件",
                            "录像中，是否确认切换码流",
                            "确定",
                            "取消", true,
                            new ChoicePop.choicePopListener() {
                                @Override
                                public void onConfirm() {
                                    if (mCbRecord.isChecked()) {
                                        mCbRecord.setChecked(false);
                                        deleteRecord();
                                        if (mCbAudio.isChecked()) {
                                            mCbAudio.setChecked(false);
                                        }
                                        hideMenuDelay();
                                        mStreamType = 1;
                                        mCbVideoSource.setText(mSourceArray[mStreamType]);
                                        mAdapter.setStreamTypeAll(mStreamType);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    mSourceDistinct.setChecked(true);
                                    mSourceFluency.setChecked(false);
                                    mCbRecord.setChecked(true);
                                }
                            });
                } else {
                    hideMenuDelay();
                    mStreamType = 1;
                    mCbVideoSource.setText(mSourceArray[mStreamType]);
                    mAdapter.setStreamTypeAll(mStreamType);
                }

            }
        }
    }

    /**
     * Only the transition to checked opens the sheet. The transition back to unchecked comes from
     * the sheet's cancel callback and does nothing here.
     */
    @OnCheckedChanged(R.id.cb_stream_type)
    void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (view.getId() == R.id.cb_stream_type && isChecked) {
            showStreamTypeSpinner();
        }
    }

    /**
     * Subscription of the most recent record observable; stopRecord and deleteRecord dispose it if
     * it is still live.
     */
    private Disposable mDisposable;

    /**
     * 录像
     */
    @OnClick(R.id.cb_record)
    void onRecord() {
        if (isPause)
            return;
        MonitorWindowView window = getSelectedWindow();
        if (window.getChannel() == null) {
            Toast.makeText(getContext(), R.string.empty_video, Toast.LENGTH_SHORT).show();
            mCbRecord.setChecked(false);
            return;
        }
        if (mCbRecord.isChecked()) {
            Map<String, Object> map = new HashMap<>();
            map.put("Preview", "录像");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            //判断是否含有读写权限
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            } else {
                mCbRecord.setChecked(false);
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_RECORD_VIDEO);
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("Preview", "停止录像");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            stopRecord();
        }
    }

    /**
     * The window and holder are captured up front because the SDK callbacks run later and must act
     * on this window even if the selection changes in the meantime.
     */
    private void startRecord() {
        final WindowGridAdapter.ViewHolder holder = getSelectedItem();

        if (isPause)
            return;
        MonitorWindowView window = holder.getWindow();
        if (window.getChannel() == null) {
            ToastUtils.showToast(getContext(), R.string.empty_video);
            mCbRecord.setChecked(false);
            return;
        }
        // With subscribeOn, onSubscribe below runs synchronously on the main thread before this
        // body starts on the IO thread. The record indicator, the toast and isRecording therefore
        // switch on optimistically, and the error path undoes them.
        Observable.<Integer>create(emitter -> {
            File videoDir = new File(StorageConstant.VIDEO_DIR);
            // A missing directory that cannot be created fails the recording with the generic
            // record-error message.
            if (!videoDir.exists() && !videoDir.mkdirs()) {
                emitter.onError(new Throwable(getString(R.string.vms_record_error)));
                return;
            }
            // Names the file from the current time in DateUtils.TIME_FORMAT plus ".mp4".
            // createNewFile returns false if that name already exists, for example two starts
            // within the format's resolution, and that is reported as an error.
            File file = new File(videoDir, DateUtils.TIME_FORMAT.format(new Date()) + ".mp4");
            if (!file.createNewFile()) {
                emitter.onError(new Throwable(getString(R.string.vms_record_error)));
                return;
            }
            window.setFile(file);
            window.startRecord(window.getFile().getAbsolutePath(), new RecordVideoListener() {
                @Override
                public void onRecord(int ret) {
                }

                @Override
                public void onStartSuccess() {
                    // The per-window timer flag makes sure the on-screen recording timer starts
                    // once, even if the SDK reports start success more than once.
                    if (!window.isTimerTaskStart()) {
                        holder.timerStart();
                        window.setTimerTaskStart(true);
                    }
                }

                @Override
                public void onErr(int errno) {
                    // The SDK error number becomes the Throwable message, and onError shows it as
                    // the toast text.
                    emitter.onError(new Throwable(String.valueOf(errno)));
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        holder.showRecord();
                        ToastUtils.showToast(getContext(), R.string.vms_record_start);

                        // The subscription is handed to putDisposable and is also kept in
                        // mDisposable, so stopRecord and deleteRecord can end it.
                        putDisposable(disposable);
                        mDisposable = disposable;
                        isRecording = true;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The file is cleared first so that stopRecord skips its save-or-delete
                        // branch. That branch is the only place stopRecord resets isRecording,
                        // which is why the flag is reset explicitly on the next lines.
                        window.setFile(null);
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
     * Stops recording on the selected window. If the SDK stop succeeds and a file is set,
     * isRealVideoFile decides whether the file is kept and registered with the media store through
     * FileUtils.updateMedia, or deleted with a failure toast. The timer and the subscription are
     * reset in every case.
     */
    private void stopRecord() {
        WindowGridAdapter.ViewHolder holder = getSelectedItem();
        holder.hideRecord();
        if (holder.getWindow().stopRecord()) {
            if (holder.getWindow().getFile() != null) {
                File recordFile = holder.getWindow().getFile();
                if (isRealVideoFile(recordFile)) {
                    Toast.makeText(getContext(), R.string.vms_record_success, Toast.LENGTH_SHORT).show();
                    FileUtils.updateMedia(getContext(), holder.getWindow().getFile());
                } else {
                    SaveUtil.deleteFile(recordFile);
                    Toast.makeText(getContext(), R.string.vms_record_failed, Toast.LENGTH_SHORT).show();
                }
                isRecording = false;
            }
        }
        holder.getWindow().setTimerTaskStart(false);
        holder.timerCancel();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Same stop-and-keep logic for an explicit holder, used when the network drops. It leaves
     * isRecording alone, so the caller has to reset it.
     */
    private void stopRecord(WindowGridAdapter.ViewHolder holder) {
        holder.hideRecord();
        if (holder.getWindow().stopRecord()) {
            if (holder.getWindow().getFile() != null) {
                File recordFile = holder.getWindow().getFile();
                if (isRealVideoFile(recordFile)) {
                    Toast.makeText(getContext(), R.string.vms_record_success, Toast.LENGTH_SHORT).show();
                    FileUtils.updateMedia(getContext(), holder.getWindow().getFile());
                } else {
                    SaveUtil.deleteFile(recordFile);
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
     * Like stopRecord, but the file is always deleted; this is used after the user confirms
     * discarding a recording to stop or switch streams.
     */
    public void deleteRecord() {
        WindowGridAdapter.ViewHolder holder = getSelectedItem();
        holder.hideRecord();
        if (holder.getWindow().stopRecord()) {
            if (holder.getWindow().getFile() != null) {
                File recordFile = holder.getWindow().getFile();
                SaveUtil.deleteFile(recordFile);
                isRecording = false;
            }
        }
        holder.getWindow().setTimerTaskStart(false);
        holder.timerCancel();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 云台
     */
    @OnCheckedChanged(R.id.cb_ptz_control)
    void onPtzControl(CompoundButton view, boolean isChecked) {
        if (isPause)
            return;
        MonitorWindowView window = getSelectedWindow();
        if (window.getChannel() == null) {
            ToastUtils.showToast(getContext(), R.string.empty_video);
            view.setChecked(false);
            return;
        }
        if (window.getResourceController() == null) {
            ToastUtils.showToast(getContext(), R.string.vms_unsupported_operation);
            view.setChecked(false);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Preview", "云台");
        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
        boolean singleWindow = mWindowGridLayout.getWindowCount() == 1;
        mTvChannelPick.setVisibility(View.GONE);
        // Only model types 1 and 4 get the in-window PTZ overlay and the hint that swiping the
        // picture turns the device. Enlarge is cancelled with its tag cleared first, because the
        // two modes exclude each other.
        if (isChecked) {
            if (window.getChannel().getModelType() == 1 ||
                    window.getChannel().getModelType() == 4) {
                getSelectedItem().setPtzVisible(true);
                getSelectedItem().setPtzStyleBlackOrWhite(false);
                Toast.makeText(getContext(), "滑动画面即可转动设备", Toast.LENGTH_SHORT).show();
            }
            mRlSpinnerPortrait.setVisibility(View.GONE);
            if (mCbEnlarge.isChecked()) {
                //如果处于放大状态则将放大状态取消掉
                mCbEnlarge.setTag(null);
                mCbEnlarge.setChecked(false);
            }
            showPtzControl();
            // The PTZ gesture mode is set while PTZ is on, and the normal one is restored when it is turned off.
            window.setGestureMode(MonitorWindowView.GESTURE_PTZ_CONTROL);
            // Stores the current window count in the tag before collapsing to one window. The
            // switchWindowCount(1) override does not uncheck PTZ for a count of 1, so this does
            // not loop.
            view.setTag(mWindowGridLayout.getWindowCount());
            if (!singleWindow) {
                switchWindowCount(1);
            }
        } else {
            // Unchecking the sub-modes hides the control bar and presets through their own
            // listeners. If PTZ was entered from a 4-window grid, the tag holds 4 and the grid
            // returns to 4 windows. A tag cleared by onEnlarge means no restore. Because the box
            // is already unchecked here, switchWindowCount does not re-enter this method.
            getSelectedItem().setPtzVisible(false);
            mCbAperture.setChecked(false);
            mCbFocus.setChecked(false);
            mCbPreset.setChecked(false);
            mCbMultiple.setChecked(false);
            mLlPtzControl.setVisibility(View.GONE);
            mRlSpinnerPortrait.setVisibility(View.VISIBLE);
            window.setGestureMode(MonitorWindowView.GESTURE_NORMAL);
            if (view.getTag() != null) {
                int lastWindowCount = (int) view.getTag();
                if (lastWindowCount != 1) {
                    switchWindowCount(lastWindowCount);
                }
            }
        }
    }

    /**
     * Checking shows the bar titled for this mode and unchecks its siblings. Their else branches
     * see this box still checked and leave the bar up. Unchecking hides the bar only when neither
     * focus nor aperture remains checked.
     */
    @OnCheckedChanged(R.id.cb_multiple)
    void onPtzMultiple(boolean isChecked) {
        if (isChecked) {
            showControlBar(getString(R.string.monitor_control_multiple));
            mCbAperture.setChecked(false);
            mCbPreset.setChecked(false);
            mCbFocus.setChecked(false);
        } else if (!mCbAperture.isChecked() && !mCbFocus.isChecked()) {
            hideControlBar();
        }
    }

    /**
     * Same exclusivity pattern for focus: the bar stays while multiple or aperture is still
     * checked.
     */
    @OnCheckedChanged(R.id.cb_focus)
    void onPtzFocus(boolean isChecked) {
        if (isChecked) {
            showControlBar(getString(R.string.monitor_control_focus));
            mCbAperture.setChecked(false);
            mCbPreset.setChecked(false);
            mCbMultiple.setChecked(false);
        } else if (!mCbAperture.isChecked() && !mCbMultiple.isChecked()) {
            hideControlBar();
        }
    }

    /**
     * Same exclusivity pattern for aperture.
     */
    @OnCheckedChanged(R.id.cb_aperture)
    void onPtzAperture(boolean isChecked) {
        if (isChecked) {
            showControlBar(getString(R.string.monitor_control_aperture));
            mCbFocus.setChecked(false);
            mCbPreset.setChecked(false);
            mCbMultiple.setChecked(false);
        } else if (!mCbFocus.isChecked() && !mCbMultiple.isChecked()) {
            hideControlBar();
        }
    }

    /**
     * Preset mode is excluded from the other three as well. Unchecking whichever of them was on
     * hides the control bar, because none of the three stays checked, so presets take its place.
     */
    @OnCheckedChanged(R.id.cb_preset)
    void onPtzPreset(boolean isChecked) {
        if (isChecked) {
            showPreset();
            mCbFocus.setChecked(false);
            mCbAperture.setChecked(false);
            mCbMultiple.setChecked(false);
        } else {
            hidePreset();
        }
    }

    /**
     * Direction 0 decreases, 1 increases and -1 stops, following the touch listeners. When none of
     * the three modes is checked, the press does nothing.
     */
    private void ptzControl(int direction) {
        MonitorWindowView window = getSelectedWindow();
        if (mCbFocus.isChecked()) {
            window.setFocus(direction);
        } else if (mCbAperture.isChecked()) {
            window.setAperture(direction);
        } else if (mCbMultiple.isChecked()) {
            window.setMultiple(direction);
        }
    }

    /**
     * Enlarging turns PTZ off with its tag cleared first, so onPtzControl does not restore the
     * earlier multi-window layout while the view is enlarged.
     */
    @Override
    public void onEnlarge(CompoundButton view, boolean isChecked) {
        Map<String, Object> map = new HashMap<>();
        map.put("Preview", "放大");
        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
        if (isChecked && mCbPtzControl.isChecked()) {
            mCbPtzControl.setTag(null);
            mCbPtzControl.setChecked(false);
        }
        super.onEnlarge(view, isChecked);
    }

    private void switchIntercom(boolean b) {
        // Intercom only proceeds when the selected window is playing.
        if (getSelectedWindow().getState() != MonitorWindowView.STATE_PLAYING) {
            return;
        }
        // Enabling needs the record-audio permission. When it has to be requested, the grant
        // callback only shows a toast, so the user must enable intercom again.
        if (b) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                showIntercomTipsFragment();
            } else {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            }
        } else {
            // Dismissing the popup also stops the talk, through the dismiss listener set in
            // showIntercomTipsFragment.
            if (mIntercomTipsFragment != null)
                mIntercomTipsFragment.dismiss();
            if (mScreenOrientation == ScreenOrientation.LANDSCAPE) {
                hideMenuDelay();
            }
        }
    }

    /**
     * The popup appears only if startTalk reports success. The method reference evaluates
     * getSelectedWindow() now, so dismissal stops talk on the window that started it, even after
     * the selection changes.
     */
    private void showIntercomTipsFragment() {
        if (getSelectedWindow().startTalk()) {
            if (mIntercomTipsFragment == null) {
                mIntercomTipsFragment = new IntercomTipsFragment(getContext());
            }
            mIntercomTipsFragment.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            mIntercomTipsFragment.setOnDismissListener(getSelectedWindow()::stopTalk);
        } else {
            ToastUtils.showToast(getContext(), R.string.vms_no_intercom_res);
        }
    }

    /**
     * A new sheet is built on every open, preselected with the current stream type. The chosen
     * index `which` serves as the stream type, the radio child index and the analytics branch,
     * with 0 meaning main and anything else sending 1 to the adapter.
     */
    private void showStreamTypeSpinner() {
        bottomChooseSharpnessFragment = new BottomChooseSharpnessFragment();
        bottomChooseSharpnessFragment.initType(mStreamType);
        bottomChooseSharpnessFragment.setListener(new BottomChooseSharpnessFragment.OnSharpnessChooseListener() {
            @Override
            public void onSharpnessChosen(int which, String text) {
                if (getSelectedWindow().isRecording()) {
                    // 弹出还能录像提示弹窗
                    DialogUtil.showChoicePop(getActivity(),
                            "停止后，将无法保存录像文件",
                            "录像中，是否确认切换码流",
                            "确定",
                            "取消", true,
                            new ChoicePop.choicePopListener() {
                                // As with the radio buttons, confirming discards the running
                                // recording before switching, and cancelling keeps the old stream
                                // and re-checks the record toggle.
                                @Override
                                public void onConfirm() {
                                    if (mCbRecord.isChecked()) {
                                        mCbRecord.setChecked(false);
                                        deleteRecord();
                                        if (mCbAudio.isChecked()) {
                                            mCbAudio.setChecked(false);
                                        }
                                        mStreamType = which;
                                        RadioButton rb = (RadioButton) mRgStreamType.getChildAt(mStreamType);
                                        rb.setChecked(true);
                                        mCbVideoSource.setText(text);
                                        if (which == 0) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("StreamChange", "主码流");
                                            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                                            mAdapter.setStreamTypeAll(0);
                                        } else {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("StreamChange", "辅码流");
                                            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                                            mAdapter.setStreamTypeAll(1);
                                        }
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    mCbRecord.setChecked(true);
                                }
                            });

                } else {
                    mStreamType = which;
                    RadioButton rb = (RadioButton) mRgStreamType.getChildAt(mStreamType);
                    rb.setChecked(true);
                    mCbVideoSource.setText(text);
                    if (which == 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("StreamChange", "主码流");
                        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                        mAdapter.setStreamTypeAll(0);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("StreamChange", "辅码流");
                        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                        mAdapter.setStreamTypeAll(1);
                    }
                }
            }

            @Override
            public void onCancel() {
                mCbVideoSource.setChecked(false);
            }
        });
        bottomChooseSharpnessFragment.show(getChildFragmentManager(), "BottomChooseSharpnessFragment");
    }

    /**
     * The preset toggle is shown only for model types 1 and 4. In portrait a full-screen guide
     * opens unless the "guide_video_control" preference is true; that preference is not written
     * here.
     */
    private void showPtzControl() {
        if (getSelectedWindow().getChannel().getModelType() == 1
                || getSelectedWindow().getChannel().getModelType() == 4) {
            mCbPreset.setVisibility(View.VISIBLE);
        } else {
            mCbPreset.setVisibility(View.GONE);
        }
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            showPtzControlPortrait();
            if (!PreferencesUtils.getBoolean(getContext(), "guide_video_control", false)) {
                new VideoControlGuideDialog(getContext(), R.style.DialogFullScreen).show();
            }
        } else {
            showPtzControlLandscape();
        }
    }

    /**
     * In landscape the slide-in animation plays only when the bar was hidden, so switching between
     * modes does not replay it. Both titles are set so the right one shows after a rotation.
     */
    private void showControlBar(String title) {
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            mLlControlBarPortrait.setVisibility(View.VISIBLE);
        } else {
            if (mLlControlBarLandscape.getVisibility() == View.GONE) {
                mLlControlBarLandscape.setVisibility(View.VISIBLE);
                mLlControlBarLandscape.startAnimation(
                        AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_in));
                mLlControlBarLandscape.setVisibility(View.VISIBLE);
            }
        }
        mTvControlTitlePortrait.setText(title);
        mTvControlTitleLandscape.setText(title);
    }

    private void hideControlBar() {
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            mLlControlBarPortrait.setVisibility(View.GONE);
        } else {
            hideControlBarLandscape();
        }
    }

    /**
     * The UI is shown first and the query runs afterwards; when the SDK answers, queryPreset
     * pushes the results into whichever preset fragment is attached.
     */
    private void showPreset() {
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            showPresetPortrait();
        } else {
            showPresetLandscape();
        }
        queryPreset();
    }

    /**
     * Only one of these is attached at a time: showPresetPortrait removes the landscape one, and
     * showPresetLandscape dismisses the portrait one.
     */
    private PresetPortraitFragment mPresetPortraitFragment;
    private PresetLandscapeFragment mPresetLandscapeFragment;

    /**
     * Cached presets of the selected window, null until the first query. Its indices match the
     * option positions in both preset fragments, which is why deletePreset and invokePreset take
     * an index.
     */
    private List<PrePoint> mPrePointList;

    /**
     * Queries into a fixed buffer of 50 slots with the capacity passed as {50}. The list is
     * cleared before the query, and on finish every non-null slot is appended whatever err says.
     */
    private void queryPreset() {
        ResourceController controller = getSelectedWindow().getResourceController();
        if (controller == null) {
            return;
        }
        if (mPrePointList == null) {
            mPrePointList = new ArrayList<>();
        } else {
            mPrePointList.clear();
        }
        PrePoint[] prePoints = new PrePoint[50];
        controller.ptzQueryPresetPos(prePoints, new int[]{50}, new ControlListener() {
            @Override
            public void onFinish(int err) {
                for (PrePoint point : prePoints) {
                    if (point != null) {
                        mPrePointList.add(point);
                    }
                }
                if (mPresetPortraitFragment != null && mPresetPortraitFragment.isAdded()) {
                    mPresetPortraitFragment.bindData(mPrePointList);
                }
                if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) {
                    mPresetLandscapeFragment.bindData(mPrePointList);
                }
            }
        });
    }

    /**
     * The new preset code is one above the largest existing code, or 1 for an empty list; for
     * example, codes 1, 3 and 7 give 8. The name is then rejected if it repeats an existing name,
     * is longer than 30 characters, or fails StringUtil.check.
     */
    void addPreset(View v) {
        ResourceController controller = getSelectedWindow().getResourceController();
        if (controller == null) {
            return;
        }
        //  添加预置点
        final PrePoint prePoint = new PrePoint();
        if (mPrePointList == null || mPrePointList.isEmpty()) {
            prePoint.setnPointCode(1);
        } else {
            List<Integer> preintList = new ArrayList<>();
            for (int i = 0; i < mPrePointList.size(); i++) {
                preintList.add(mPrePointList.get(i).getnPointCode());
            }
            int maxPoint = Collections.max(preintList);
            prePoint.setnPointCode(maxPoint + 1);
        }

        PresetNameDialog presetNameDialog = new PresetNameDialog();
        presetNameDialog.setOnDialogListener(new PresetNameDialog.DialogListener() {
            @Override
            public void onConfirm(String inputText) {
                // 名称不能与已有预置点重复
                for (int i = 0; i < mPrePointList.size(); i++) {
                    if (inputText.equals(mPrePointList.get(i).getSzPointName())) {
                        ToastUtils.showToast(getContext(), R.string.monitor_ptz_control_name);
                        return;
                    }
                }
                if (inputText.length() > 30) {
                    ToastUtils.showToast(getContext(), "预置点名称不能超过30个字符！");
                } else if (!StringUtil.check(inputText)) {
                    ToastUtils.showToast(getContext(), "存在非法字符");
                } else {
                    prePoint.setSzPointName(inputText);
                    // The button stays disabled until the SDK answers, and it is re-enabled on the
                    // UI thread for both success and failure.
                    v.setEnabled(false);
                    controller.ptzAddPresetPos(prePoint, new ControlListener() {
                        @Override
                        public void onFinish(int err) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (err == 0) {
                                        ToastUtils.showToast(getContext(), R.string.monitor_preset_add_success);
                                        // The portrait fragment receives the PrePoint itself,
                                        // while the landscape fragment receives its new index,
                                        // which is the list size minus one right after the add.
                                        mPrePointList.add(prePoint);
                                        if (mPresetPortraitFragment != null && mPresetPortraitFragment.isAdded()) {
                                            mPresetPortraitFragment.addOption(prePoint);
                                        }
                                        if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) {
                                            mPresetLandscapeFragment.addOption(mPrePointList.size() - 1);
                                        }
                                    } else {
                                        // The SDK message is shown as it is, unless it contains
                                        // the fixed error-code marker text; in that case a generic
                                        // failure toast is shown instead. The same rule applies to
                                        // delete and invoke.
                                        String msg = SDKError.getMsgByCode(err);
                                        if (!msg.contains("错误码")) {
                                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    v.setEnabled(true);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                // 取消按钮被点击处理逻辑
                presetNameDialog.dismiss();
            }
        });

        presetNameDialog.show(getChildFragmentManager());

    }

    /**
     * An index at or past the end of the list means nothing is selected, so a toast asks the user
     * to pick a preset. On success the same index is removed from the list and from the portrait
     * options, and the landscape fragment refreshes as a whole.
     */
    void deletePreset(View v, int index) {
        ResourceController controller = getSelectedWindow().getResourceController();
        if (controller == null) {
            return;
        }
        if (index >= mPrePointList.size()) {
            Toast.makeText(getContext(), "请先选择预置点", Toast.LENGTH_SHORT).show();
            return;
        }
        v.setEnabled(false);
        controller.ptzDelPresetPos(mPrePointList.get(index), new ControlListener() {
            @Override
            public void onFinish(int err) {
                runOnUiThread(() -> {
                    if (err == 0) {
                        ToastUtils.showToast(getContext(), R.string.monitor_preset_remove_success);
                        mPrePointList.remove(index);
                        if (mPresetPortraitFragment != null && mPresetPortraitFragment.isAdded()) {
                            mPresetPortraitFragment.removeOption(index);
                        }
                        if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) {
                            mPresetLandscapeFragment.update();
                        }
                    } else {
                        String msg = SDKError.getMsgByCode(err);
                        if (!msg.contains("错误码")) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    v.setEnabled(true);
                });
            }
        });
    }

    /**
     * An empty list prompts the user to add a preset first, while an out-of-range index returns
     * silently. The camera is moved using the preset's point code, not the list index.
     */
    void invokePreset(View v, int index) {
        ResourceController controller = getSelectedWindow().getResourceController();
        if (controller == null) {
            return;
        }
        if (mPrePointList.size() == 0) {
            Toast.makeText(getContext(), "请先添加预置点", Toast.LENGTH_SHORT).show();
            return;
        }
        if (index >= mPrePointList.size()) {
            return;
        }
        v.setEnabled(false);
        controller.ptzFrontMoveToPresetPos(mPrePointList.get(index).getnPointCode(), new ControlListener() {
            @Override
            public void onFinish(int err) {
                runOnUiThread(() -> {
                    if (err == 0) {
                        ToastUtils.showToast(getContext(), R.string.monitor_preset_invoke_success);
                    } else {
                        String msg = SDKError.getMsgByCode(err);
                        if (!msg.contains("错误码")) {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    v.setEnabled(true);
                });
            }
        });
    }

    /**
     * The landscape picker is a child fragment and is removed with a transaction; the portrait
     * picker is a dialog and is dismissed.
     */
    private void hidePreset() {
        if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(mPresetLandscapeFragment).commit();
        }
        if (mPresetPortraitFragment != null && mPresetPortraitFragment.isVisible()) {
            mPresetPortraitFragment.dismiss();
        }
    }

    @Override
    protected void showPortrait() {
        // showPtzControlPortrait always makes the panel visible, so the PTZ check below must come
        // after it to decide the final visibility.
        super.showPortrait();
        mLlSpinnerLandscape.setVisibility(View.GONE);
        showPtzControlPortrait();
        // A control bar that is open in landscape moves to its portrait counterpart, so the active
        // sub-mode keeps its bar across the rotation.
        if (mLlControlBarLandscape.getVisibility() == View.VISIBLE) {
            mLlControlBarLandscape.setVisibility(View.GONE);
            mLlControlBarPortrait.setVisibility(View.VISIBLE);
        }
        if (mCbPtzControl.isChecked()) {
            mRlSpinnerPortrait.setVisibility(View.GONE);
            mLlPtzControl.setVisibility(View.VISIBLE);
        } else {
            mRlSpinnerPortrait.setVisibility(View.VISIBLE);
            mLlPtzControl.setVisibility(View.GONE);
        }
        // The preset picker follows the preset toggle across the rotation, and its dismiss
        // listener does not uncheck the toggle outside portrait.
        if (mCbPreset.isChecked()) {
            showPresetPortrait();
        } else {
            hidePreset();
        }
    }

    @Override
    protected void showLandscape() {
        super.showLandscape();
        mLlSpinnerLandscape.setVisibility(View.VISIBLE);
        // The bottom sheet belongs to the portrait layout, so it is closed on rotation; its
        // trigger box is reset only by the sheet's own cancel callback.
        if (bottomChooseSharpnessFragment != null && bottomChooseSharpnessFragment.isVisible()) {
            bottomChooseSharpnessFragment.dismiss();
        }
        if (mLlControlBarPortrait.getVisibility() == View.VISIBLE) {
            mLlControlBarPortrait.setVisibility(View.GONE);
            mLlControlBarLandscape.setVisibility(View.VISIBLE);
        }
        if (mCbPtzControl.isChecked()) {
            showPtzControlLandscape();
        } else {
            // With PTZ off, the landscape menus are scheduled to hide after a delay instead of
            // showing the PTZ panel.
            hideMenuDelay();
            mLlPtzControl.setVisibility(View.GONE);
        }
        if (mCbPreset.isChecked()) {
            showPresetLandscape();
        } else {
            hidePreset();
        }
    }

    /**
     * Swaps the top drawables and text colours of the six control checkboxes between the portrait
     * and landscape variants; mTvChannelPick is hidden in both cases.
     */
    private void switchIconControl(boolean portrait) {
        mTvChannelPick.setVisibility(View.GONE);
        if (portrait) {
            mCbRecord.setCompoundDrawables(null, recordPortrait, null, null);
            mCbPtzControl.setCompoundDrawables(null, ptzPortrait, null, null);
            mCbFocus.setCompoundDrawables(null, focalPortrait, null, null);
            mCbAperture.setCompoundDrawables(null, aperturePortrait, null, null);
            mCbPreset.setCompoundDrawables(null, presetPortrait, null, null);
            mCbMultiple.setCompoundDrawables(null, multiplePortrait, null, null);
            mCbRecord.setTextColor(getResources().getColor(R.color.text_primary));
            mCbPtzControl.setTextColor(getResources().getColor(R.color.text_primary));
            mCbFocus.setTextColor(getResources().getColor(R.color.text_primary));
            mCbAperture.setTextColor(getResources().getColor(R.color.text_primary));
            mCbPreset.setTextColor(getResources().getColor(R.color.text_primary));
            mCbMultiple.setTextColor(getResources().getColor(R.color.text_primary));
        } else {
            mCbRecord.setCompoundDrawables(null, recordLandscape, null, null);
            mCbPtzControl.setCompoundDrawables(null, ptzLandscape, null, null);
            mCbFocus.setCompoundDrawables(null, focalLandscape, null, null);
            mCbAperture.setCompoundDrawables(null, apertureLandscape, null, null);
            mCbPreset.setCompoundDrawables(null, presetLandscape, null, null);
            mCbMultiple.setCompoundDrawables(null, multipleLandscape, null, null);
            mCbRecord.setTextColor(getResources().getColor(R.color.white));
            mCbPtzControl.setTextColor(getResources().getColor(R.color.white));
            mCbFocus.setTextColor(getResources().getColor(R.color.white));
            mCbAperture.setTextColor(getResources().getColor(R.color.white));
            mCbPreset.setTextColor(getResources().getColor(R.color.white));
            mCbMultiple.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * The panel spans the width below the portrait spinner. ALIGN_PARENT_BOTTOM is removed first
     * because it would conflict with BELOW. The return button exists only in landscape.
     */
    private void showPtzControlPortrait() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                mLlPtzControl.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.BELOW, R.id.rl_spinner_portrait);
        mLlPtzControl.setBackgroundColor(Color.WHITE);
        mLlPtzControl.setVisibility(View.VISIBLE);
        mTvReturn.setVisibility(View.GONE);

    }

    /**
     * The panel wraps its content, sits at the bottom centre and slides in, and then the landscape
     * menus slide out so they do not overlap it.
     */
    private void showPtzControlLandscape() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                mLlPtzControl.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.removeRule(RelativeLayout.BELOW);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLlPtzControl.setBackgroundResource(R.drawable.fillet_half_transparent_top_5dp);
        mTvReturn.setVisibility(View.VISIBLE);
        mLlPtzControl.startAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.translate_bottom_in));
        mLlPtzControl.setVisibility(View.VISIBLE);
        startHideLandscapeAnim();
    }

    /**
     * Only one picker may exist, so the landscape fragment is removed first. The dialog is created
     * once. Its dismiss listener unchecks preset only in portrait, so a dismissal caused by
     * rotating to landscape keeps preset mode on.
     */
    private void showPresetPortrait() {
        if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(mPresetLandscapeFragment).commit();
        }
        if (mPresetPortraitFragment == null) {
            mPresetPortraitFragment = new PresetPortraitFragment();
            mPresetPortraitFragment.setOnDismissListener(dialogInterface -> {
                if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
                    mCbPreset.setChecked(false);
                }
            });
        }
        mPresetPortraitFragment.bindData(mPrePointList);
        mPresetPortraitFragment.show(getChildFragmentManager(), "PresetPickDialog");
    }

    /**
     * The landscape picker replaces whatever is in fl_preset_pick_landscape with a slide
     * animation, and the landscape control bar is hidden because the picker takes its place.
     */
    private void showPresetLandscape() {
        if (mPresetPortraitFragment != null && mPresetPortraitFragment.isVisible()) {
            mPresetPortraitFragment.dismiss();
        }
        if (mPresetLandscapeFragment == null) {
            mPresetLandscapeFragment = new PresetLandscapeFragment();

        }
        mPresetLandscapeFragment.bindData(mPrePointList);
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.translate_left_in, R.anim.translate_left_out)
                .replace(R.id.fl_preset_pick_landscape, mPresetLandscapeFragment).commit();
        hideControlBarLandscape();
    }

    /**
     * Returns early when the bar is already hidden, so the exit animation is not replayed on a
     * view that is GONE.
     */
    private void hideControlBarLandscape() {
        if (mLlControlBarLandscape.getVisibility() == View.GONE) {
            return;
        }
        mLlControlBarLandscape.startAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_out));
        mLlControlBarLandscape.setVisibility(View.GONE);
    }

    @Override
    protected void startShowLandscapeAnim() {
        // Nothing to do when the menus are already showing, or while the PTZ panel occupies the
        // landscape screen; otherwise both menus slide in and hideMenuDelay schedules them to hide
        // again.
        if (mSlMenuList.getVisibility() == View.VISIBLE && mLlSpinnerLandscape.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mLlPtzControl.getVisibility() == View.VISIBLE) {
            return;
        }
        mLlSpinnerLandscape.startAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_in));
        mLlSpinnerLandscape.setVisibility(View.VISIBLE);
        mSlMenuList.startAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.translate_bottom_in));
        mSlMenuList.setVisibility(View.VISIBLE);
        hideMenuDelay();
    }

    @Override
    protected boolean startHideLandscapeAnim() {
        // Returns true only when the spinner was visible and the base class also hid its own
        // views; only then does the spinner slide out.
        if (mLlSpinnerLandscape.getVisibility() == View.GONE) {
            return false;
        }
        if (super.startHideLandscapeAnim()) {
            mLlSpinnerLandscape.startAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_out));
            mLlSpinnerLandscape.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    protected void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        // Audio permission only brings a confirmation toast. Video storage permission re-checks
        // the record toggle and starts recording directly, because onRecord would not run from
        // setChecked.
        if (requestCode == REQUEST_RECORD_AUDIO) {
            ToastUtils.showToast(getContext(), R.string.vms_intercom_get_permission);
        } else if (requestCode == REQUEST_RECORD_VIDEO) {
            mCbRecord.setChecked(true);
            startRecord();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //获取当前屏幕方向
        if (newConfig.screenWidthDp < newConfig.screenHeightDp) {
            switchIconControl(true);
        } else {
            switchIconControl(false);
        }
    }


    /**
     * When a window is removed, the label and radios are reset to the sub stream (index 1 of
     * mSourceArray).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveWindowEvent event) {
        mCbVideoSource.setText(mSourceArray[1]);
        mSourceDistinct.setChecked(false);
        mSourceFluency.setChecked(true);
    }

    /**
     * Every window that is still recording is stopped through the holder overload, which keeps
     * valid files instead of deleting them. isRecording is reset here because that overload does
     * not touch it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkBreakEvent event) {
        // 网络中断，让正在录像的文件停止录像
        List<WindowGridAdapter.ViewHolder> windowList = mAdapter.getHolderList();
        for (WindowGridAdapter.ViewHolder window : windowList) {
            if (window.getWindow().isRecording()) {
                if (mCbRecord.isChecked()) {
                    mCbRecord.setChecked(false);
                }
                stopRecord(window);
                isRecording = false;
            }
        }
    }
}
