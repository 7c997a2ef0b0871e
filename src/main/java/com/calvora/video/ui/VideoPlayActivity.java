/*
 * Shows either the live-monitor or the playback video fragment, chosen by intent extras, inside a
 * toolbar screen. It first makes sure a VMS session exists, logging in with saved credentials if
 * there is none, and only then starts setup (permissions, orientation sensor, SDK broadcast
 * receiver, channel list and collections). SDK socket-interrupt broadcasts and a network coming
 * back after an outage open a reconnect dialog, while a kick notification closes the screen and
 * posts a logout event. The fields isReLoading and times are shared by the login, dialog and
 * receiver paths, so that only one error dialog is open at a time and manual retries are capped.
 * Sensor rotation is applied only while system auto-rotate is on and a video fragment is shown,
 * and configuration changes switch the title bar and fullscreen mode to match.
 */
package com.calvora.video.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garroto.vmssdk.Controller.SessionController;
import com.garroto.vmssdk.Model.ICNotify;
import com.garroto.vmssdk.util.SDKError;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.calvora.base.arouter.RouterPath;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.util.LoadingUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.widget.ChoicePop;
import com.calvora.video.R;
import com.calvora.video.base.VMSManager;
import com.calvora.video.events.LoginOutEvent;
import com.calvora.video.events.ScreenKeepOffEvent;
import com.calvora.video.events.ScreenKeepOnEvent;
import com.calvora.video.manager.ChannelListManager;
import com.calvora.video.manager.CollectionManager;
import com.calvora.video.net.NetworkManager;
import com.calvora.video.ui.video.BaseVideoFragment;
import com.calvora.video.ui.video.monitor.MonitorFragment;
import com.calvora.video.ui.video.playback.PlayBackFragment;
import com.calvora.video.utils.ScreenUtils;
import com.calvora.video.utils.ToastUtils;
import com.calvora.video.utils.TransparentStatusBarUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterPath.VMS.VMS_PLAY)
public class VideoPlayActivity extends USSBaseActivity {

    /**
     * Storage permissions requested together in initData when write access is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code that onRequestPermissionsResult matches so that it logs only the results of
     * this request.
     */
    private int REQUEST_PERMISSION_CODE = 1010;
    private Toolbar mToolbar;
    private TextView mTitle;
    private AppBarLayout mMainTitleBar;

    /**
     * The fragment now shown in content_layout; switchFragment compares against it, and the
     * orientation and configuration handlers check its type.
     */
    private Fragment mCurrentFragment;
    private MonitorFragment mMonitorFragment;
    private PlayBackFragment mPlaybackFragment;
    private ImageView ivSet;

    private long exitTime = 0;
    private OrientationEventListenerImpl mOrientationListener;
    private NotifyReceiver notifyReceiver;
    /**
     * Tolerance in degrees around 0, 90, 180 and 270 within which a sensor reading is snapped to
     * an orientation.
     */
    private int tempRotation = 10;
    private NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;
    /**
     * Count of manual retries from the login-error dialog. A successful login resets it to zero,
     * and so does losing the network.
     */
    int times;
    /**
     * True while a login-error or reconnect dialog is open. Login failures and both receivers
     * check it so that they never open a second dialog on top.
     */
    boolean isReLoading = false;
    private RelativeLayout rlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_lib);
        //注册EventBus接收消息
        EventBus.getDefault().register(this);
        //透明状态栏
        TransparentStatusBarUtils.transparentStatusBar(this);
        times = 0;
        isReLoading = false;
        // The views and the first fragment are set up before any login, so the video page is
        // visible while the session is being restored.
        initView();
        // 如果session为null，那么先请求登录接口
        if (SessionController.getGlSession() == null) {
            // initData is deferred until onVMSLoginSuccess, so the receivers and the channel
            // request start only once a session exists.
            vmsLogin();
        } else {
            initData();
        }

    }


    private void initView() {
        //标题栏
        mToolbar = findViewById(R.id.toolbar);
        mTitle = findViewById(R.id.toolbar_title_txt);
        mMainTitleBar = findViewById(R.id.main_title_bar);

        ivSet = findViewById(R.id.img_setting);


        //接受两个参数，第一个是用于显示那个界面，第二个参数是该文档的标题;
        String intentPage = getIntent().getStringExtra("page");
        String title = getIntent().getStringExtra("title");
        // A page value matching neither video page adds no fragment and leaves the title
        // unchanged.
        onNavigationItemSelected(intentPage,title);

        // Records an analytics openPage event before opening the video settings route.
        ivSet.setOnClickListener((v)->{
            Map<String, Object> map = new HashMap<>();
            map.put("pageName", "视频设置");
            MobclickAgent.onEventObject(VideoPlayActivity.this, "openPage", map);
            Postcard build = ARouter.getInstance().build("/vms/videoSet");
            build.navigation();
        });
    }



    private void initData() {

        // The permission check runs only above API 21. It only prompts, and the rest of the setup
        // goes ahead whether or not permission is granted.
        if(android.os.Build.VERSION.SDK_INT>21){
            int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions( this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            }
        }

        // initData runs again after every successful re-login. These null checks keep the
        // orientation listener and notify receiver from being created and registered twice.
        if (mOrientationListener == null) {
            mOrientationListener = new OrientationEventListenerImpl(this);
        }
        mOrientationListener.enable();

        if (notifyReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garroto.vmssdk.notify");
            filter.addAction("com.garroto.vmssdk.socketintercept");
            filter.addAction("com.garroto.vmssdk.streamreceiveintercept");
            notifyReceiver = new NotifyReceiver();
            // Not exported, so only broadcasts from inside the app reach this receiver for the
            // three SDK actions.
            ContextCompat.registerReceiver(this, notifyReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        SessionController.registerNotify(this);
        ChannelListManager.getInstance().requestChannelList(this);
        CollectionManager.getInstance().initData();
    }


    /**
     * vms登录
     */
    final void vmsLogin() {
        LoadingUtil.openLoadingView(this, false);
        // Credentials are the last ones saved under these preference keys; VMSManager receives
        // them as read.
        String loginAccount = SharePreferenceUtils.getString(BaseApplication.getInstance(), "history_login_account");
        String loginPassword = SharePreferenceUtils.getString(BaseApplication.getInstance(), "history_login_password");
        // 调用登录
        VMSManager.vmsLogin(BaseApplication.getInstance(), loginAccount, loginPassword, new VMSManager.VMSLoginListener() {
            @Override
            public void onVMSLoginSuccess() {
                // the SDK answers on its thread: the screen goes on on the main thread, and plays
                // again what a lost connection paused
                runOnUiThread(() -> {
                    LoadingUtil.closeLoadingView();
                    times = 0;
                    initData();
                    // Only the current fragment is told to resume; a hidden fragment is not.
                    if (mCurrentFragment instanceof BaseVideoFragment) {
                        ((BaseVideoFragment) mCurrentFragment).resumeAfterLogin();
                    }
                });
            }

            @Override
            public void onVMSLoginFailed(String errMsg) {
                LoadingUtil.closeLoadingView();
                // If a dialog is already open (from a receiver or an earlier failure), the failure
                // only closes the loading view.
                if (!isReLoading) {
                    showLoadingErrorDialog(errMsg);
                }
            }
        });
    }

    private void showLoadingErrorDialog(String errMsg) {
        // Set before the dialog is posted, so a failure or broadcast arriving in between already
        // sees a dialog as pending.
        isReLoading = true;
        runOnUiThread(() -> DialogUtil.showChoicePop(this, "登陆异常", errMsg, "重新登陆", "取消", false, new ChoicePop.choicePopListener() {
            @Override
            public void onConfirm() {
                isReLoading = false;
                times++;
                // With times starting at 0, confirms one to three each call vmsLogin again. The
                // fourth makes times 4, which only shows the busy toast and leaves the dialog
                // closed with no further attempt.
                if (times > 3) {
                    runOnUiThread(() ->
                            ToastUtils.showToast(VideoPlayActivity.this, "网络繁忙，请稍后再试"));
                } else {
                    vmsLogin();
                }
            }

            @Override
            public void onCancel() {
                isReLoading = false;
                // Cancelling ends the SDK session and closes the screen instead of staying without
                // a session.
                SessionController.logout();
                finish();
            }
        }));
    }


    @Override
    protected void onStart() {
        // 注册网络状态变化广播
        super.onStart();
        // Registered once and unregistered only in onDestroy, so network changes are still handled
        // while the activity is stopped.
        if (mNetworkConnectChangedReceiver == null) {
            mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetworkConnectChangedReceiver, filter);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Only logs each permission with its result; a denial changes nothing else.
            for (int i = 0; i < permissions.length; i++) {
                LogUtils.debugInfo("申请的权限为："+permissions[i]+",申请结果："+grantResults[i]);
            }
        }
    }


    /**
     * Each fragment is created once and reused, so returning to a page shows the same instance
     * with its state.
     */
    public boolean onNavigationItemSelected(String page,String title) {
        if (page.equals("VideoPreviewURL")){
            if (mMonitorFragment == null) {
                mMonitorFragment = new MonitorFragment();
            }

            switchFragment(mMonitorFragment);
            mTitle.setText(title);
        }else if (page.equals("VideoPlayBackURL")){
            if (mPlaybackFragment == null) {
                mPlaybackFragment = new PlayBackFragment();
            }
            switchFragment(mPlaybackFragment);
            mTitle.setText(title);
        }
        return true;

    }

    /**
     * Showing and hiding instead of replacing keeps the off-screen fragment alive.
     * commitAllowingStateLoss lets a switch go through even after the state has been saved, at the
     * cost of the transaction not being saved.
     */
    private void switchFragment(Fragment target) {
        if (mCurrentFragment == target) {
            return;
        }
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The first fragment is just added. Later switches hide the old one and either show the
        // target, if it is already attached, or add it.
        if (mCurrentFragment == null) {
            ft.add(R.id.content_layout, target).commitAllowingStateLoss();
        } else if (target.isAdded()) {
            ft.hide(mCurrentFragment).show(target).commitAllowingStateLoss();
        } else {
            ft.hide(mCurrentFragment).add(R.id.content_layout, target).commitAllowingStateLoss();

        }
        mCurrentFragment = target;
    }

    @Override
    public void onBackPressed() {

        // Back is used up step by step: landscape first returns to portrait, then it goes to the
        // monitor fragment if one was created, else to the playback fragment. The activity handles
        // back itself only when neither fragment exists.
        if (ScreenUtils.landscapeScreen()) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mMonitorFragment != null) {
            mMonitorFragment.onBack();
        } else if (mPlaybackFragment != null) {
            mPlaybackFragment.onBack();
        } else {
            super.onBackPressed();
        }
    }

    private void setOrientation(int orientation) {
        // The sensor fires many times per second, so the orientation is requested only when it
        // actually changes.
        if (getRequestedOrientation() != orientation) {
            setRequestedOrientation(orientation);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Putting null under this key drops the saved fragment state, so a recreated activity does
        // not bring back old fragments beside the one initView adds.
        outState.putParcelable("android:support:fragments", null);
    }

    class OrientationEventListenerImpl extends OrientationEventListener {

        OrientationEventListenerImpl(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Rotation follows the sensor only while system auto-rotate is on and a monitor or
            // playback fragment is current. ORIENTATION_UNKNOWN (device flat) is ignored.
            if (!isAutoRotateOn()) {
                return;
            }
            // 监听Fragment变化
            if (!(mCurrentFragment instanceof MonitorFragment)) {
                if (!(mCurrentFragment instanceof PlayBackFragment)) {
                    return;
                }
            }
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return;
            }
            convert2Orientation(orientation);
        }

        private void convert2Orientation(int orientation) {
            int requestOrientation;
            // With tempRotation 10, a reading of 85 falls in 80..100 and gives reverse landscape.
            // 275 gives landscape, and 355 or 5 give portrait. A reading like 45 matches no window
            // and returns, so the orientation stays as it is between the snap points.
            if (orientation >= 90 - tempRotation && orientation <= 90 + tempRotation) {
                requestOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else if (orientation >= 180 - tempRotation && orientation <= 180 + tempRotation) {
                requestOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            } else if (orientation >= 270 - tempRotation && orientation <= 270 + tempRotation) {
                requestOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if ((orientation >= 360 - tempRotation) || (orientation <= tempRotation)) {
                requestOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                return;
            }

            VideoPlayActivity.this.setOrientation(requestOrientation);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With auto-rotate off, only the title bar follows the orientation and the fullscreen flag
        // is left alone.
        if (!isAutoRotateOn()) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mMainTitleBar.setVisibility(View.VISIBLE);
            } else {
                mMainTitleBar.setVisibility(View.GONE);
            }
            return;
        }
        // Portrait is judged by comparing width to height. A landscape shape goes fullscreen and
        // hides the title bar only when a video fragment is current.
        if (newConfig.screenWidthDp < newConfig.screenHeightDp) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mMainTitleBar.setVisibility(View.VISIBLE);
        } else {
            if (mCurrentFragment == mMonitorFragment || mCurrentFragment == mPlaybackFragment) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mMainTitleBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both receivers are registered only lazily (initData after login, onStart), so the null
        // checks skip the ones that were never registered.
        if (notifyReceiver != null) {
            unregisterReceiver(notifyReceiver);
        }
        EventBus.getDefault().unregister(this);

        if (null != mOrientationListener) {
            mOrientationListener.disable();
        }
        SessionController.unregisterNotify(this);
        if (mNetworkConnectChangedReceiver != null) {
            unregisterReceiver(mNetworkConnectChangedReceiver);
        }
        super.onDestroy();
    }

    public class NotifyReceiver extends BroadcastReceiver {
        long time = 0;
        long during = 2000;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive within 2000 ms of the last handled one are dropped, except
            // SDK notifications, which may carry a kick notice. time advances only when a
            // broadcast is handled, so a steady stream still gets through about every 2 s.
            if (System.currentTimeMillis() - time > during
                    || "com.garroto.vmssdk.notify".equals(intent.getAction())) {
                // Only notify and socketintercept actions have handlers here; a
                // streamreceiveintercept broadcast only advances time.
                if ("com.garroto.vmssdk.notify".equals(intent.getAction())) {
                    ICNotify notify = (ICNotify) intent.getSerializableExtra("notify_body");
                    onReceiveNotify(notify);
                }
                // A socket interruption opens the reconnect dialog unless one is already open.
                if ("com.garroto.vmssdk.socketintercept".equals(intent.getAction()) && !isReLoading) {
                    reLogin();
                }
                time = System.currentTimeMillis();
            }
        }
    }

    public class NetworkConnectChangedReceiver extends BroadcastReceiver {

        /**
         * Remembers that the last connectivity broadcast reported no network, so only a move from
         * none to connected asks for a reconnect.
         */
        private boolean isRecentNetworkNone;

        @Override
        public void onReceive(Context context, Intent intent) {
            /**
             * 如果相等的话就说明网络状态发生了变化
             */

            if (Objects.equals(intent.getAction(), ConnectivityManager.CONNECTIVITY_ACTION)) {
                // A state of -1 is handled as no network. It also resets times, so after an outage
                // the login-error dialog allows three fresh retries.
                if (NetworkManager.getInstance().getNetWorkState(context) == -1) {
                    NetworkManager.getInstance().setConnected(false);
                    isRecentNetworkNone = true;
                    times = 0;
                } else {
                    NetworkManager.getInstance().setConnected(true);
                    // No dialog opens if one is already up; the flag is cleared either way once a
                    // connection is seen.
                    if (isRecentNetworkNone && !isReLoading) {
                        reLogin();
                    }
                    isRecentNetworkNone = false;
                }
            }
        }
    }

    /**
     * Any notification other than a kick is ignored. On a kick, the reason is shown as a toast,
     * with the disabled-user reason replaced by the locked-user text, then a LoginOutEvent is
     * posted and the screen closes.
     */
    private void onReceiveNotify(ICNotify notify) {
        // 被踢下线时提示原因并关闭页面
        if (isLoginOut(notify)) {
            // 踢下线
            if(getKickReason(notify).equals("用户被禁用")){
                Toast.makeText(this,"用户被锁定",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, getKickReason(notify), Toast.LENGTH_SHORT).show();
            }
            EventBus.getDefault().post(new LoginOutEvent());
            finish();
        }
    }


    /**
     * 判断是否为踢下线通知
     */
    private boolean isLoginOut(ICNotify notify) {
        if ("E_CU_Kicked".equals(notify.szID)) {
            return true;
        }
        return false;
    }


    /**
     * The message comes from the first Kick_reason attribute. A null notify, an empty value and an
     * absent attribute each give a fixed text. A non-numeric value logs and returns the text with
     * code 0, since the failed parse left code unchanged. A number is turned into text by
     * SDKError.getMsgByCode.
     */
    private String getKickReason(ICNotify notify) {
        if (notify == null) {
            return "用户被锁定，网络连接异常";
        }
        for (ICNotify.Desc desc : notify.pstDescArray) {
            if ("Kick_reason".equals(desc.szAttrName)) {
                if (TextUtils.isEmpty(desc.szAttrValue)) {
                    return "当前用户已下线";
                }
                int code = 0;
                try {
                    code = Integer.valueOf(desc.szAttrValue);
                } catch (Exception e) {
                    LogUtils.debugInfo(TAG, "下线通知异常：value" + desc.szAttrValue);
                    return "当前用户已下线:" + code;
                }
                return SDKError.getMsgByCode(code);
            }
        }
        return "当前用户已下线:";
    }

    /**
     * Reconnect prompt shared by socket interrupts and network return. Confirm goes back through
     * vmsLogin (with its own error dialog), and cancel logs out and closes the screen.
     */
    private void reLogin() {
        isReLoading = true;
        DialogUtil.showChoicePop(this, "提示", "检测到网络异常", "再次连接", "退出", false, new ChoicePop.choicePopListener() {
            @Override
            public void onConfirm() {
                isReLoading = false;
                vmsLogin();
            }

            @Override
            public void onCancel() {
                isReLoading = false;
                SessionController.logout();
                ToastUtil.showShortToast("请重新登录");
                finish();
            }
        });
    }

    /**
     * 判断是否开了自动旋转
     *
     * @return true 开启自动旋转  false 关闭自动旋转
     */
    public boolean isAutoRotateOn() {
        // A missing setting reads as 0, so it counts as auto-rotate off.
        return (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//这个一定要有
    public void onEventMainThread(ScreenKeepOnEvent event) {
        // The screen stays awake only while this flag is set; ScreenKeepOffEvent below clears it.
        // Both handlers run on the main thread because of ThreadMode.MAIN.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    //订阅方法2，处理ScreenKeepOffEvent消息
    @Subscribe(threadMode = ThreadMode.MAIN)//这个一定要有
    public void onEventMainThread(ScreenKeepOffEvent event) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

}
