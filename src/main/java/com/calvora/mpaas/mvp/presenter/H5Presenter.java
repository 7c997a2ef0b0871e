/*
 * Gives the H5 view native device actions: location, phone calls, video playback from a VMS
 * server, video recording, NFC, QR scanning and platform settings. Most public methods take a
 * callback method name or request data. Where needed, they ask for a runtime permission through
 * PermissionUtil with the injected rxPermissions and error handler, then either start an activity
 * or send a result back through the view's upload methods. Video playback runs in sequence:
 * vmsLogin, then playVideo, which picks one of three channel queries and opens a monitor or
 * playback screen. Many callbacks hop to the UI thread through the view's activity before showing
 * dialogs or starting screens.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.garroto.vmssdk.Model.Channel;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.util.LoadingUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.widget.BottomListPop;
import com.calvora.base.widget.ChoicePop;
import com.calvora.mpaas.R;
import com.calvora.mpaas.entity.JsResultBean;
import com.calvora.mpaas.entity.PlatformInfo;
import com.calvora.mpaas.mvp.contract.H5Contract;
import com.calvora.mpaas.mvp.ui.activity.NfcActivity;
import com.calvora.mpaas.mvp.ui.activity.PreviewVideoActivity;
import com.calvora.mpaas.util.DateUtil;
import com.calvora.mpaas.util.LocationHelper;
import com.calvora.mpaas.util.VideoQueryHelper;
import com.calvora.video.base.VMSManager;
import com.calvora.video.ui.video.monitor.SingleMonitorActivity;
import com.calvora.video.ui.video.playback.SinglePlayBackActivity;
import com.calvora.video.utils.ToastUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Scoped with FragmentScope. The five annotated fields are filled after construction, so none of
 * them can be used inside the constructor.
 */
@FragmentScope
public class H5Presenter extends BasePresenter<H5Contract.Model, H5Contract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    RxPermissions rxPermissions;


    @Inject
    public H5Presenter(H5Contract.Model model, H5Contract.View rootView) {
        super(model, rootView);
    }


    /**
     * Clears four injected references after the base cleanup, so any later read of mErrorHandler
     * or mApplication sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Asks for location permission, then on a new thread registers an address callback with the
     * LocationHelper for the view's activity. When a fix arrives, the callback passes latitude
     * before longitude to uploadLocationInfo, which is the reverse of the order it receives them,
     * and tags the result with methodName. A refusal of either kind does nothing, so the view gets
     * no reply in that case.
     */
    public void getLocationInfo(final String methodName) {
        PermissionUtil.getLocation(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                new Thread(() -> LocationHelper.getInstance(mRootView.getActivity()).setAddressCallback(new LocationHelper.AddressCallback() {
                    @Override
                    public void onGetAddress(Address address, double longitude, double latitude) {
                        LogUtils.debugInfo("获取到的经纬度 = " + longitude + "=====" + latitude);
                        if (address != null) {
                            String countryName = address.getCountryName();//国家名称
                            String countryCode = address.getCountryCode();//国家编码
                            String adminArea = address.getAdminArea();//省份
                            String locality = address.getLocality();//城市
                            String subLocality = address.getSubLocality();//地区/县
                            String featureName = address.getFeatureName();//具体地址
                        }

                        // Skips the upload when mRootView is null, which covers a fix that arrives
                        // when no view is attached.
                        if (mRootView != null) {
                            mRootView.uploadLocationInfo(methodName, latitude, longitude);
                        }
                    }
                })).start();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, mErrorHandler);
    }

    /**
     * Runs the phone permission request on the UI thread, since the choice pop that follows is UI.
     * The numbers are listed only when the permission is granted.
     */
    public void callPhone(final ArrayList<String> phoneList) {
        mRootView.getActivity().runOnUiThread(() -> PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                showPhoneListPop(phoneList);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, mErrorHandler));
    }

    /**
     * The chosen index picks the number from the same list that was shown, so the list order must
     * match the pop's rows.
     */
    final void showPhoneListPop(final ArrayList<String> phoneList) {
        DialogUtil.showBottomChoicePop(mRootView.getActivity(), phoneList, "取消", 0, new BottomListPop.choiceBottomListener() {
            @Override
            public void onChoice(int choice) {
                String tel = phoneList.get(choice);
                callPhoneRel(tel);
            }
        });
    }


    /**
     * ACTION_CALL places the call without a dial screen and needs the call permission. callPhone
     * obtains it first, while a direct call here relies on it already being granted. The number is
     * appended as given, so 12345 becomes tel:12345.
     */
    public void callPhoneRel(String tel) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + tel));
        mRootView.getActivity().startActivity(intent);
    }

    public void playSingleVideo(JsResultBean.JsResultData resultData) {
        vmsLogin(resultData);
    }

    /**
     * Shows a loading view, logs in with the account and password saved under the history keys,
     * and on success starts playVideo on the UI thread. On failure it closes the loading view and
     * offers a retry dialog whose confirm button calls this method again with the same data.
     * Retries repeat until the user cancels or the login succeeds. playSingleVideo always enters
     * here, so every playback starts with a fresh login.
     */
    final void vmsLogin(final JsResultBean.JsResultData resultData) {
        LoadingUtil.openLoadingView(mRootView.getActivity(), false);
        String loginName = SharePreferenceUtils.getString(BaseApplication.getInstance(), "history_login_account");
        String loginPassword = SharePreferenceUtils.getString(BaseApplication.getInstance(), "history_login_password");

        VMSManager.vmsLogin(BaseApplication.getInstance(), loginName, loginPassword, new VMSManager.VMSLoginListener() {
            @Override
            public void onVMSLoginSuccess() {
                // playVideo opens a loading view and starts screens, so it is posted to the UI
                // thread rather than run on the listener's thread.
                mRootView.getActivity().runOnUiThread(() -> playVideo(resultData));
            }

            @Override
            public void onVMSLoginFailed(String msg) {
                LoadingUtil.closeLoadingView();
                mRootView.getActivity().runOnUiThread(() -> DialogUtil.showChoicePop(mRootView.getActivity(), "提示", "VMS登陆异常 ：" + msg, "重新登陆", "取消", false, new ChoicePop.choicePopListener() {
                    @Override
                    public void onConfirm() {
                        vmsLogin(resultData);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        });
    }

    /**
     * Opens a loading view, which each query's callbacks close. A playType of 0 means a live
     * channel, and any other value means playback. Playback uses the timestamp when it is present
     * and a plain channel query when it is null or empty.
     */
    final void playVideo(final JsResultBean.JsResultData resultData) {
        LoadingUtil.openLoadingView(mRootView.getActivity());
        if (resultData.getPlayType() == 0) {
            queryLineVideo(resultData);
        } else {
            //回放  先查有没有时间戳
            String time = resultData.getTimeStamp();
            if (TextUtils.isEmpty(time)) {
                queryBackVideoFromMap(resultData);
            } else {
                queryBackVideoFromAlarm(resultData, time);
            }
        }
    }

    /**
     * Turns time into milliseconds in two ways: first as a plain number, then as a yyyy-MM-dd
     * HH:mm:ss date. If the date parse succeeds, it overwrites the first result. If it throws
     * ParseException, the number from the first parse stays, or 0 if neither parse worked. So
     * 1700000000000 keeps that value when the date parse fails, and a text date replaces the 0
     * left by the failed number parse.
     */
    private void queryBackVideoFromAlarm(JsResultBean.JsResultData resultData, final String time) {
        long queryDate = 0;
        try {
            queryDate = Long.parseLong(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            queryDate = DateUtil.stringToLong(time, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Copied into a final local because the anonymous listener below can only capture
        // effectively final values, and queryDate is reassigned above.
        final long alarmTime = queryDate;
        VideoQueryHelper.getInstance().queryChannel(resultData.getPuId(), resultData.getChannelIndex(), queryDate, new VideoQueryHelper.OnChannelQueryListener() {
            @Override
            public void onChannelGet(Channel channel) {
                LoadingUtil.closeLoadingView();
                Intent intent = new Intent(mRootView.getActivity(), SinglePlayBackActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("channel", channel);
                // the alarm time in milliseconds, as the playback screen reads it
                b.putString("query_time", String.valueOf(alarmTime));
                intent.putExtras(b);
                mRootView.getActivity().startActivity(intent);
            }

            // An empty message is treated as an alarm with no linked recording and gets a fixed
            // explanation. Any other message is shown as it came.
            @Override
            public void onError(final String msg) {
                LoadingUtil.closeLoadingView();
                mRootView.getActivity().runOnUiThread(() -> {
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showToast(mRootView.getActivity(), "当前报警非联动录像，没有可播放的视频文件");
                    } else {
                        ToastUtils.showToast(mRootView.getActivity(), msg);
                    }
                });
            }
        });
    }

    /**
     * Queries the channel with no time, so the playback screen gets only the channel and no
     * query_time extra.
     */
    private void queryBackVideoFromMap(JsResultBean.JsResultData resultData) {
        VideoQueryHelper.getInstance().queryChannel(resultData.getPuId(), resultData.getChannelIndex(), new VideoQueryHelper.OnChannelQueryListener() {
            @Override
            public void onChannelGet(Channel channel) {
                LoadingUtil.closeLoadingView();
                Intent intent = new Intent(mRootView.getActivity(), SinglePlayBackActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("channel", channel);
                intent.putExtras(b);
                mRootView.getActivity().startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                LoadingUtil.closeLoadingView();
                mRootView.getActivity().runOnUiThread(() -> ToastUtils.showToast(mRootView.getActivity(), "查询失败，视频通道未开启"));
            }
        });
    }

    /**
     * Live view uses the same channel query as the map playback path but opens the monitor screen
     * instead.
     */
    private void queryLineVideo(JsResultBean.JsResultData resultData) {
        VideoQueryHelper.getInstance().queryChannel(resultData.getPuId(), resultData.getChannelIndex(), new VideoQueryHelper.OnChannelQueryListener() {
            @Override
            public void onChannelGet(Channel channel) {
                LoadingUtil.closeLoadingView();
                Intent intent = new Intent(mRootView.getActivity(), SingleMonitorActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("channel", channel);
                intent.putExtras(b);
                mRootView.getActivity().startActivity(intent);
            }

            @Override
            public void onError(String msg) {
                LoadingUtil.closeLoadingView();
                mRootView.getActivity().runOnUiThread(() -> ToastUtils.showToast(mRootView.getActivity(), "查询失败，视频通道未开启"));
            }
        });
    }

    /**
     * After camera permission is granted on the UI thread, opens the recorder in video-only mode
     * and carries callBackMethod in the intent. The result returns to the activity's
     * onActivityResult under request code 995, which must match there.
     */
    public void startRecorded(final String callBackMethod) {
        mRootView.getActivity().runOnUiThread(() -> PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(mRootView.getActivity(), RecordedActivity.class);
                intent.putExtra("onlyVideo", true);
                intent.putExtra("callBackMethod", callBackMethod);
                mRootView.getActivity().startActivityForResult(intent, 995);
            }


            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, mErrorHandler));
    }

    /**
     * The intent is built on the calling thread, and only the start is posted to the UI thread. No
     * activity result is requested.
     */
    public void startPlayVideo(String videoPath, String videoTitle) {
        Intent intent = new Intent(mRootView.getActivity(), PreviewVideoActivity.class);
        intent.putExtra("url", videoPath);
        intent.putExtra("title", videoTitle);
        mRootView.getActivity().runOnUiThread(() -> ArmsUtils.startActivity(intent));
    }

    /**
     * Opens the NFC screen without a permission request and passes methodName as callBackMethod.
     * The result comes back under request code 993.
     */
    public void startNFCFunction(final String methodName) {
        mRootView.getActivity().runOnUiThread(() -> {
            Intent intent = new Intent(mRootView.getActivity(), NfcActivity.class);
            intent.putExtra("callBackMethod", methodName);
            mRootView.getActivity().startActivityForResult(intent, 993);
        });
    }

    /**
     * After camera permission, opens the scanner with beep, vibration, barcode decoding and the
     * accent color on the frame, corners and scan line. isShowAlbum only toggles the album button,
     * and the result arrives under request code 994.
     */
    public void startQuickMark(final boolean isShowAlbum) {
        mRootView.getActivity().runOnUiThread(() -> PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                Intent intent = new Intent(mRootView.getActivity(), CaptureActivity.class);
                ZxingConfig config = new ZxingConfig();
                config.setPlayBeep(true);       //是否播放扫描成功的提示声
                config.setShake(true);       //扫描成功后是否震动
                config.setDecodeBarCode(true);//扫到条形码是否需要解码
                config.setReactColor(R.color.colorAccent);      //设置扫描框四个角的颜色
                config.setFrameLineColor(R.color.colorAccent);   //设置扫描框边框颜色
                config.setScanLineColor(R.color.colorAccent);       //设置扫描线的颜色
                config.setShowAlbum(isShowAlbum);     //是否显示相册按钮
                config.setFullScreenScan(false);    //是否全屏识别
                intent.putExtra("zxingConfig", config);
                mRootView.getActivity().startActivityForResult(intent, 994);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, rxPermissions, mErrorHandler));

    }

    /**
     * Reads the stored server host, port and network setting and sends them straight back through
     * uploadPlatform on the calling thread. isouter is true only when network_config is 0, so a
     * stored 1 gives false.
     */
    public void getPlatformConfig(String methodName) {
        PlatformInfo info = new PlatformInfo();
        String host = SharePreferenceUtils.getString(mRootView.getActivity(), "server_ip");
        String port = SharePreferenceUtils.getString(mRootView.getActivity(), "server_port");
        int networkConfig = SharePreferenceUtils.getInt(mRootView.getActivity(), "network_config");

        info.setHost(host);
        info.setPort(port);
        info.setIsouter(networkConfig == 0);
        mRootView.uploadPlatform(methodName, info);
    }
}
