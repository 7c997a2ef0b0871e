/*
 * Runs the splash screen's startup flow after the permission step. A logged-out user goes to the
 * login screen; for a logged-in user, resolveDomain turns the saved domain into an IP, points
 * Retrofit at the rebuilt base URL, and then getAppInfo fetches the app configuration. A
 * successful answer is cached under "app_config" and the main screen opens. A failed answer offers
 * offline use if a cached config existed, and otherwise goes to login. getAppInfo sets
 * hasLocalAppConfigureInfo and the request's onError reads it, while mConfigRequest lets onDestroy
 * cancel a pending request.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.garroto.vmssdk.Controller.SessionController;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.journal.FileUtil;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.base.config.FilePath;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.global.AppErrorHandleSubscriber;
import com.calvora.base.user.manager.UserInfoManager;
import com.calvora.base.util.DialogUtil;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.ToastUtil;
import com.calvora.base.util.UrlHelper;
import com.calvora.base.widget.ChoicePop;
import com.calvora.mpaas.R;
import com.calvora.mpaas.mvp.contract.SplashContract;
import com.calvora.mpaas.util.ResolutionDnsHelper;
import com.calvora.video.manager.CollectionManager;
import com.calvora.video.ui.video.channel.ChannelListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * mModel and mRootView used below are the model and view handed to the BasePresenter constructor.
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    RxPermissions rxPermissions;
    /**
     * Set only when getAppInfo finds a saved "app_config"; onError offers the offline-login choice
     * only when this is true, and without a saved config a failed request goes to the login screen.
     */
    private boolean hasLocalAppConfigureInfo = false;
    /**
     * Captured in doOnSubscribe when getAppInfo subscribes; it stays null if getAppInfo never ran,
     * hence the null check in onDestroy.
     */
    private Disposable mConfigRequest;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    public void onCreate() {
    }

    /**
     * The injected references are dropped so the destroyed presenter does not keep the Application
     * or other holders alive, and the config request's answer no longer reaches them.
     * rxPermissions is not cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the subscriber from calling jump2Main or jump2Login on a screen that is
        // gone; disposing an already finished request does nothing.
        if (mConfigRequest != null) {
            mConfigRequest.dispose();
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Entry point of the flow: the logged-in branch always reaches getAppInfo through
     * resolveDomain, and the logged-out branch skips the configuration request entirely.
     */
    public void personalJump() {
        if (UserInfoManager.getInstance().isLogin()) {
            LogUtils.debugInfo("闪屏页面：登录过，开始解析域名");
            resolveDomain();
        } else if (mRootView != null) {
            LogUtils.debugInfo("闪屏页面：没有登录过，跳转登录页面");
            mRootView.jump2Login();
        }
    }

    /**
     * With no saved "app_dns" the current Retrofit domain is kept and the config is fetched
     * directly. Every resolver outcome (an IP, an empty IP, or onFail) still ends in getAppInfo,
     * so the splash screen never waits on DNS alone.
     */
    public void resolveDomain() {
        String dns = SharePreferenceUtils.getString(mRootView.getActivity(), "app_dns", "");
        if (TextUtils.isEmpty(dns)) {
            getAppInfo();
        } else {
            LogUtils.debugInfo("本地保存的域名：" + dns);
            ResolutionDnsHelper.getInstance().resolutionAddr(dns, new ResolutionDnsHelper.IpCallBack() {
                @Override
                public void onSuccess(String ip) {
                    if (TextUtils.isEmpty(ip)) {
                        LogUtils.debugInfo("解析成功，但获取到的ip为空：" + ip);
                    } else {
                        LogUtils.debugInfo("解析成功，获取到的ip为：" + ip);
                        SharePreferenceUtils.save(mRootView.getActivity(), "server_ip", ip);
                        String port = SharePreferenceUtils.getString(mRootView.getActivity(), "server_port");
                        SharePreferenceUtils.save(mRootView.getActivity(), "server_host", ip + ":" + port + "/");
                        String baseUrl = UrlHelper.getServerBaseUrl(mRootView.getActivity());
                        RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl);

                    }
                    // Called after the domain switch so the config request already uses the
                    // resolved address; on an empty IP the previous domain stays in effect.
                    getAppInfo();
                }

                @Override
                public void onFail() {
                    getAppInfo();
                }
            });
        }
    }

    /**
     * Skips DNS resolution and writes fixed values for server_ip, server_port and server_host,
     * then switches the Retrofit domain and fetches the configuration just as the resolved path
     * does.
     */
    public void pinGaoJump() {
        SharePreferenceUtils.save(mApplication, "server_ip", "4");
        SharePreferenceUtils.save(mApplication, "server_port", "4");
        SharePreferenceUtils.save(mApplication, "server_host", "3");
        String baseUrl = UrlHelper.getServerBaseUrl(mRootView.getActivity());
        RetrofitUrlManager.getInstance().setGlobalDomain(baseUrl);
        getAppInfo();
    }

    /**
     * 获取app的配置信息
     */
    public void getAppInfo() {
        LogUtils.debugInfo("获取app配置信息");
        // "0" is sent when there is no cached config, when it does not parse, or when its update
        // time is null or empty; a cached update_time of "12" is sent as "12".
        String updateTime = "0";
        String localConfigureInfo = SharePreferenceUtils.getString(mApplication, "app_config", "");
        if (!TextUtils.isEmpty(localConfigureInfo)) {
            // Set before parsing, so even a cached string that fails to parse counts as local
            // config and later allows the offline choice. The flag is never reset to false within
            // this presenter.
            hasLocalAppConfigureInfo = true;
            AppConfigureInfo info = GsonUtils.fromJson(localConfigureInfo, AppConfigureInfo.class);
            if (info != null && info.getUpdate_time() != null && info.getUpdate_time().length() != 0) {
                updateTime = info.getUpdate_time();
            }
        }
        String pname = DeviceUtils.getAppProcessName(mApplication);
        mModel.getAppInfo(updateTime, pname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mConfigRequest = disposable)
                .subscribe(new AppErrorHandleSubscriber<BaseResponse<AppConfigureInfo>>(mErrorHandler) {
                    @Override
                    public void doNext(BaseResponse<AppConfigureInfo> response) {
                        LogUtils.debugInfo("更新了平台配置信息为" + GsonUtils.toJson(response.getData()));
                        // With null data nothing is saved and the old cache stays, but the main
                        // screen still opens.
                        if (response.getData() != null) {
                            SharePreferenceUtils.save(mApplication, "app_config", GsonUtils.toJson(response.getData()));
                            // The + "" turns a null market URL into the text "null" instead of
                            // passing null to save.
                            SharePreferenceUtils.save(mApplication, "app_market_url", response.getData().getAndroid_market_url() + "");
                        }
                        // The view may already be gone when the answer arrives on the main thread.
                        if (mRootView != null) {
                            mRootView.jump2Main();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.debugInfo("闪屏页面请求配置信息出错");
                        // This overrides the error subscriber's onError. Without a cached config
                        // there is nothing to use offline, so the user logs in again.
                        if (mRootView != null && hasLocalAppConfigureInfo) {
                            LogUtils.debugInfo("离线登陆逻辑");
                            showOfflineLoginChoicePop();
                        } else if (mRootView != null) {
                            mRootView.jump2Login();
                        }
                    }
                });

    }


    /**
     * 请求配置失败时，让用户选择离线使用或重新登录
     */
    private void showOfflineLoginChoicePop() {
        // Only shown from onError when a cached config exists. Confirm marks the user as logged in
        // offline and opens the main screen; cancel logs out everywhere and goes to login.
        DialogUtil.showChoicePop(mRootView.getActivity(), "提示", ArmsUtils.getString(mApplication, R.string.user_out_net), "离线使用", "重新登录", false,
                new ChoicePop.choicePopListener() {
                    @Override
                    public void onConfirm() {
                        UserInfoManager.getInstance().setOfflineLogin();
                        mRootView.jump2Main();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtil.showShortToast("请重新登陆");
                        if (mRootView != null) {
                            UserInfoManager.getInstance().loginOut();
                            SessionController.logout();
                            // Clearing "app_config" means the next getAppInfo sends "0" and, on
                            // failure, goes straight to login instead of offering offline use.
                            SharePreferenceUtils.save(mRootView.getActivity(), "app_config", "");
                            CollectionManager.getInstance().loginOut();
                            ChannelListFragment.clearData();
                            mRootView.jump2Login();
                        }
                    }
                });
    }

    /**
     * Each of the three permission outcomes calls doNextOnPermission, so the splash flow goes on
     * whether or not storage access is granted; only a grant also trims the log files first.
     */
    public void initPermission() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {//请求权限成功
                inspectLogFileSize();
                mRootView.doNextOnPermission();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                //请求权限失败
                mRootView.doNextOnPermission();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                //请求权限失败并且不再询问
                mRootView.doNextOnPermission();
            }
        }, rxPermissions, mErrorHandler);
    }

    private void inspectLogFileSize() {
        // Called only from the grant callback, since it touches files under the log path.
        String path = FilePath.getLogFilePath(mRootView.getActivity());
        FileUtil.deleteSurplusLogFile(path, 5);
    }
}
