/*
 * Base fragment for a live multi-window video preview. It binds a grid of monitor windows through
 * WindowGridAdapter, tracks which window is selected, and drives the bottom control bar for
 * capture, enlarge, audio and full screen. Rotation reaches onConfigurationChanged, which swaps
 * the control icons and resizes the grid and the bar; in landscape, a tap on the grid shows or
 * hides the bar. Dragging a window upward past a threshold shows a delete banner on the activity
 * decor view. On release the window is removed, or, if it is recording and a listener is set,
 * removal is deferred until a DragRemoveWindowEvent arrives. onResume, onPause and onDestroy
 * resume, pause and stop every window, and onDestroy also unregisters from EventBus.
 */
package com.calvora.video.ui.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.garroto.vmssdk.listener.OnSnapshotListener;
import com.garroto.vmssdk.util.SDKError;
import com.umeng.analytics.MobclickAgent;
import com.calvora.video.R;
import com.calvora.video.base.BaseFragment;
import com.calvora.video.events.DragRemoveWindowEvent;
import com.calvora.video.events.RemoveWindowEvent;
import com.calvora.video.helper.PlayStatusHelper;
import com.calvora.video.helper.SkinManager;
import com.calvora.video.net.NetworkManager;
import com.calvora.video.ui.USSBaseActivity;
import com.calvora.video.ui.video.adapter.WindowGridAdapter;
import com.calvora.video.ui.video.channel.ChannelPickerActivity;
import com.calvora.video.utils.FileUtils;
import com.calvora.video.utils.LoadMediaUtil;
import com.calvora.video.utils.PermissionsUtils;
import com.calvora.video.utils.PreferencesUtils;
import com.calvora.video.utils.ScreenUtils;
import com.calvora.video.widget.MonitorWindowView;
import com.calvora.video.widget.WindowGridLayout;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频预览基类
 */
public abstract class BaseVideoFragment extends BaseFragment implements
        WindowGridAdapter.WindowItemCallBack,
        WindowGridLayout.OnSelectedChangedListener {

    /**
     * Request code for the storage permission asked before a snapshot; onPermissionsGranted
     * matches it to run capture() once the permission is granted.
     */
    private static final int REQUEST_CAPTURE = 2000;
    /**
     * Request code used when ChannelPickerActivity is started from onAddChannel; it is public so
     * code outside this class can match it in onActivityResult.
     */
    public static final int REQUEST_CHANNEL = 1000;

    @BindView(R.id.window_grid)
    protected WindowGridLayout mWindowGridLayout;
    @BindView(R.id.tv_channel_pick)
    protected TextView mTvChannelPick;
    @BindView(R.id.sl_menu_list)
    protected HorizontalScrollView mSlMenuList;
    @BindView(R.id.cb_capture)
    protected CheckBox mCbCapture;
    @BindView(R.id.cb_enlarge)
    protected CheckBox mCbEnlarge;
    @BindView(R.id.cb_audio)
    protected CheckBox mCbAudio;
    @BindView(R.id.cb_full)
    protected CheckBox mCbFull;

    /**
     * Only onConfigurationChanged changes this, based on the screen's dp width and height. The
     * grid click handler, startHideLandscapeAnim, onEnlarge and the banner sizing all read it.
     */
    protected ScreenOrientation mScreenOrientation = ScreenOrientation.PORTRAIT;
    /**
     * Index of the last tapped grid child. In portrait, tapping the same index a second time
     * triggers onScreenChange.
     */
    public int mCurrentSelectedIndex = 0;
    /**
     * Context captured in onAttach and used for toasts, intents, permission checks and the alert
     * view.
     */
    private Context mContext;
    /**
     * Delete banner created lazily by ensureAlertView and added to the decor view. It is reused
     * across drags and only hidden between them.
     */
    private ImageView mAlertView;
    /**
     * True between onPause and onResume. While it is true, the enlarge and audio handlers reject a
     * non-online window without showing the empty-video toast.
     */
    protected boolean isPause;
    /**
     * Grid window count saved when enlarge forced the grid down to one window; onEnlarge uses it
     * to restore the grid when enlarge is released.
     */
    private int mWindowCountBeforeEnlarge;

    /**
     * Child picked by the upward drag for removal. It is cleared when the drag moves back out of
     * the remove zone or when the window is removed. It stays set while a recording window waits
     * for DragRemoveWindowEvent.
     */
    View mRemoveChild;
    /**
     * When this is set, onDragEnd calls it for a recording window instead of removing that window
     * at once.
     */
    public OnDragDeleteListener mDragDeleteListener;

    public void setDragDeleteListener(OnDragDeleteListener listener) {
        mDragDeleteListener = listener;
    }

    /**
     * Resets the dropped window through its holder. If that window was the selected one, this also
     * unchecks enlarge and audio and posts RemoveWindowEvent. Unchecking enlarge runs onEnlarge
     * through its checked-change binding. Unchecking audio only updates the box, because its
     * handler is bound to clicks.
     */
    private void onRemoveWindow(View child) {
        mAdapter.getViewHolder(child).resetWindow();

        if (child == mWindowGridLayout.getSelectedChild()) {
            if (mCbEnlarge.isChecked()) {
                mCbEnlarge.setChecked(false);
            }
            if (mCbAudio.isChecked()) {
                mCbAudio.setChecked(false);
            }
            EventBus.getDefault().post(new RemoveWindowEvent());
        }
    }

    /**
     * 判断文件是否是视频文件
     *
     * @param file {@link File}
     * @return 是否
     */
    protected boolean isRealVideoFile(File file) {
        // Delegates the check to LoadMediaUtil, passing the fragment's current context.
        return LoadMediaUtil.isRealVideoFile(getContext(), file);

    }

    /**
     * 用于保存当前添加通道的view
     */
    protected WindowGridAdapter.ViewHolder mTempHolder;

    /**
     * 码流类型选项
     */
    protected String[] mSourceArray;

    /**
     * 预览界面适配器
     */
    protected WindowGridAdapter mAdapter;
    /**
     * A single shared instance, so hideMenuDelay can cancel a pending hide before it schedules a
     * new one.
     */
    private Runnable mHideMenuRunnable = new Runnable() {
        @Override
        public void run() {
            startHideLandscapeAnim();
        }
    };
    /**
     * Built over the grid in onViewCreated. onAddChannel uses it to save play status and to count
     * how many channels can still be added.
     */
    private PlayStatusHelper mPlayStatusHelper;

    /**
     * Grid callback. It maps both views to their windows and sets the audio box to the new
     * window's audio state. Because setChecked does not fire the click-bound onSetAudio, no
     * window's audio changes here. It then forwards to the window-level hook below.
     */
    @Override
    public void onSelectedChanged(View oldView, View selectedView) {
        MonitorWindowView oldWindow = mAdapter.getViewHolder(oldView).getWindow();
        MonitorWindowView clickedWindow = mAdapter.getViewHolder(selectedView).getWindow();
        mCbAudio.setChecked(clickedWindow.isAudioEnable());
        onSelectedChanged(oldWindow, clickedWindow);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so that later callbacks have a context to use.
        mContext = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any of the bound views below are touched, or they are still
        // null.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy; a view recreated without onDestroy keeps
        // the existing registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter receives this fragment as its WindowItemCallBack, so grid items reach
        // onAddChannel.
        mAdapter = new WindowGridAdapter(this);
        mWindowGridLayout.setAdapter(mAdapter);
        // Portrait example: selected index 2, a tap on 2 schedules full screen, while a tap on 3
        // only moves the index to 3. Landscape example: any tap stores the index and toggles the
        // bottom bar.
        mWindowGridLayout.setOnItemClickListener((parent, index) -> {
            if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
                // 判断是否竖屏状态
                if (mCurrentSelectedIndex == index) {
                    // The Handler is created on the thread handling the click, so onScreenChange
                    // runs there 140 ms later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onScreenChange();
                        }
                    }, 140);


                }
                mCurrentSelectedIndex = index;
            } else {
                mCurrentSelectedIndex = index;
                // 全屏是隐藏或显示底部栏，而不是切换窗口数目
                if (mSlMenuList.getVisibility() == View.VISIBLE) {
                    startHideLandscapeAnim();
                } else {
                    startShowLandscapeAnim();
                }
            }
        });
        // The threshold of -50 dp is converted to pixels. A drag whose dy goes below it, meaning
        // further upward, enters the remove zone.
        mWindowGridLayout.setOnVerticalDragListener(new OnVerticalDragListener(ScreenUtils.dp2px(-50f)));
        mWindowGridLayout.setOnSelectedChangedListener(this);
        mWindowGridLayout.setOnHorizontalScrollListener(new WindowGridLayout.OnHorizontalScrollListener() {
            @Override
            public void onScroll(int dx) {

            }
        });
        // Must exist before onAddChannel can run, since that method saves status through it.
        mPlayStatusHelper = new PlayStatusHelper(mWindowGridLayout);

        // Opens the channel picker for whichever grid window is currently selected.
        mTvChannelPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddChannel(getSelectedItem());
            }
        });
        // Stream-type labels read from resources into mSourceArray.
        mSourceArray = getResources().getStringArray(R.array.spinner_stream_type);
        // The icons must be loaded before switchControlIcon runs on the first orientation change.
        initBottomControlIcon();
    }

    /**
     * Each control has a portrait and a landscape drawable. In this class, switchControlIcon
     * applies only the capture, audio, enlarge and full-screen pairs.
     */
    protected Drawable fullScreenPortrait;
    protected Drawable capturePortrait;
    protected Drawable recordPortrait;
    protected Drawable ptzPortrait;
    protected Drawable enlargePortrait;
    protected Drawable audioPortrait;
    protected Drawable intercomPortrait;
    protected Drawable collectPortrait;
    protected Drawable cancelPortrait;
    protected Drawable clipPortrait;
    protected Drawable focalPortrait;
    protected Drawable aperturePortrait;
    protected Drawable presetPortrait;
    protected Drawable multiplePortrait;
    protected Drawable fullScreenLandscape;
    protected Drawable captureLandscape;
    protected Drawable recordLandscape;
    protected Drawable ptzLandscape;
    protected Drawable enlargeLandscape;
    protected Drawable audioLandscape;
    protected Drawable intercomLandscape;
    protected Drawable collectLandscape;
    protected Drawable cancelLandscape;
    protected Drawable clipLandscape;
    protected Drawable focalLandscape;
    protected Drawable apertureLandscape;
    protected Drawable presetLandscape;
    protected Drawable multipleLandscape;

    /**
     * 加载底部控制按钮的横竖屏图标并设置边界
     */

    private void initBottomControlIcon() {
        // Each icon is loaded here once per view creation, then sized further down.
        fullScreenPortrait = getResources().getDrawable(R.drawable.video_full_screen_black);
        capturePortrait = getResources().getDrawable(R.drawable.sl_video_capture);
        recordPortrait = getResources().getDrawable(R.drawable.sl_video_record);
        ptzPortrait = getResources().getDrawable(R.drawable.sl_video_control);
        enlargePortrait = getResources().getDrawable(R.drawable.sl_video_enlarge);
        audioPortrait = getResources().getDrawable(R.drawable.sl_video_audio);
        intercomPortrait = getResources().getDrawable(R.drawable.sl_video_intercom);
        collectPortrait = getResources().getDrawable(R.drawable.sl_video_collect);
        clipPortrait = getResources().getDrawable(R.drawable.sl_video_clip);
        cancelPortrait = getResources().getDrawable(R.drawable.ic_video_return_white);
        focalPortrait = getResources().getDrawable(R.drawable.sl_video_focus);
        aperturePortrait = getResources().getDrawable(R.drawable.sl_video_aperture);
        presetPortrait = getResources().getDrawable(R.drawable.sl_video_preset);
        multiplePortrait = getResources().getDrawable(R.drawable.sl_video_multiple);
        fullScreenLandscape = getResources().getDrawable(R.drawable.video_full_screen_white);
        captureLandscape = getResources().getDrawable(R.drawable.sl_video_capture_landscape);
        recordLandscape = getResources().getDrawable(R.drawable.sl_video_record_landscape);
        ptzLandscape = getResources().getDrawable(R.drawable.sl_video_control_landscape);
        enlargeLandscape = getResources().getDrawable(R.drawable.sl_video_enlarge_landscape);
        audioLandscape = getResources().getDrawable(R.drawable.sl_video_audio_landscape);
        intercomLandscape = getResources().getDrawable(R.drawable.sl_video_intercom_landscape);
        collectLandscape = getResources().getDrawable(R.drawable.sl_video_collect_landscape);
        clipLandscape = getResources().getDrawable(R.drawable.sl_video_clip_landscape);
        cancelLandscape = getResources().getDrawable(R.drawable.ic_video_return_blue);
        focalLandscape = getResources().getDrawable(R.drawable.sl_video_focus_landscape);
        apertureLandscape = getResources().getDrawable(R.drawable.sl_video_aperture_landscape);
        presetLandscape = getResources().getDrawable(R.drawable.sl_video_preset_landscape);
        multipleLandscape = getResources().getDrawable(R.drawable.sl_video_multiple_landscape);
        // Bounds are set to each drawable's minimum size because setCompoundDrawables draws with
        // the drawable's existing bounds. With empty bounds, the icons would not appear.
        fullScreenPortrait.setBounds(0, 0, fullScreenPortrait.getMinimumWidth(), fullScreenPortrait.getMinimumHeight());
        fullScreenLandscape.setBounds(0, 0, fullScreenLandscape.getMinimumWidth(), fullScreenLandscape.getMinimumHeight());
        capturePortrait.setBounds(0, 0, capturePortrait.getMinimumWidth(), capturePortrait.getMinimumHeight());
        recordPortrait.setBounds(0, 0, recordPortrait.getMinimumWidth(), recordPortrait.getMinimumHeight());
        ptzPortrait.setBounds(0, 0, ptzPortrait.getMinimumWidth(), ptzPortrait.getMinimumHeight());
        enlargePortrait.setBounds(0, 0, enlargePortrait.getMinimumWidth(), enlargePortrait.getMinimumHeight());
        audioPortrait.setBounds(0, 0, audioPortrait.getMinimumWidth(), audioPortrait.getMinimumHeight());
        intercomPortrait.setBounds(0, 0, intercomPortrait.getMinimumWidth(), intercomPortrait.getMinimumHeight());
        clipPortrait.setBounds(0, 0, clipPortrait.getMinimumWidth(), clipPortrait.getMinimumHeight());
        collectPortrait.setBounds(0, 0, collectPortrait.getMinimumWidth(), collectPortrait.getMinimumHeight());
        cancelPortrait.setBounds(0, 0, cancelPortrait.getMinimumWidth(), cancelPortrait.getMinimumHeight());
        focalPortrait.setBounds(0, 0, focalPortrait.getMinimumWidth(), focalPortrait.getMinimumHeight());
        aperturePortrait.setBounds(0, 0, aperturePortrait.getMinimumWidth(), aperturePortrait.getMinimumHeight());
        presetPortrait.setBounds(0, 0, presetPortrait.getMinimumWidth(), presetPortrait.getMinimumHeight());
        multiplePortrait.setBounds(0, 0, multiplePortrait.getMinimumWidth(), multiplePortrait.getMinimumHeight());
        captureLandscape.setBounds(0, 0, captureLandscape.getMinimumWidth(), captureLandscape.getMinimumHeight());
        recordLandscape.setBounds(0, 0, recordLandscape.getMinimumWidth(), recordLandscape.getMinimumHeight());
        ptzLandscape.setBounds(0, 0, ptzLandscape.getMinimumWidth(), ptzLandscape.getMinimumHeight());
        enlargeLandscape.setBounds(0, 0, enlargeLandscape.getMinimumWidth(), enlargeLandscape.getMinimumHeight());
        audioLandscape.setBounds(0, 0, audioLandscape.getMinimumWidth(), audioLandscape.getMinimumHeight());
        intercomLandscape.setBounds(0, 0, intercomLandscape.getMinimumWidth(), intercomLandscape.getMinimumHeight());
        collectLandscape.setBounds(0, 0, collectLandscape.getMinimumWidth(), collectLandscape.getMinimumHeight());
        clipLandscape.setBounds(0, 0, clipLandscape.getMinimumWidth(), clipLandscape.getMinimumHeight());
        cancelLandscape.setBounds(0, 0, cancelLandscape.getMinimumWidth(), cancelLandscape.getMinimumHeight());
        focalLandscape.setBounds(0, 0, focalLandscape.getMinimumWidth(), focalLandscape.getMinimumHeight());
        apertureLandscape.setBounds(0, 0, apertureLandscape.getMinimumWidth(), apertureLandscape.getMinimumHeight());
        presetLandscape.setBounds(0, 0, presetLandscape.getMinimumWidth(), presetLandscape.getMinimumHeight());
        multipleLandscape.setBounds(0, 0, multipleLandscape.getMinimumWidth(), multipleLandscape.getMinimumHeight());
    }

    /**
     * Keeps the holder in mTempHolder so the picker result can be applied to it, saves play
     * status, and makes that window the selected child. The extra residueCount is how many more
     * channels the helper allows, given the channel this window already holds.
     */
    @Override
    public void onAddChannel(WindowGridAdapter.ViewHolder holder) {
        mTempHolder = holder;
        mPlayStatusHelper.saveStatus();
        mWindowGridLayout.setSelectedChild(mTempHolder.getItemView());
        Intent intent = new Intent(mContext, ChannelPickerActivity.class);
        int residueCount = mPlayStatusHelper.getResidueCount(holder.getWindow().getChannel());
        intent.putExtra("residueCount", residueCount);
        startActivityForResult(intent, REQUEST_CHANNEL);

    }

    /**
     * Plays again, on the new VMS session, the live windows that a lost network paused.
     */
    public void resumeAfterLogin() {
        // Delegated to the adapter, which decides which windows to restart.
        mAdapter.resumePlayRealTime();
    }

    /**
     * Maps the grid's selected child to its adapter holder. Capture, enlarge, audio and the
     * channel picker all act on this holder.
     */
    protected WindowGridAdapter.ViewHolder getSelectedItem() {
        View child = mWindowGridLayout.getSelectedChild();
        return mAdapter.getViewHolder(child);
    }

    /**
     * 获取当前选中选中的预览框
     *
     * @return {@link MonitorWindowView}
     */
    protected MonitorWindowView getSelectedWindow() {
        return getSelectedItem().getWindow();
    }

    /**
     * The capture box acts as a momentary button: a click checks it, and capture() unchecks it
     * when done. If the click left it unchecked, nothing happens. Without the storage permission,
     * the request goes out, and a grant later reaches capture() through
     * onRequestPermissionsResult.
     */
    @OnClick(R.id.cb_capture)
    void onCapture() {

        if (!mCbCapture.isChecked()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("Video", "抓图");
        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
        //友盟统计结束

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            capture();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAPTURE);
        }
    }

    /**
     * Drops the grid to one window first, stamps the time on the host activity (which must be a
     * USSBaseActivity), then requests the opposite orientation. The layout itself changes later,
     * in onConfigurationChanged. An orientation value other than portrait or landscape leaves the
     * request unchanged.
     */
    @OnClick(R.id.cb_full)
    public void onScreenChange() {
        Map<String, Object> map = new HashMap<>();
        map.put("Video", "全屏");
        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
        switchWindowCount(1);
        int ori = this.getResources().getConfiguration().orientation;
        //横竖屏
        ((USSBaseActivity) getActivity()).mFullTime = System.currentTimeMillis();
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * A window with no channel gets a toast and the box is unchecked. Otherwise the snapshot uses
     * the "capture_mode" preference, defaulting to 1. The result is posted to the UI thread
     * because it touches views and toasts.
     */
    private void capture() {
        final MonitorWindowView window = getSelectedWindow();
        if (window.getChannel() == null) {
            Toast.makeText(mContext, R.string.empty_video, Toast.LENGTH_SHORT).show();
            mCbCapture.setChecked(false);
            return;
        }
        window.capture(PreferencesUtils.getInt(mContext, "capture_mode", 1), new OnSnapshotListener() {
            @Override
            public void onSnapShot(final List<String> paths, final SDKError sdkError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success is decided by comparing error codes. On success, each returned
                        // path is passed to the media scanner helper so the image appears in the
                        // gallery.
                        if (sdkError.code() == SDKError.OK.code()) {

                            // 通知媒体库，使截图在相册中可见
                            for (String path: paths) {
                                FileUtils.updateMedia(mContext, new File(path));
                            }
                            Toast.makeText(mContext, R.string.vms_capture_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, getString(R.string.vms_capture_error, sdkError.code()), Toast.LENGTH_SHORT).show();
                        }

                        // Runs on both outcomes, so the box is always ready for the next capture.
                        mCbCapture.setChecked(false);
                    }
                });
            }
        });

    }

    /**
     * Works only on a playing or paused window. Otherwise a check is reverted and the empty-video
     * toast is shown, unless the fragment is paused.
     */
    @OnCheckedChanged(R.id.cb_enlarge)
    protected void onEnlarge(CompoundButton buttonView, boolean isChecked) {
        Map<String, Object> map = new HashMap<>();
        map.put("Video", "放大");
        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
        final MonitorWindowView window = getSelectedWindow();
        // 当通道状态不属于线上通道时，拦截
        if (window.getState() != MonitorWindowView.STATE_PLAYING
                && window.getState() != MonitorWindowView.STATE_PAUSED) {
            if (isChecked) {
                buttonView.setChecked(false);
            }
            if (isPause) {
                return;
            }
            Toast.makeText(mContext, R.string.empty_video, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean canSwitchPlay = false;
        if (mWindowGridLayout.getWindowCount() == 1) {
            canSwitchPlay = true;
        }
        // The tag records whether the grid already had one window. Example: with 4 windows,
        // checking saves 4, switches to 1 and tags false; unchecking then sees 1 window with tag
        // false and restores 4. If the grid had 1 window when checked, the tag is true and
        // unchecking leaves it at 1.
        if (isChecked) {
            if (!canSwitchPlay) {
                mWindowCountBeforeEnlarge = mWindowGridLayout.getWindowCount();
                switchWindowCount(1);
            }
            buttonView.setTag(canSwitchPlay);
            // The zoom gesture mode is set while enlarged and the normal one when released.
            window.setGestureMode(MonitorWindowView.GESTURE_ZOOM);
        } else {
            if (buttonView.getTag() != null) {
                boolean usedSwitching = (Boolean) buttonView.getTag();
                if (!canSwitchPlay) {
                    switchWindowCount(mWindowGridLayout.getWindowCount());
                } else {
                    if (!usedSwitching) {
                        switchWindowCount(mWindowCountBeforeEnlarge);
                    }
                }
            }
            // In landscape, releasing enlarge schedules the bar to hide 5 seconds later.
            // startHideLandscapeAnim refuses to hide the bar while enlarge is checked.
            if (mScreenOrientation == ScreenOrientation.LANDSCAPE) {
                hideMenuDelay();
            }
            window.setGestureMode(MonitorWindowView.GESTURE_NORMAL);
        }
    }

    /**
     * Runs after the click has already toggled the box. For a window that is neither playing nor
     * paused, a checked box is reverted and the toast is shown unless paused.
     */
    @OnClick(R.id.cb_audio)
    protected void onSetAudio() {
        Map<String, Object> map = new HashMap<>();
        map.put("Video", "声音");
        MobclickAgent.onEventObject(getActivity(), "videoClick", map);
        // 友盟统计结束
        final MonitorWindowView window = getSelectedWindow();
        // 当通道状态不属于线上通道时，拦截
        if (window.getState() != MonitorWindowView.STATE_PLAYING
                && window.getState() != MonitorWindowView.STATE_PAUSED) {
            if (mCbAudio.isChecked()) {
                mCbAudio.setChecked(false);
                if (isPause) {
                    return;
                }
                Toast.makeText(mContext, R.string.empty_video, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Applies the box state to the selected window.
        window.enableAudio(mCbAudio.isChecked());
        if (mCbAudio.isChecked()) {
            // Turning audio on mutes every other window that has a channel and is playing, so at
            // most one playing window has sound.
            for (int i = 0; i < mAdapter.getHolderList().size(); i++) {
                if (mAdapter.getHolderList().get(i).getWindow() != window && mAdapter.getHolderList().get(i).getWindow().getChannel() != null) {
                    if (mAdapter.getHolderList().get(i).getWindow().getState() == MonitorWindowView.STATE_PLAYING) {
                        mAdapter.getHolderList().get(i).getWindow().enableAudio(false);
                    }
                }
            }
            Toast.makeText(mContext, "打开声音", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "已静音", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将当前选中窗口的位置设为首个选中位置
     */
    public void setPicIndex() {
        // Stores the selected child's index as the grid's first selected index.
        // onConfigurationChanged calls this while the grid shows one window.
        mWindowGridLayout.setFirstSelectedIndex(mWindowGridLayout.indexOfChild(mWindowGridLayout.getSelectedChild()));
    }

    /**
     * Subclasses slide the bottom bar back in; called from landscape grid taps when the bar is
     * hidden.
     */
    protected abstract void startShowLandscapeAnim();

    /**
     * 变更窗口分割数目
     *
     * @param windowCount 窗口分割数目
     */
    protected void switchWindowCount(int windowCount) {
        // When the count is unchanged, this returns before any toast is shown and before enlarge
        // is touched.
        if (mWindowGridLayout.getWindowCount() == windowCount) {
            return;
        }
        // 从更多窗口切换到四分屏时，提示
        if (windowCount == 4
                && mWindowGridLayout.getWindowCount() > windowCount) {
            Toast.makeText(getContext(), "切换后展示前4个播放窗口", Toast.LENGTH_SHORT).show();
        }
        mWindowGridLayout.setWindowCount(windowCount);
        // 非一分屏时，禁用数字放大功能
        if (windowCount != 1) {
            if (mCbEnlarge.isChecked()) {
                mCbEnlarge.setChecked(false);
            }
        }
    }

    /**
     * 隐藏底边栏
     */
    protected boolean startHideLandscapeAnim() {
        // Hides the bar only when not in portrait, enlarge is unchecked and the bar is not already
        // gone. The return value tells the caller whether the hide happened.
        if (mScreenOrientation != ScreenOrientation.PORTRAIT
                && !mCbEnlarge.isChecked()
                && mSlMenuList.getVisibility() != View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_out);
            mSlMenuList.startAnimation(animation);
            mSlMenuList.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Width below height in dp means portrait; anything else, a square screen included, means
     * landscape. Example: 411 x 731 dp is portrait, and 731 x 411 dp is landscape.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In single-window mode, the selected index is stored as the first index before the
        // scroller is reset.
        if (mWindowGridLayout.getWindowCount() == 1) {
            setPicIndex();
            mWindowGridLayout.setScrollerReset();
        }
        mWindowGridLayout.setScrollerReset();
        if (newConfig.screenWidthDp < newConfig.screenHeightDp) {
            // portrait
            mScreenOrientation = ScreenOrientation.PORTRAIT;
            showPortrait();
        } else {
            // landscape
            mScreenOrientation = ScreenOrientation.LANDSCAPE;
            showLandscape();
        }
    }

    /**
     * 纵向展示
     */
    protected void showPortrait() {
        // Portrait shows the channel picker, gives the grid a fixed height, and forces the bar
        // visible with a white background.
        switchControlIcon(true);
        mTvChannelPick.setVisibility(View.VISIBLE);
        setWindowPortrait();
        setMenuPortrait();
    }

    /**
     * Sets both the top icon and the text colour of the four bound controls: dark text for
     * portrait, white text for landscape.
     */
    private void switchControlIcon(boolean portrait) {
        if (portrait) {
            mCbCapture.setCompoundDrawables(null, capturePortrait, null, null);
            mCbAudio.setCompoundDrawables(null, audioPortrait, null, null);
            mCbEnlarge.setCompoundDrawables(null, enlargePortrait, null, null);
            mCbFull.setCompoundDrawables(null, fullScreenPortrait, null, null);
            mCbCapture.setTextColor(getResources().getColor(R.color.text_primary));
            mCbAudio.setTextColor(getResources().getColor(R.color.text_primary));
            mCbEnlarge.setTextColor(getResources().getColor(R.color.text_primary));
            mCbFull.setTextColor(getResources().getColor(R.color.text_primary));
        } else {
            mCbCapture.setCompoundDrawables(null, captureLandscape, null, null);
            mCbAudio.setCompoundDrawables(null, audioLandscape, null, null);
            mCbEnlarge.setCompoundDrawables(null, enlargeLandscape, null, null);
            mCbFull.setCompoundDrawables(null, fullScreenLandscape, null, null);
            mCbCapture.setTextColor(getResources().getColor(R.color.white));
            mCbAudio.setTextColor(getResources().getColor(R.color.white));
            mCbEnlarge.setTextColor(getResources().getColor(R.color.white));
            mCbFull.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 横向展示
     */
    protected void showLandscape() {
        // Landscape hides the channel picker and sizes the grid to the full screen. It leaves the
        // bar's visibility as it is, so taps on the grid control it.
        switchControlIcon(false);
        mTvChannelPick.setVisibility(View.GONE);
        setWindowLandscape();
        setMenuLandscape();
    }

    private void setWindowPortrait() {
        // The cast requires the grid's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWindowGridLayout.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDimensionPixelOffset(R.dimen.video_window_portrait_height);
        mWindowGridLayout.setLayoutParams(params);
    }

    private void setWindowLandscape() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWindowGridLayout.getLayoutParams();
        // Screen sizes from ScreenUtils are assigned directly as the grid's width and height.
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = ScreenUtils.getScreenHeight();
        mWindowGridLayout.setLayoutParams(layoutParams);
    }

    private void setMenuPortrait() {
        // Setting the same params again requests a new layout before the background changes.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSlMenuList.getLayoutParams();
        mSlMenuList.setLayoutParams(params);
        mSlMenuList.setBackgroundColor(Color.WHITE);
        mSlMenuList.setVisibility(View.VISIBLE);
    }

    private void setMenuLandscape() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSlMenuList.getLayoutParams();
        mSlMenuList.setLayoutParams(params);
        // In landscape, the bar gets a half-transparent background drawable instead of plain
        // white.
        mSlMenuList.setBackgroundResource(R.drawable.fillet_half_transparent_top_5dp);
    }

    /**
     * 5 秒后隐藏底边栏
     */
    public void hideMenuDelay() {
        // Removing the pending hide first means repeated calls restart the full 5000 ms countdown.
        // The fragment's view must exist and be attached, because its Handler is read from it.
        getView().getHandler().removeCallbacks(mHideMenuRunnable);
        getView().postDelayed(mHideMenuRunnable, 5000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied result shows the permissions dialog and stops. When every result is granted,
        // or when the array is empty as on an interrupted request, control goes on to
        // onPermissionsGranted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtils.showPermissionsDialog(mContext);
                return;
            }
        }

        onPermissionsGranted(requestCode);
    }

    /**
     * 用户允许权限后回调该方法
     *
     * @param requestCode 请求权限时的 code
     */
    protected void onPermissionsGranted(int requestCode) {
        // Overridable; the base class acts only on REQUEST_CAPTURE.
        if (requestCode == REQUEST_CAPTURE) {
            capture();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // mAdapter is null until onViewCreated. Windows resume only when NetworkManager reports a
        // state other than -1.
        isPause = false;
        if (mAdapter != null) {
            if (NetworkManager.getInstance().getNetWorkState(getContext()) != -1) {
                mAdapter.resumeAll();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set before pausing, so rejections in the enlarge and audio handlers stay silent while
        // paused.
        isPause = true;
        if (mAdapter != null) {
            mAdapter.pauseAll();
        }
    }

    @Override
    public void onDestroy() {
        // Stops every window before unregistering, which balances the registration made in
        // onViewCreated.
        if (mAdapter != null)
            mAdapter.stopAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Tracks the drag as a three-state machine: IDLE, then DRAG_TOP while moving up short of the
     * limit, then CAN_REMOVE past the limit. Each state's UI change runs once on entry. Example
     * with a limit of -150 px: dy -40 shows the primary-coloured banner, dy -160 turns it accent
     * and remembers the child, and a return to -40 forgets the child.
     */
    private class OnVerticalDragListener implements WindowGridLayout.OnVerticalDragListener {

        static final int STATE_IDLE = 0;
        static final int STATE_DRAG_TOP = 1;
        static final int STATE_CAN_REMOVE = 2;
        int mState = STATE_IDLE;
        int mRemoveTopLimit;

        OnVerticalDragListener(int removeTopLimit) {
            mRemoveTopLimit = removeTopLimit;
        }

        @Override
        public boolean onVerticalDrag(View child, int dx, int dy) {
            // Returns true only inside the remove zone. A dy of zero or more changes neither the
            // state nor mRemoveChild.
            if (dy < mRemoveTopLimit) {
                if (mState != STATE_CAN_REMOVE) {
                    onCanRemove();
                    mState = STATE_CAN_REMOVE;
                    mRemoveChild = child;
                }
                return true;
            } else if (dy < 0) {
                // 向上拖动但未到删除区域
                mRemoveChild = null;
                if (mState != STATE_DRAG_TOP) {
                    onDragToTop();
                    mState = STATE_DRAG_TOP;
                }
            }
            return false;
        }

        @Override
        public void onDragEnd() {
            // Always hides the banner and resets to IDLE. A recording window with a listener keeps
            // mRemoveChild for DragRemoveWindowEvent; any other dropped window is removed at once.
            resetAlertView();
            mState = STATE_IDLE;
            if (mRemoveChild != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("Video", "拖动删除");
                MobclickAgent.onEventObject(getActivity(), "videoClick", map);
                if (mAdapter.getViewHolder(mRemoveChild).getWindow().isRecording() && mDragDeleteListener != null) {
                    mDragDeleteListener.onDragDelete();
                } else {
                    onRemoveWindow(mRemoveChild);
                    mRemoveChild = null;
                }
            }
        }

        /**
         * Creates or resizes the banner, shows it, and colours it with the skin's primary colour.
         */
        private void onDragToTop() {
            ensureAlertView(getActivity());
            mAlertView.setVisibility(View.VISIBLE);
            mAlertView.setBackgroundColor(SkinManager.getInstance().getColorPrimary(getActivity()));
        }

        /**
         * Normally the banner already exists from onDragToTop. If it does not, this call only
         * creates it and does not apply the accent colour.
         */
        private void onCanRemove() {
            if (mAlertView != null) {
                mAlertView.setBackgroundColor(getResources().getColor(R.color.accent));
            } else {
                ensureAlertView(getActivity());
            }
        }

        private void resetAlertView() {
            if (mAlertView != null && mAlertView.getVisibility() != View.GONE) {
                mAlertView.setVisibility(View.GONE);
            }
        }

        /**
         * In portrait the banner is as tall as the status bar plus the app bar, with top padding
         * so the icon sits below the status bar. In landscape it has the app-bar height and no
         * padding. An existing banner is resized for the current orientation on every call.
         */
        private void ensureAlertView(Activity activity) {
            int statusHeight = ScreenUtils.getStatusBarHeight();
            int barHeight = getResources().getDimensionPixelOffset(R.dimen.app_bar_layout_height);
            // 创建图标并填充到窗口中
            if (mAlertView == null) {
                mAlertView = new ImageView(mContext);
                // The cast requires the activity's decor view to be a FrameLayout.
                FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                mAlertView.setImageResource(R.drawable.ic_delete_white);
                mAlertView.setScaleType(ImageView.ScaleType.CENTER);
                FrameLayout.LayoutParams layoutParams;
                if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight + barHeight);
                    mAlertView.setPadding(0, statusHeight, 0, 0);
                } else {
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
                }

                decorView.addView(mAlertView, layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mAlertView.getLayoutParams();
                if (mScreenOrientation == ScreenOrientation.PORTRAIT) {
                    layoutParams.height = barHeight + statusHeight;
                    mAlertView.setPadding(0, statusHeight, 0, 0);
                } else {
                    layoutParams.height = barHeight;
                    mAlertView.setPadding(0, 0, 0, 0);
                }
                mAlertView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Completes a deferred drag removal on the main thread. If no child is pending, the event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DragRemoveWindowEvent drwe) {
        if (mRemoveChild != null) {
            onRemoveWindow(mRemoveChild);
            mRemoveChild = null;
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to the selected window changing.
     */
    protected void onSelectedChanged(MonitorWindowView oldWindow, MonitorWindowView newWindow) {
    }

    /**
     * 当前屏幕方向
     */
    public enum ScreenOrientation {
        /**
         * 竖屏
         */
        PORTRAIT,
        /**
         * 横屏
         */
        LANDSCAPE
    }

    /**
     * Called when a recording window is dropped in the remove zone. Removal then waits for a
     * DragRemoveWindowEvent.
     */
    public interface OnDragDeleteListener {
        void onDragDelete();
    }

    public interface OnRemoveListener {
        void onRemove();
    }

}
