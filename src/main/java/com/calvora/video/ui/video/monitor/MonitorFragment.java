/*
 * Runs the live-preview screen for a grid of video windows. Taps and checkbox toggles act on the
 * window selected in the base fragment: they record it to an MP4 file, switch its stream type
 * between 0 and 1, resize the grid to 1, 4 or 9 windows, and enter a PTZ mode with focus,
 * aperture, multiple and preset sub-modes. Preset points are listed, added, deleted and invoked
 * through the selected window's ResourceController and kept in one shared list that both preset
 * fragments display. The checked state and tags of the checkboxes double as mode flags, and
 * unchecking a box in code runs its handler too, so many actions cascade. EventBus events,
 * delivered on the main thread, resync the stream label, stop playback or save and restore the
 * play state.
 */
package com.calvora.video.ui.video.monitor;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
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
import com.garroto.vmssdk.Controller.SessionController;
import com.garroto.vmssdk.Model.Channel;
import com.garroto.vmssdk.Model.PrePoint;
import com.garroto.vmssdk.listener.ControlListener;
import com.garroto.vmssdk.listener.RecordVideoListener;
import com.garroto.vmssdk.util.SDKError;
import com.umeng.analytics.MobclickAgent;
import com.calvora.base.entity.AppStateEvent;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.widget.ChoicePop;
import com.calvora.video.R;
import com.calvora.video.base.StorageConstant;
import com.calvora.video.events.CheckMoreEvent;
import com.calvora.video.events.DragRemoveWindowEvent;
import com.calvora.video.events.NetworkBreakEvent;
import com.calvora.video.events.OrgTypeChangeEvent;
import com.calvora.video.events.RefreshStreamEvent;
import com.calvora.video.events.RemoveWindowEvent;
import com.calvora.video.helper.PlayBean;
import com.calvora.video.helper.PlayHistoryHelper;
import com.calvora.video.helper.PlayStatusHelper;
import com.calvora.video.helper.VideoControlGuideDialog;
import com.calvora.video.manager.CheckOnlineManager;
import com.calvora.video.ui.VideoControllerFragment;
import com.calvora.video.ui.video.BaseVideoFragment;
import com.calvora.video.ui.video.BottomChooseSharpnessFragment;
import com.calvora.video.ui.video.BottomChooseWindowCountFragment;
import com.calvora.video.ui.video.adapter.WindowGridAdapter;
import com.calvora.video.utils.DateUtils;
import com.calvora.video.utils.FileUtils;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.utils.SaveUtil;
import com.calvora.video.utils.StringUtil;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.PresetNameDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the drag-delete listener in onViewCreated, so the base fragment calls
 * onDragDelete when a window is dragged onto the delete target.
 */
public class MonitorFragment extends BaseVideoFragment implements BaseVideoFragment.OnDragDeleteListener {
    /**
     * Request code for the microphone permission; onPermissionsGranted answers it with only a
     * toast, so the user has to start talking again.
     */
    private static final int REQUEST_RECORD_AUDIO = 300;
    /**
     * Request code for the storage permissions; onPermissionsGranted answers it by re-checking the
     * record box and calling startRecord.
     */
    private static final int REQUEST_RECORD_VIDEO = 400;
    /**
     * Checked while the selected window records; every failure or cancel path sets it back so it
     * matches the window.
     */
    @BindView(R.id.cb_record)
    CheckBox mCbRecord;
    /**
     * Besides the PTZ on/off state, its tag holds the window count from before PTZ was entered,
     * and the exit branch restores that count; a null tag means stay in one window.
     */
    @BindView(R.id.cb_ptz_control)
    CheckBox mCbPtzControl;
    /**
     * Focus, aperture, multiple and preset are kept mutually exclusive by their handlers, and
     * ptzControl reads these boxes to pick which lens command the plus and minus buttons send.
     */
    @BindView(R.id.cb_focus)
    CheckBox mCbFocus;
    @BindView(R.id.cb_aperture)
    CheckBox mCbAperture;
    @BindView(R.id.cb_preset)
    CheckBox mCbPreset;
    @BindView(R.id.cb_multiple)
    CheckBox mCbMultiple;
    /**
     * Its text shows the label of the selected window's stream type: mSourceArray[0] for type 0
     * and mSourceArray[1] for type 1.
     */
    @BindView(R.id.cb_stream_type)
    protected CheckBox mCbVideoSource;
    @BindView(R.id.cb_control)
    CheckBox mVideoControlView;
    @BindView(R.id.ll_ptz_control)
    LinearLayout mLlPtzControl;
    @BindView(R.id.ll_spinner_landscape)
    LinearLayout mLlSpinnerLandscape;
    @BindView(R.id.cb_window_count)
    CheckBox mCbWindowCount;
    @BindView(R.id.rg_stream_type)
    RadioGroup mRgStreamType;
    @BindView(R.id.rg_window_count)
    RadioGroup mRgWindowCount;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.iv_video_stop)
    ImageView mIvVideoStop;
    @BindView(R.id.iv_video_stop_all)
    ImageView mIvStopAll;
    @BindView(R.id.rl_spinner_portrait)
    RelativeLayout mRlSpinnerPortrait;
    @BindView(R.id.ll_control_bar_portrait)
    LinearLayout mLlControlBarPortrait;
    @BindView(R.id.ll_control_bar_landscape)
    LinearLayout mLlControlBarLandscape;
    @BindView(R.id.tv_control_title_portrait)
    TextView mTvControlTitlePortrait;
    @BindView(R.id.tv_control_title_landscape)
    TextView mTvControlTitleLandscape;
    @BindView(R.id.iv_plus_portrait)
    ImageView mIvPlusPortrait;
    @BindView(R.id.iv_minus_portrait)
    ImageView mIvMinusPortrait;
    @BindView(R.id.iv_plus_landscape)
    ImageView mIvPlusLandscape;
    @BindView(R.id.iv_minus_landscape)
    ImageView mIvMinusLandscape;
    @BindView(R.id.tv_return)
    TextView mTvReturn;
    @BindView(R.id.rb_source_fluency)
    protected RadioButton mSourceFluency;
    @BindView(R.id.rb_source_distinct)
    protected RadioButton mSourceDistinct;
    /**
     * Labels for the window-count box, read by index 0, 1 and 2 for the 1, 4 and 9 grids in
     * switchWindowCount.
     */
    private String[] mCountArray;
    private VideoControllerFragment mVideoControllerFragment;
    private IntercomTipsFragment mIntercomTipsFragment;
    private PresetPortraitFragment mPresetPortraitFragment;
    private PresetLandscapeFragment mPresetLandscapeFragment;
    private BottomChooseSharpnessFragment bottomChooseSharpnessFragment;
    private BottomChooseWindowCountFragment bottomChooseWindowCountFragment;
    private PlayStatusHelper mPlayStatusHelper;
    /**
     * The single list instance that both preset fragments are bound to; queryPreset clears and
     * refills it in place instead of replacing it, and positions passed to deletePreset and
     * invokePreset index into it.
     */
    private List<PrePoint> mPrePointList;

    /**
     * Holds the subscription of the most recent startRecord call; the stop and delete methods
     * check it after ending a recording.
     */
    private Disposable mDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_monitor, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this registration the drag-to-delete gesture never reaches onDragDelete.
        setDragDeleteListener(this);
        // Both stop buttons start disabled; onChannelStart enables them and onChannelStop disables
        // them again when nothing plays.
        mIvVideoStop.setEnabled(false);
        mIvStopAll.setEnabled(false);

        // Minus button handler: press sends 0 and release or cancel sends -1 to end the movement.
        // Returning true consumes ACTION_DOWN, which is needed to receive the matching ACTION_UP.
        View.OnTouchListener touchListener = (v, event) -> {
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
        // Plus button handler: same press-and-hold protocol, with 1 on press and -1 on release.
        View.OnTouchListener touchListenerPlus = (v, event) -> {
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
        mIvMinusPortrait.setOnTouchListener(touchListener);
        mIvMinusLandscape.setOnTouchListener(touchListener);
        mIvPlusPortrait.setOnTouchListener(touchListenerPlus);
        mIvPlusLandscape.setOnTouchListener(touchListenerPlus);

        // The array order must match 1, 4, 9 windows, because switchWindowCount reads indexes 0, 1
        // and 2.
        mCountArray = getResources().getStringArray(R.array.spinner_window_count);
        // Play status is restored only when a session exists, since restoring replays channels on
        // the grid.
        mPlayStatusHelper = new PlayStatusHelper(mWindowGridLayout);
        if (SessionController.getGlSession() != null) {
            mPlayStatusHelper.restoreStatus();
        }
    }

    @Override
    protected void switchWindowCount(int count) {
        // The base method resizes the grid first; this override then syncs the count label and
        // radio group, and for any count other than 1, 4 or 9 only the base change happens.
        super.switchWindowCount(count);
        if (count == 1) {
            // setPicIndex runs only when the grid becomes a single window.
            setPicIndex();
            mCbWindowCount.setText(mCountArray[0]);
            ((RadioButton) mRgWindowCount.getChildAt(0)).setChecked(true);
        } else if (count == 4) {
            mCbWindowCount.setText(mCountArray[1]);
            ((RadioButton) mRgWindowCount.getChildAt(1)).setChecked(true);
            // PTZ needs a single window, so growing the grid unchecks it, which runs
            // onPtzControl(false). Callers that pick a count clear the PTZ tag first, or that exit
            // branch would switch back to the saved count.
            if (mCbPtzControl.isChecked()) {
                mCbPtzControl.setChecked(false);
            }
        } else if (count == 9) {
            mCbWindowCount.setText(mCountArray[2]);
            ((RadioButton) mRgWindowCount.getChildAt(2)).setChecked(true);
            if (mCbPtzControl.isChecked()) {
                mCbPtzControl.setChecked(false);
            }
        }
    }

    @Override
    protected void onSelectedChanged(MonitorWindowView oldWindow, MonitorWindowView newWindow) {
        super.onSelectedChanged(oldWindow, newWindow);
        // The controls show the newly selected window's state: record box, stop button and stream
        // label.
        mCbRecord.setChecked(newWindow.isRecording());
        if (newWindow.isPlaying()) {
            mIvVideoStop.setEnabled(true);
        } else {
            mIvVideoStop.setEnabled(false);
        }
        // Stream type 0 maps to the distinct button and label index 0, any other type to fluency
        // and index 1; RefreshStreamEvent uses the same mapping.
        if (newWindow.getStreamType() == 0) {
            mCbVideoSource.setText(mSourceArray[0]);
            mSourceDistinct.setChecked(true);
            mSourceFluency.setChecked(false);
        } else {
            mCbVideoSource.setText(mSourceArray[1]);
            mSourceFluency.setChecked(true);
            mSourceDistinct.setChecked(false);
        }
        newWindow.setCollectRequestFinished(true);
    }

    @Override
    public void onChannelStart(WindowGridAdapter.ViewHolder holder) {
        // A channel starting means at least one window plays, so both stop buttons become usable.
        mIvVideoStop.setEnabled(true);
        mIvStopAll.setEnabled(true);
    }

    @Override
    public void onAfterStart(WindowGridAdapter.ViewHolder holder) {

    }

    @Override
    public void onChannelStop(WindowGridAdapter.ViewHolder holder) {
        // Record, PTZ and enlarge modes belong to the selected window, so they are reset only when
        // that window is the one that stopped. stopRecord keeps the file if it is a valid video.
        if (getSelectedItem() == holder) {
            if (mCbRecord.isChecked()) {
                mCbRecord.setChecked(false);
                stopRecord();
            }
            if (mCbPtzControl.isChecked()) {
                mCbPtzControl.setChecked(false);
                // onPtzControl is also called directly here, not only through the checkbox
                // listener.
                onPtzControl(mCbPtzControl, false);
            }
            if (mCbEnlarge.isChecked()) {
                mCbEnlarge.setChecked(false);
            }
        }
        // With nothing left playing both stop buttons are disabled; otherwise stop-all stays
        // enabled while the single-stop button keeps its state.
        if (!mAdapter.isPlaying()) {
            mIvVideoStop.setEnabled(false);
            mIvStopAll.setEnabled(false);
        } else {
            mIvStopAll.setEnabled(true);
        }
    }

    @OnClick({R.id.iv_video_stop, R.id.tv_return, R.id.rb_count_one, R.id.rb_count_four,
            R.id.rb_count_nine, R.id.iv_full_screen, R.id.rb_source_distinct, R.id.rb_source_fluency, R.id.iv_video_stop_all})
    public void onViewClicked(View view) {
        Map<String, Object> map;
        int id = view.getId();
        if (id == R.id.iv_video_stop) {
            //停止播放事件统计
            map = new HashMap<>();
            map.put("Preview", "停止播放");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map);
            // A recording window asks for confirmation first. Confirming discards the file through
            // deleteRecord instead of saving it, and cancelling puts the record box back to
            // checked.
            if (getSelectedWindow().isRecording()) {
                DialogUtil.showChoicePop(getActivity(), "停止后，将无法保存录像文件", "录像中，是否确认停止播放", new ChoicePop.choicePopListener() {
                    @Override
                    public void onConfirm() {
                        // The reset runs only if the record box is still checked, so a confirm
                        // that arrives after recording already ended does nothing.
                        if (mCbRecord.isChecked()) {
                            mCbRecord.setChecked(false);
                            deleteRecord();
                            if (mCbAudio.isChecked()) {
                                mCbAudio.setChecked(false);
                            }
                            getSelectedItem().resetWindow();
                            mIvVideoStop.setEnabled(false);
                        }
                    }

                    @Override
                    public void onCancel() {
                        mCbRecord.setChecked(true);
                    }
                });
            } else {
                // Stopping a window that is not recording turns off audio, resets the stream label
                // to the fluency option, and clears the window.
                if (mCbAudio.isChecked()) {
                    mCbAudio.setChecked(false);
                }
                mCbVideoSource.setText(mSourceArray[1]);
                mSourceDistinct.setChecked(false);
                mSourceFluency.setChecked(true);
                getSelectedItem().resetWindow();
                mIvVideoStop.setEnabled(false);
            }
        } else if (id == R.id.tv_return) {
            // Exits PTZ from the landscape return button. Unchecking mCbPtzControl runs
            // onPtzControl(false), which restores the saved window count.
            map = new HashMap<>();
            map.put("Preview", "退出云台");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            mCbFocus.setChecked(false);
            mCbAperture.setChecked(false);
            mCbPreset.setChecked(false);
            mCbPtzControl.setChecked(false);
            mCbMultiple.setChecked(false);
            mLlPtzControl.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_bottom_out));
            // The panel must be GONE before startShowLandscapeAnim, because that method returns
            // early while the PTZ panel is visible.
            mLlPtzControl.setVisibility(View.GONE);
            startShowLandscapeAnim();
        } else if (id == R.id.rb_count_one) {
            map = new HashMap<>();
            map.put("PChange", "1P");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map);
            // Acts only when the radio button ends up checked. Both tags are cleared so the PTZ
            // exit caused by resizing does not switch back to the saved count. Example: PTZ
            // entered from 9 windows stores tag 9; picking 4 with the tag left in place would end
            // at 9.
            if (((RadioButton) view).isChecked()) {
                hideMenuDelay();
                mCbPtzControl.setTag(null);
                mCbEnlarge.setTag(null);
                switchWindowCount(1);
            }
        } else if (id == R.id.rb_count_four) {
            map = new HashMap<>();
            map.put("PChange", "4P");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map);
            if (((RadioButton) view).isChecked()) {
                hideMenuDelay();
                mCbPtzControl.setTag(null);
                mCbEnlarge.setTag(null);
                switchWindowCount(4);
            }
        } else if (id == R.id.rb_count_nine) {
            map = new HashMap<>();
            map.put("PChange", "9P");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map);
            if (((RadioButton) view).isChecked()) {
                hideMenuDelay();
                mCbPtzControl.setTag(null);
                mCbEnlarge.setTag(null);
                switchWindowCount(9);
            }
        } else if (id == R.id.iv_full_screen) {
            map = new HashMap<>();
            map.put("Preview", "全屏");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map);
            // Full screen means one window plus forced landscape orientation.
            changeFullScreen();
        } else if (id == R.id.rb_source_distinct) {
            map = new HashMap<>();
            map.put("StreamChange", "主码流");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map);
            // Main stream is type 0. While recording, confirming discards the recording before
            // switching. Cancelling sets the radios back to fluency and re-checks record.
            if (((RadioButton) view).isChecked()) {
                if (getSelectedWindow().isRecording()) {
                    DialogUtil.showChoicePop(getActivity(), "停止后，将无法保存录像文件", "录像中，是否确认切换码流", new ChoicePop.choicePopListener() {
                        @Override
                        public void onConfirm() {
                            if (mCbRecord.isChecked()) {
                                mCbRecord.setChecked(false);
                                deleteRecord();
                                if (mCbAudio.isChecked()) {
                                    mCbAudio.setChecked(false);
                                }
                                hideMenuDelay();
                                mCbVideoSource.setText(mSourceArray[0]);
                                getSelectedWindow().setStreamType(0);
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
                    mCbVideoSource.setText(mSourceArray[0]);
                    getSelectedWindow().setStreamType(0);
                }
            }
        } else if (id == R.id.rb_source_fluency) {
            map = new HashMap<>();
            map.put("StreamChange", "辅码流");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map);
            // Sub stream is type 1, the mirror image of the main-stream branch, including radios
            // reset to distinct on cancel.
            if (((RadioButton) view).isChecked()) {
                if (getSelectedWindow().isRecording()) {
                    DialogUtil.showChoicePop(getActivity(), "停止后，将无法保存录像文件", "录像中，是否确认切换码流", new ChoicePop.choicePopListener() {
                        @Override
                        public void onConfirm() {
                            if (mCbRecord.isChecked()) {
                                mCbRecord.setChecked(false);
                                deleteRecord();
                                if (mCbAudio.isChecked()) {
                                    mCbAudio.setChecked(false);
                                }
                                hideMenuDelay();
                                mCbVideoSource.setText(mSourceArray[1]);
                                getSelectedWindow().setStreamType(1);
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
                    mCbVideoSource.setText(mSourceArray[1]);
                    getSelectedWindow().setStreamType(1);
                }
            }
        } else if (id == R.id.iv_video_stop_all) {
            map = new HashMap<>();
            map.put("Preview", "停止全部播放");
            MobclickAgent.onEventObject(view.getContext(), "videoClick", map);
            // isVideotape gates the confirmation: when any window records, confirming discards
            // every recording before stopping all windows, and cancelling leaves everything
            // running.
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

    @OnCheckedChanged({R.id.cb_stream_type, R.id.cb_window_count})
    void onCheckedChanged(CompoundButton button, boolean checked) {
        int id = button.getId();
        if (id == R.id.cb_stream_type) {
            if (checked) {
                // The sheet preselects the selected window's current stream type.
                showStreamTypeSpinner(getSelectedWindow().getStreamType());
            }
        } else if (id == R.id.cb_window_count) {
            if (checked) {
                showWindowCountSpinner();
            }
        }
    }

    @OnClick(R.id.cb_record)
    void onRecord() {
        if (getSelectedWindow().getChannel() == null) {
            Toast.makeText(getContext(), R.string.empty_video, Toast.LENGTH_SHORT).show();
            mCbRecord.setChecked(false);
            return;
        }
        if (mCbRecord.isChecked()) {
            Map<String, Object> map = new HashMap<>();
            map.put("Preview", "录像");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            // Recording needs both storage permissions. Without them the box is unchecked and the
            // permissions are requested; REQUEST_RECORD_VIDEO makes onPermissionsGranted retry
            // startRecord.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startRecord();
            } else {
                mCbRecord.setChecked(false);
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_RECORD_VIDEO);
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("Preview", "停止录像");
            MobclickAgent.onEventObject(getActivity(), "videoClick", map);
            stopRecord();
        }
    }

    //开始录像
    private void startRecord() {
        // The channel is checked again because onPermissionsGranted also calls this method,
        // bypassing onRecord's check.
        WindowGridAdapter.ViewHolder holder = getSelectedItem();
        if (holder.getWindow().getChannel() == null) {
            Toast.makeText(getContext(), R.string.empty_video, Toast.LENGTH_SHORT).show();
            mCbRecord.setChecked(false);
            return;
        }
        // Directory and file creation run on the io scheduler and results are observed on the main
        // thread. Failures reach the observer only through emitter.onError, as a Throwable
        // carrying a message.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            File dir = new File(StorageConstant.VIDEO_DIR);
            if (!dir.exists()) {
                // A missing directory that cannot be created fails the recording with the generic
                // record error.
                if (!dir.mkdirs()) {
                    emitter.onError(new Throwable(getString(R.string.vms_record_error)));
                    return;
                }
            }
            // The file is named from the current time, and createNewFile returns false if that
            // name already exists. Two recordings whose timestamps format the same fail with the
            // record error.
            File file = new File(dir, DateUtils.TIME_FORMAT.format(new Date()) + ".mp4");
            if (!file.createNewFile()) {
                emitter.onError(new Throwable(getString(R.string.vms_record_error)));
                return;
            }
            // The file is attached to the window before recording, so stopRecord and deleteRecord
            // can later find it to keep or delete.
            holder.getWindow().setFile(file);
            holder.getWindow().startRecord(holder.getWindow().getFile().getAbsolutePath(), new RecordVideoListener() {
                @Override
                public void onStartSuccess() {
                    // The timer flag keeps a second start callback from starting a second holder
                    // timer; the stop paths clear it.
                    if (!holder.getWindow().isTimerTaskStart()) {
                        holder.timerStart();
                        holder.getWindow().setTimerTaskStart(true);
                    }
                }

                @Override
                public void onErr(int role) {
                    // The SDK failure code becomes the Throwable message. The observer's onError
                    // shows it as a toast after moving to the main thread.
                    emitter.onError(new Throwable(String.valueOf(role)));
                }

                @Override
                public void onRecord(int curMSTime) {
                }

            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs at subscribe time, before the file exists, so the
                        // record indicator and start toast show at once, even if creation then
                        // fails.
                        holder.showRecord();
                        Toast.makeText(getContext(), R.string.vms_record_start, Toast.LENGTH_SHORT).show();
                        // The disposable goes to the base fragment through putDisposable and is
                        // also kept in mDisposable for the stop methods.
                        putDisposable(d);
                        mDisposable = d;

                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The file is cleared before stopRecord, so stopRecord skips its
                        // keep-or-delete branch and only resets the indicator and timer.
                        holder.getWindow().setFile(null);
                        stopRecord();
                        mCbRecord.setChecked(false);
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        holder.hideRecord();
                    }
                });
    }

    private void stopRecord() {
        // Ends recording on the selected window. When the SDK stop returns true and a file is
        // attached, isRealVideoFile decides between keeping it, with a media-store update, and
        // deleting it with a failure toast.
        WindowGridAdapter.ViewHolder holder = getSelectedItem();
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
        // The timer flag and timer are reset whatever the stop result was, so the next startRecord
        // can start a fresh timer.
        holder.getWindow().setTimerTaskStart(false);
        holder.timerCancel();

        if (mDisposable != null && mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    private void stopRecord(WindowGridAdapter.ViewHolder holder) {
        // Same as the no-argument stopRecord, but for an explicit holder. NetworkBreakEvent uses
        // it to stop each recording window, not only the selected one.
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

    public void deleteRecord() {
        // Stops the selected window's recording and deletes its file without validating it or
        // adding it to the media store. Used where the user confirmed the recording would be lost.
        WindowGridAdapter.ViewHolder holder = getSelectedItem();
        holder.hideRecord();
        if (holder.getWindow().stopRecord() && holder.getWindow().getFile() != null) {
            SaveUtil.deleteFile(holder.getWindow().getFile());
        }
        holder.getWindow().setTimerTaskStart(false);

        holder.timerCancel();

        if (mDisposable != null && mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public void deleteAllRecord() {
        // Applies the deleteRecord steps to each holder whose window is recording; windows that
        // are not recording are left alone.
        List<WindowGridAdapter.ViewHolder> viewHolders = mAdapter.getHolderList();
        for (WindowGridAdapter.ViewHolder holder : viewHolders) {
            if (holder.getWindow().isRecording()) {
                holder.hideRecord();
                if (holder.getWindow().stopRecord() && holder.getWindow().getFile() != null) {
                    SaveUtil.deleteFile(holder.getWindow().getFile());
                }
                holder.getWindow().setTimerTaskStart(false);

                holder.timerCancel();

                if (mDisposable != null && mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            }
        }
    }


    @OnCheckedChanged(R.id.cb_ptz_control)
    void onPtzControl(CompoundButton button, boolean isControl) {
        MonitorWindowView window = getSelectedWindow();
        if (window.getChannel() == null) {
            Toast.makeText(getContext(), R.string.empty_video, Toast.LENGTH_SHORT).show();
            button.setChecked(false);
            return;
        }
        if (window.getResourceController() == null) {
            Toast.makeText(getContext(), R.string.vms_unsupported_operation, Toast.LENGTH_SHORT).show();
            button.setChecked(false);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("Preview", "云台");
        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
        // Read before any resize, because entering PTZ may switch the grid to one window.
        boolean isOneWindow = mWindowGridLayout.getWindowCount() == 1;
        if (isControl) {
            mTvChannelPick.setVisibility(View.GONE);
            // Only channels whose model type is 1 or 4 get the on-screen PTZ overlay and the swipe
            // hint; showPtzControl uses the same two types for the preset and video-control
            // buttons.
            if (window.getChannel().getModelType() == 1 || window.getChannel().getModelType() == 4) {
                getSelectedItem().setPtzVisible(true);
                getSelectedItem().setPtzStyleBlackOrWhite(false);
                Toast.makeText(getContext(), "滑动画面即可转动设备", Toast.LENGTH_SHORT).show();
            }
            mRlSpinnerPortrait.setVisibility(View.GONE);
            // Enlarge and PTZ are exclusive. The enlarge tag is cleared before unchecking, as the
            // count handlers also do.
            if (mCbEnlarge.isChecked()) {
                mCbEnlarge.setTag(null);
                mCbEnlarge.setChecked(false);
            }
            showPtzControl();
            // The PTZ gesture mode is used while PTZ is on, and the normal one on exit.
            window.setGestureMode(MonitorWindowView.GESTURE_PTZ_CONTROL);

            // 记住进入云台前的窗口数，退出时恢复
            button.setTag(mWindowGridLayout.getWindowCount());
            // Example: entering from a 4-window grid stores tag 4 and switches to 1; exiting later
            // switches back to 4.
            if (!isOneWindow) {
                switchWindowCount(1);
            }
        } else {
            // On exit, each sub-mode box is unchecked, and each of those runs its own handler,
            // which hides the control bar or presets. Then the spinner row and normal gesture mode
            // return.
            getSelectedItem().setPtzVisible(false);
            mTvChannelPick.setVisibility(View.VISIBLE);
            mCbAperture.setChecked(false);
            mCbFocus.setChecked(false);
            mCbPreset.setChecked(false);
            mCbMultiple.setChecked(false);
            mLlPtzControl.setVisibility(View.GONE);
            mRlSpinnerPortrait.setVisibility(View.VISIBLE);
            window.setGestureMode(MonitorWindowView.GESTURE_NORMAL);
            // A null tag means another handler already chose the count, so nothing is restored. A
            // stored 1 also leaves the grid as it is.
            if (button.getTag() != null) {
                int count = (int) button.getTag();
                if (count != 1) {
                    switchWindowCount(count);
                }
            }
        }
    }

    @OnCheckedChanged(R.id.cb_multiple)
    void onPtzMultiple(boolean isControl) {
        if (isControl) {
            showControlBar(getString(R.string.monitor_control_multiple));
            mCbAperture.setChecked(false);
            mCbPreset.setChecked(false);
            mCbFocus.setChecked(false);
        } else {
            if (!mCbAperture.isChecked() && !mCbFocus.isChecked()) {
                hideControlBar();
            }
        }
    }

    @OnCheckedChanged(R.id.cb_focus)
    void onPtzFocus(boolean isControl) {
        if (isControl) {
            showControlBar(getString(R.string.monitor_control_focus));
            mCbAperture.setChecked(false);
            mCbPreset.setChecked(false);
            mCbMultiple.setChecked(false);
        } else {
            if (!mCbAperture.isChecked() && !mCbMultiple.isChecked()) {
                hideControlBar();
            }
        }
    }

    @OnCheckedChanged(R.id.cb_aperture)
    void onPtzAperture(boolean isControl) {
        if (isControl) {
            showControlBar(getString(R.string.monitor_control_aperture));
            mCbFocus.setChecked(false);
            mCbPreset.setChecked(false);
            mCbMultiple.setChecked(false);
        } else {
            if (!mCbFocus.isChecked() && !mCbMultiple.isChecked()) {
                hideControlBar();
            }
        }
    }

    @OnCheckedChanged(R.id.cb_preset)
    void onPtzPreset(boolean isControl) {
        if (isControl) {
            showPreset();
            mCbFocus.setChecked(false);
            mCbAperture.setChecked(false);
            mCbMultiple.setChecked(false);
        } else {
            hidePreset();
        }
    }

    @OnCheckedChanged(R.id.cb_control)
    void onPtzVideoControl(boolean isControl) {
        if (isControl) {
            showVideoController();
        } else {
            if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
                hideVideoController();
            }
        }
    }

    private void showVideoController() {
        // Any attached instance is removed before show(), so the same fragment is never added
        // twice. The instance is created once, and its dismiss listener unchecks the button.
        if (mVideoControllerFragment != null && mVideoControllerFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(mVideoControllerFragment).commit();
        }
        if (mVideoControllerFragment == null) {
            mVideoControllerFragment = new VideoControllerFragment();
            mVideoControllerFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mVideoControlView.setChecked(false);
                }
            });
        }
        // The controller is bound to whichever window is selected each time it is shown.
        mVideoControllerFragment.setMonitorWindowView(getSelectedWindow());
        mVideoControllerFragment.setCancelable(false);
        mVideoControllerFragment.show(getChildFragmentManager(), "videoControl");
    }

    private void hideVideoController() {
        // An attached fragment is removed through a transaction, and one that is still visible is
        // also dismissed.
        if (mVideoControllerFragment != null && mVideoControllerFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(mVideoControllerFragment).commit();
        }
        if (mVideoControllerFragment != null && mVideoControllerFragment.isVisible()) {
            mVideoControllerFragment.dismiss();
        }
    }


    private void ptzControl(int status) {
        // Sends the touch status to the first checked of focus, aperture and multiple, in that
        // order: 1 on plus press, 0 on minus press and -1 on release. With none checked, the touch
        // does nothing.
        MonitorWindowView window = getSelectedWindow();
        if (mCbFocus.isChecked()) {
            window.setFocus(status);
        } else if (mCbAperture.isChecked()) {
            window.setAperture(status);
        } else if ((mCbMultiple.isChecked())) {
            window.setMultiple(status);
        }
    }

    @Override
    public void onEnlarge(CompoundButton button, boolean isChecked) {
        // Turning on enlarge leaves PTZ. The tag is cleared first so the PTZ exit does not resize
        // the grid.
        if (isChecked && mCbPtzControl.isChecked()) {
            mCbPtzControl.setTag(null);
            mCbPtzControl.setChecked(false);
        }
        super.onEnlarge(button, isChecked);
    }

    private void switchIntercom(boolean isStartTalk) {
        // Intercom only runs when the selected window is playing.
        if (getSelectedWindow().getState() != MonitorWindowView.STATE_PLAYING) {
            return;
        }
        if (isStartTalk) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                showIntercomTipsFragment();
            } else {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            }
        } else {
            if (mIntercomTipsFragment != null) {
                mIntercomTipsFragment.dismiss();
            }
            if (mScreenOrientation == ScreenOrientation.LANDSCAPE) {
                hideMenuDelay();
            }
        }
    }

    private void showIntercomTipsFragment() {
        // startTalk returning false means the window has no intercom resource. The popup is
        // created once and reused.
        if (getSelectedWindow().startTalk()) {
            if (mIntercomTipsFragment == null)
                mIntercomTipsFragment = new IntercomTipsFragment(getContext());
            mIntercomTipsFragment.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            // The method reference binds the window selected at this moment, so dismissing stops
            // talk on that window even if the selection changes later.
            mIntercomTipsFragment.setOnDismissListener(getSelectedWindow()::stopTalk);
        } else {
            Toast.makeText(getContext(), R.string.vms_no_intercom_res, Toast.LENGTH_SHORT).show();
        }
    }

    private void showStreamTypeSpinner(int type) {
        // A new sheet is built on each open and preselects the current type. Its cancel callback
        // unchecks the stream box so the next tap reopens it.
        bottomChooseSharpnessFragment = new BottomChooseSharpnessFragment();
        bottomChooseSharpnessFragment.initType(type);
        bottomChooseSharpnessFragment.setListener(new BottomChooseSharpnessFragment.OnSharpnessChooseListener() {
            @Override
            public void onSharpnessChosen(int type, String sharpness) {
                // Changing the stream of a recording window needs confirmation, and confirming
                // discards the recording. The radio at index type is checked, so the radio group
                // order must match types 0 and 1.
                if (getSelectedWindow().isRecording()) {
                    DialogUtil.showChoicePop(getActivity(), "停止后，将无法保存录像文件", "录像中，是否确认切换码流", new ChoicePop.choicePopListener() {
                        @Override
                        public void onConfirm() {
                            if (mCbRecord.isChecked()) {
                                mCbRecord.setChecked(false);
                                deleteRecord();
                                if (mCbAudio.isChecked()) {
                                    mCbAudio.setChecked(false);
                                }
                                ((RadioButton) mRgStreamType.getChildAt(type)).setChecked(true);
                                mCbVideoSource.setText(sharpness);
                                if (type == 0) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("StreamChange", "主码流");
                                    MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                                    getSelectedWindow().setStreamType(0);
                                } else {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("StreamChange", "辅码流");
                                    MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                                    getSelectedWindow().setStreamType(1);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {
                            // Cancelling keeps the recording going and leaves the stream
                            // unchanged.
                            mCbRecord.setChecked(true);
                        }
                    });
                } else {
                    ((RadioButton) mRgStreamType.getChildAt(type)).setChecked(true);
                    mCbVideoSource.setText(sharpness);
                    if (type == 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("StreamChange", "主码流");
                        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                        getSelectedWindow().setStreamType(0);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("StreamChange", "辅码流");
                        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                        getSelectedWindow().setStreamType(1);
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

    private void showWindowCountSpinner() {
        // The sheet preselects the current count. The logged value follows the radio keys, so a
        // choice of 4 logs "4P".
        bottomChooseWindowCountFragment = new BottomChooseWindowCountFragment();
        bottomChooseWindowCountFragment.initCount(mWindowGridLayout.getWindowCount());
        bottomChooseWindowCountFragment.setListener(new BottomChooseWindowCountFragment.OnWindowCountChooseListener() {
            @Override
            public void onWindowCountChosen(int count) {
                Map<String, Object> map = new HashMap<>();
                map.put("PChange", String.format("%dP", count));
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

    private void showPtzControl() {
        // Model types 1 and 4 show the preset and video-control buttons. Portrait places the panel
        // inline and shows the guide dialog whenever the "guide_video_control" preference reads
        // false, which is also the default when it is absent.
        if ((getSelectedWindow().getChannel().getModelType() == 1) || (getSelectedWindow().getChannel().getModelType() == 4)) {
            mCbPreset.setVisibility(View.VISIBLE);//云台预置位
            mVideoControlView.setVisibility(View.VISIBLE);
        } else {
            mCbPreset.setVisibility(View.GONE);
            mVideoControlView.setVisibility(View.GONE);
        }
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            showPtzControlPortrait();
            if (!PreferencesUtils.getBoolean(getContext(), "guide_video_control", false)) {
                VideoControlGuideDialog videoControlGuideDialog = new VideoControlGuideDialog(getContext(), R.style.DialogFullScreen);
                videoControlGuideDialog.show();
            }
        } else {
            showPtzControlLandscape();
        }
    }

    private void showControlBar(String title) {
        // In landscape the slide-in plays only when the bar was hidden, so switching between
        // sub-modes does not replay it. Both titles are set so a rotation shows the right one.
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            mLlControlBarPortrait.setVisibility(View.VISIBLE);
        } else {
            if (mLlControlBarLandscape.getVisibility() == View.GONE) {
                mLlControlBarLandscape.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_in);
                mLlControlBarLandscape.startAnimation(animation);
                mLlControlBarLandscape.setVisibility(View.VISIBLE);
            }
        }
        mTvControlTitlePortrait.setText(title);
        mTvControlTitleLandscape.setText(title);
    }

    private void hideControlBar() {
        // Landscape goes through hideControlBarLandscape, which skips the exit animation when the
        // bar is already gone.
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            mLlControlBarPortrait.setVisibility(View.GONE);
        } else {
            hideControlBarLandscape();
        }
    }

    private void showPreset() {
        // The list is shown first and then refilled by queryPreset, which rebinds the fragments
        // when results arrive.
        if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
            showPresetPortrait();
        } else {
            showPresetLandscape();
        }
        queryPreset();
    }

    private void queryPreset() {
        // Without a controller the list keeps its old contents. The list is cleared in place so
        // both fragments, which hold the same reference, see the refill.
        ResourceController controller = getSelectedWindow().getResourceController();
        if (controller == null) {
            return;
        }
        if (mPrePointList == null) {
            mPrePointList = new ArrayList<>();
        } else {
            mPrePointList.clear();
        }
        // The query gets room for up to 50 points, and the count array passes 50 as the capacity.
        // Empty slots stay null and are skipped in onFinish, and the result code is not checked.
        PrePoint[] prePoints = new PrePoint[50];
        controller.ptzQueryPresetPos(prePoints, new int[]{50}, new ControlListener() {
            @Override
            public void onFinish(int i) {
                for (PrePoint prePoint : prePoints) {
                    if (prePoint != null) {
                        mPrePointList.add(prePoint);
                    }
                }
                // Each fragment is rebound only while attached, because either may be closed by
                // the time the query finishes.
                if (mPresetPortraitFragment != null && mPresetPortraitFragment.isAdded()) { // 防止空指针
                    mPresetPortraitFragment.bindData(mPrePointList);
                }
                if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) { // 防止空指针
                    mPresetLandscapeFragment.bindData(mPrePointList);
                }
            }
        });
    }

    /**
     * 预置位设置
     */
    void addPreset(final View addPointView) {
        // Returns without a controller. The new code is one more than the largest existing code,
        // so codes 1, 3 and 7 give 8, and an empty or null list gives 1.
        ResourceController controller = getSelectedWindow().getResourceController();
        if (controller == null) {
            return;
        }
        PrePoint prePoint = new PrePoint();
        if (mPrePointList != null && !mPrePointList.isEmpty()) {
            List<Integer> codeList = new ArrayList<>();
            for (int i = 0; i < mPrePointList.size(); i++) {
                codeList.add(mPrePointList.get(i).getnPointCode());
            }
            int maxCode = Collections.max(codeList);
            prePoint.setnPointCode(maxCode + 1);
        } else {
            prePoint.setnPointCode(1);
        }
        final PresetNameDialog presetNameDialog = new PresetNameDialog();
        presetNameDialog.setOnDialogListener(new PresetNameDialog.DialogListener() {
            @Override
            public void onConfirm(String name) {
                // Names are checked in order: a duplicate of an existing name, then more than 30
                // characters, then StringUtil.check. Any failure shows a toast and returns before
                // the SDK is called.
                for (int i = 0; i < mPrePointList.size(); i++) {
                    if (name.equals(mPrePointList.get(i).getSzPointName())) {
                        Toast.makeText(getContext(), R.string.monitor_ptz_control_name, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (name.length() > 30) {
                    Toast.makeText(getContext(), "预置点名称不能超过30个字符！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.check(name)) {
                    prePoint.setSzPointName(name);
                } else {
                    Toast.makeText(getContext(), "存在非法字符", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The add button stays disabled until the SDK callback, to block repeat submits,
                // and is re-enabled on both outcomes.
                addPointView.setEnabled(false);
                controller.ptzAddPresetPos(prePoint, new ControlListener() {
                    @Override
                    public void onFinish(int resultId) {
                        // SDK callbacks are moved to the UI thread through runOnUiThread before
                        // touching views or toasts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Result 0 is success. The point is appended to the list; the
                                // portrait fragment gets the point and the landscape fragment gets
                                // its new last index.
                                if (resultId == 0) {
                                    Toast.makeText(getContext(), R.string.monitor_preset_add_success, Toast.LENGTH_SHORT).show();
                                    mPrePointList.add(prePoint);
                                    if (mPresetPortraitFragment != null && mPresetPortraitFragment.isAdded()) { // 防止空指针
                                        mPresetPortraitFragment.addOption(prePoint);
                                    }
                                    if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) { // 防止空指针
                                        mPresetLandscapeFragment.addOption(mPrePointList.size() - 1);
                                    }
                                } else {
                                    // The SDK message is shown unless it contains the error-code
                                    // marker text, in which case a generic failure text is shown
                                    // instead.
                                    String errorMsg = SDKError.getMsgByCode(resultId);
                                    if (!errorMsg.contains("错误码")) {
                                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                addPointView.setEnabled(true);
                            }
                        });
                    }
                });
            }

            @Override
            public void onCancel() {
                presetNameDialog.dismiss();
            }
        });
        presetNameDialog.show(getChildFragmentManager());
    }

    void deletePreset(View deletePointView, int position) {
        // A position at or past the list size is treated as nothing selected; with 3 points,
        // position 3 shows the select prompt.
        ResourceController controller = getSelectedWindow().getResourceController();
        if (controller == null) {
            return;
        }
        if (position >= mPrePointList.size()) {
            Toast.makeText(getContext(), "请先选择预置点", Toast.LENGTH_SHORT).show();
            return;
        }
        deletePointView.setEnabled(false);
        controller.ptzDelPresetPos(mPrePointList.get(position), resultId -> runOnUiThread(() -> {
            if (resultId == 0) {
                Toast.makeText(getContext(), R.string.monitor_preset_remove_success, Toast.LENGTH_SHORT).show();
                // On success, the point is removed by position from the shared list. Portrait
                // removes the same row, and landscape refreshes fully from the list.
                mPrePointList.remove(position);
                if (mPresetPortraitFragment != null && mPresetPortraitFragment.isAdded()) {
                    mPresetPortraitFragment.removeOption(position);
                }
                if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) {
                    mPresetLandscapeFragment.update();
                }
            } else {
                String errorMsg = SDKError.getMsgByCode(resultId);
                if (!errorMsg.contains("错误码")) {
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                }
            }
            deletePointView.setEnabled(true);
        }));
    }

    void invokePreset(View invokePointView, int position) {
        // Checks come in order: no controller returns silently, an empty list asks the user to add
        // a point first, and an out-of-range position is ignored. The device is moved to the
        // entry's point code.
        ResourceController controller = getSelectedWindow().getResourceController();
        if (controller == null) {
            return;
        }
        if (mPrePointList.size() == 0) {
            Toast.makeText(getContext(), "请先添加预置点", Toast.LENGTH_SHORT).show();
            return;
        }
        if (position >= mPrePointList.size()) {
            return;
        }
        invokePointView.setEnabled(false);
        controller.ptzFrontMoveToPresetPos(mPrePointList.get(position).getnPointCode(), resultId -> runOnUiThread(() -> {
            if (resultId == 0) {
                Toast.makeText(getContext(), R.string.monitor_preset_invoke_success, Toast.LENGTH_SHORT).show();
            } else {
                String errorMsg = SDKError.getMsgByCode(resultId);
                if (!errorMsg.contains("错误码")) {
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
                }
            }
            invokePointView.setEnabled(true);
        }));
    }

    private void hidePreset() {
        // Landscape presets live in a container and are removed with a transaction, while the
        // portrait dialog is dismissed only if visible.
        if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(mPresetLandscapeFragment).commit();
        }
        if (mPresetPortraitFragment != null && mPresetPortraitFragment.isVisible()) {
            mPresetPortraitFragment.dismiss();
        }
    }

    @Override
    protected void showPortrait() {
        // showPtzControlPortrait lays out the panel and makes it visible. The PTZ checkbox then
        // decides whether it stays, so this order matters.
        super.showPortrait();
        mLlSpinnerLandscape.setVisibility(View.GONE);
        showPtzControlPortrait();
        // A landscape control bar that was open moves to its portrait counterpart.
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
        // An open preset list is re-shown as the portrait dialog, which also removes the landscape
        // fragment.
        if (mCbPreset.isChecked()) {
            showPresetPortrait();
        } else {
            hidePreset();
        }
        mVideoControlView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showLandscape() {
        // Landscape uses the inline spinner row, so any open bottom sheets are dismissed, and the
        // control bar and preset list move to their landscape forms.
        super.showLandscape();
        mLlSpinnerLandscape.setVisibility(View.VISIBLE);
        if (bottomChooseSharpnessFragment != null && bottomChooseSharpnessFragment.isVisible()) {
            bottomChooseSharpnessFragment.dismiss();
        }
        if (bottomChooseWindowCountFragment != null && bottomChooseWindowCountFragment.isVisible()) {
            bottomChooseWindowCountFragment.dismiss();
        }
        if (mLlControlBarPortrait.getVisibility() == View.VISIBLE) {
            mLlControlBarPortrait.setVisibility(View.GONE);
            mLlControlBarLandscape.setVisibility(View.VISIBLE);
        }
        // With PTZ on the landscape panel slides in; otherwise the landscape menus are scheduled
        // to hide and the panel is removed.
        if (mCbPtzControl.isChecked()) {
            showPtzControlLandscape();
        } else {
            hideMenuDelay();
            mLlPtzControl.setVisibility(View.GONE);
        }
        if (mCbPreset.isChecked()) {
            showPresetLandscape();
        } else {
            hidePreset();
        }
        mVideoControlView.setVisibility(View.GONE);
    }

    private void switchIconControl(boolean orientation) {
        // True picks portrait icons with primary-color text, false picks landscape icons with
        // white text. setCompoundDrawables uses the bounds the drawables already have.
        if (orientation) {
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

    private void showPtzControlPortrait() {
        // Portrait layout: full width under the spinner row, white background, and no return
        // button, since the PTZ checkbox exits the mode here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlPtzControl.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.BELOW, R.id.rl_spinner_portrait);
        mLlPtzControl.setBackgroundColor(Color.WHITE);
        mLlPtzControl.setVisibility(View.VISIBLE);
        mTvReturn.setVisibility(View.GONE);
    }

    private void showPtzControlLandscape() {
        // Landscape layout: content width, centered at the bottom, on a rounded half-transparent
        // background, with the return button as the way out.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLlPtzControl.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.removeRule(RelativeLayout.BELOW);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLlPtzControl.setBackgroundResource(R.drawable.fillet_half_transparent_top_5dp);
        mTvReturn.setVisibility(View.VISIBLE);

        mLlPtzControl.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_bottom_in));
        mLlPtzControl.setVisibility(View.VISIBLE);
        // Hiding the landscape menus here works with startShowLandscapeAnim, which refuses to
        // re-show them while this panel is visible.
        startHideLandscapeAnim();
    }

    private void showPresetPortrait() {
        // The dialog is created once. Its dismiss listener unchecks preset only in portrait,
        // because showPresetLandscape dismisses it on rotation and the box must stay checked then.
        if (mPresetLandscapeFragment != null && mPresetLandscapeFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(mPresetLandscapeFragment).commit();
        }
        if (mPresetPortraitFragment == null) {
            mPresetPortraitFragment = new PresetPortraitFragment();
            mPresetPortraitFragment.setOnDismissListener(dialog -> {
                if (mScreenOrientation == ScreenOrientation.PORTRAIT)
                    mCbPreset.setChecked(false);
            });
        }
        mPresetPortraitFragment.bindData(mPrePointList);
        mPresetPortraitFragment.show(getChildFragmentManager(), "PresetPickDialog");
    }

    private void showPresetLandscape() {
        // Replaces the portrait dialog with a fragment in the landscape container, using slide
        // animations. The landscape control bar is hidden so the two do not overlap.
        if (mPresetPortraitFragment != null && mPresetPortraitFragment.isVisible()) {
            mPresetPortraitFragment.dismiss();
        }
        if (mPresetLandscapeFragment == null) {
            mPresetLandscapeFragment = new PresetLandscapeFragment();
        }
        mPresetLandscapeFragment.bindData(mPrePointList);
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.translate_left_in, R.anim.translate_left_out)
                .replace(R.id.fl_preset_pick_landscape, mPresetLandscapeFragment)
                .commit();
        hideControlBarLandscape();
    }

    private void hideControlBarLandscape() {
        // Returns when the bar is already gone, so the exit animation never plays on a hidden
        // view.
        if (mLlControlBarLandscape.getVisibility() == View.GONE) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_out);
        mLlControlBarLandscape.startAnimation(animation);
        mLlControlBarLandscape.setVisibility(View.GONE);
    }

    @Override
    protected void startShowLandscapeAnim() {
        // Does nothing when both menus already show, or while the PTZ panel is visible. Otherwise
        // it slides both in and schedules their hiding.
        if (mSlMenuList.getVisibility() == View.VISIBLE && mLlSpinnerLandscape.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mLlPtzControl.getVisibility() == View.VISIBLE) {
            return;
        }
        mLlSpinnerLandscape.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_in));
        mLlSpinnerLandscape.setVisibility(View.VISIBLE);
        mSlMenuList.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_bottom_in));
        mSlMenuList.setVisibility(View.VISIBLE);
        hideMenuDelay();
    }

    @Override
    protected boolean startHideLandscapeAnim() {
        // The spinner row is hidden only when the base hide succeeds, and the return value reports
        // whether anything was hidden.
        if (mLlSpinnerLandscape.getVisibility() == View.GONE) {
            return false;
        }
        if (super.startHideLandscapeAnim()) {
            mLlSpinnerLandscape.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_right_out));
            mLlSpinnerLandscape.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    protected void onPermissionsGranted(int requestCode) {
        // Storage permission re-checks the record box and retries startRecord; microphone
        // permission only shows a toast.
        super.onPermissionsGranted(requestCode);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            Toast.makeText(getContext(), R.string.vms_intercom_get_permission, Toast.LENGTH_SHORT).show();
        } else if (requestCode == REQUEST_RECORD_VIDEO) {
            mCbRecord.setChecked(true);
            startRecord();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1000 with data is handled.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode != 1000) {
            return;
        }
        if (data != null) {
            // The picked channel is saved to the online play history with stream type 0.
            // mTempHolder, if set, plays it with the selected window's stream type and is then
            // cleared, so the play happens only once.
            Channel channel = (Channel) data.getSerializableExtra("extra_channel");
            List<PlayBean> playBeans = new ArrayList<>();
            PlayBean playBean = new PlayBean();
            playBean.setChannel(channel);
            playBean.setStreamType(0);
            playBeans.add(playBean);
            PlayHistoryHelper.saveHistory(playBeans, PlayHistoryHelper.ON_LINE);
            if (mTempHolder != null) {//判断临时holder是否为空，不为空则开启视频播放
                mTempHolder.play(channel, getSelectedWindow().getStreamType(), false);
                mTempHolder = null;
            }
        }
    }

    private void changeFullScreen() {
        // The grid drops to one window before the orientation is forced to landscape.
        switchWindowCount(1);
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void quitFullScreen() {
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width below height counts as portrait; equal sides, such as 600 by 600 dp, get the
        // landscape icons.
        if (newConfig.screenWidthDp < newConfig.screenHeightDp) {
            switchIconControl(true);
        } else {
            switchIconControl(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RemoveWindowEvent event) {
        // A removed window resets the stream controls to the fluency option at index 1.
        mCbVideoSource.setText(mSourceArray[1]);
        mSourceDistinct.setChecked(false);
        mSourceFluency.setChecked(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshStreamEvent event) {
        if (event.getStreamType() == 0) {
            mCbVideoSource.setText(mSourceArray[0]);
            mSourceDistinct.setChecked(true);
            mSourceFluency.setChecked(false);
        } else {
            mCbVideoSource.setText(mSourceArray[1]);
            mSourceFluency.setChecked(true);
            mSourceDistinct.setChecked(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckMoreEvent event) {
        // The checked channels are saved to history with stream 0, all windows are stopped, and
        // the play helper loads the checked list. The grid size then follows the count: 1 gives 1,
        // 2 to 4 give 4, above 4 gives 9, and 0 leaves it unchanged, so 3 gives 4.
        int checkCount = CheckOnlineManager.getInstance().getCheckList().size();
        List<Channel> channelList = CheckOnlineManager.getInstance().getCheckList();
        List<PlayBean> playBeans = new ArrayList<>();
        for (Channel channel : channelList) {
            PlayBean playBean = new PlayBean();
            playBean.setChannel(channel);
            playBean.setStreamType(0);
            playBeans.add(playBean);
        }
        PlayHistoryHelper.saveHistory(playBeans, PlayHistoryHelper.ON_LINE);
        mAdapter.stopAll();
        mPlayStatusHelper.addCheckMoreList();
        // the first checked channel plays in cell 0, which a one-window grid then shows
        mWindowGridLayout.setSelectedChild(mWindowGridLayout.getChildrenList().get(0));
        if (checkCount > 1 && checkCount <= 4) {
            switchWindowCount(4);
        } else if (checkCount == 1) {
            switchWindowCount(1);
        } else if (checkCount > 4) {
            switchWindowCount(9);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkBreakEvent event) {
        // When the network breaks, each recording window is stopped through stopRecord(holder),
        // which keeps valid files, and the record box is unchecked.
        List<WindowGridAdapter.ViewHolder> viewHolders = mAdapter.getHolderList();
        for (WindowGridAdapter.ViewHolder holder : viewHolders) {
            if (holder.getWindow().isRecording()) {
                if (mCbRecord.isChecked()) {
                    mCbRecord.setChecked(false);
                }
                stopRecord(holder);
            }
        }
    }

    @Override
    public void onDragDelete() {
        // The confirmation appears on each drag-delete. Confirming discards the selected window's
        // recording and posts DragRemoveWindowEvent; cancelling does nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("Preview", "移动删除");
        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
        DialogUtil.showChoicePop(getActivity(), "删除后，将无法保存录像文件", "录像中，是否确认删除当前窗口", new ChoicePop.choicePopListener() {
            @Override
            public void onConfirm() {
                mCbRecord.setChecked(false);
                deleteRecord();
                EventBus.getDefault().post(new DragRemoveWindowEvent());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppStateEvent event) {
        // On show, the saved play state is restored. On hide, it is saved before stopAll, so the
        // windows that were playing are recorded.
        if (event.isShow()) {
            if (mPlayStatusHelper != null) {
                mPlayStatusHelper.restoreStatus();
            }
        } else {
            if (mAdapter != null) {
                mPlayStatusHelper.saveStatus();
                mAdapter.stopAll();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrgTypeChangeEvent event) {
        // A change of organization type stops every window.
        if (mAdapter != null) {
            mAdapter.stopAll();
        }
    }

    public void onBack() {
        // With any window recording, the user must confirm leaving, which discards every
        // recording. On both paths, status is saved before stopAll, then the activity finishes.
        if (mAdapter != null && mAdapter.isVideotape()) {
            DialogUtil.showChoicePop(getActivity(), "退出后，将无法保存录像文件", "当前有窗口正在录像中，是否确认退出", new ChoicePop.choicePopListener() {
                @Override
                public void onConfirm() {
                    deleteAllRecord();
                    if (mAdapter != null && mPlayStatusHelper != null) {
                        mPlayStatusHelper.saveStatus();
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
                if (mPlayStatusHelper != null) {
                    mPlayStatusHelper.saveStatus();
                }
            }
            mAdapter.stopAll();
            getActivity().finish();
        }
    }
}
