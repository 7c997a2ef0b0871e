/*
 * Drives the login screen. login checks the account and password read from the view, opens a
 * loading view and fetches a token through TokenManager. When the token succeeds, loginIn posts
 * the credentials; when login succeeds, getAppInfo fetches the platform configuration before the
 * view jumps to the main screen. Each request subscribes on the io scheduler and delivers on the
 * main thread, so view calls and preference writes happen on the UI thread. The app_config
 * preference is shared state: getAppInfo reads it to build the version it sends, then overwrites
 * it with the server reply.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.base.entity.AppConfigureInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.global.AppErrorHandleSubscriber;
import com.calvora.base.user.UserInfo;
import com.calvora.base.user.manager.TokenManager;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.LoadingUtil;
import com.calvora.base.util.RequestBodyUtil;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.base.util.ToastUtil;
import com.calvora.mpaas.mvp.contract.LoginContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    RxPermissions rxPermissions;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * token获取无问题则进行登录
     */
    public void login() {
        String account = mRootView.getAccount();
        String pwd = mRootView.getPwd();
        // The account is checked before the password, so with both fields empty only the account
        // message shows and true is passed to showAccountFocus.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShortToast("请先输入用户名");
            if (null != mRootView) {
                mRootView.showAccountFocus(true);
            }
            return;
        }
        // The password check passes false instead of true, so the view can tell which field is
        // missing.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast("请先输入密码");
            if (null != mRootView) {
                mRootView.showAccountFocus(false);
            }
            return;
        }
        // 先获取token在登录
        LoadingUtil.openLoadingView(mRootView.getContext());
        // Inside login, loginIn is reached only through onSuccess, so no login request is sent
        // without a token.
        TokenManager.getInstance().getToken(mRootView.getContext(), new TokenManager.tokenStateListener() {
            @Override
            public void onSuccess() {
                // 登录
                loginIn();
            }

            @Override
            public void onFail() {
                ToastUtil.showShortToast("token获取失败");
            }
        });
    }

    /**
     * 获取平台版本信息
     */
    public void getAppInfo() {
        String configInfoStr = SharePreferenceUtils.getString(mApplication, "app_config", "");
        // Version stays 0 when nothing is stored, when parsing yields null, or when update_time is
        // null or empty. For example, a stored config with update_time 1700 sends 1700, while one
        // with an empty update_time sends 0.
        String version = "0";
        if (!TextUtils.isEmpty(configInfoStr)) {
            AppConfigureInfo configInfo = GsonUtils.fromJson(configInfoStr, AppConfigureInfo.class);
            if (null != configInfo) {
                if (null != configInfo.getUpdate_time() && 0 != configInfo.getUpdate_time().length()) {
                    version = configInfo.getUpdate_time();
                }
            }
        }
        // The package identity sent to the server is taken from the app's process name.
        String pkgName = DeviceUtils.getAppProcessName(mApplication);
        mModel.getAppInfo(version, pkgName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppErrorHandleSubscriber<BaseResponse<AppConfigureInfo>>(mErrorHandler) {
                    @Override
                    public void doNext(BaseResponse<AppConfigureInfo> response) {
                        LogUtils.debugInfo("服务器返回平台配置信息" + GsonUtils.toJson(response.getData()));
                        // With null data the stored config and market URL are kept, but the
                        // loading view still closes and the jump to the main screen still happens.
                        if (null != response.getData()) {
                            SharePreferenceUtils.save(mApplication, "app_config", GsonUtils.toJson(response.getData()));
                            // Concatenating with an empty string stores the text null when the
                            // market URL is null, instead of skipping the write.
                            SharePreferenceUtils.save(mApplication, "app_market_url", response.getData().getAndroid_market_url() + "");
                        }
                        LoadingUtil.closeLoadingView();
                        mRootView.jump2Main();
                    }

                    // This override does not call super, so the injected error handler never sees
                    // this failure; only the toast reports it, and the user stays on the login
                    // screen.
                    @Override
                    public void onError(Throwable t) {
                        LoadingUtil.closeLoadingView();
                        ToastUtil.showShortToast("平台配置获取失败:" + t.getMessage());
                    }
                });
    }

    /**
     * 登录
     */
    public void loginIn() {
        // Reads the view again instead of reusing the values checked in login, so it relies on the
        // fields being unchanged since then.
        String account = mRootView.getAccount();
        String pwd = mRootView.getPwd();
        Map<String, Object> requestMap = new HashMap();
        requestMap.put("user_code", account);
        // The password is sent as the MD5 digest from ArmsUtils.encodeToMD5, under the key
        // password, with the account under user_code.
        requestMap.put("password", ArmsUtils.encodeToMD5(pwd));
        mModel.login(RequestBodyUtil.getRequestBody(requestMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void doNext(BaseResponse<UserInfo> response) {
                        //保存用户登录历史
                        SharePreferenceUtils.save(mRootView.getContext(), "history_login_account", account);
                        SharePreferenceUtils.save(mRootView.getContext(), "history_login_password", pwd);
                        // The full UserInfo payload is stored as JSON under userInfo. getAppInfo
                        // then continues the chain and closes the loading view when it finishes.
                        SharePreferenceUtils.save(mRootView.getContext(), "userInfo", GsonUtils.toJson(response.getData()));
                        getAppInfo();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On login failure the saved password is blanked first, then super.onError
                        // passes the error to the injected handler.
                        SharePreferenceUtils.save(mRootView.getContext(), "history_login_password", "");
                        super.onError(t);
                    }
                });
    }
}
