/*
 * Presenter for the main screen: it checks for an app update, requests permissions before setting
 * up one push service, and starts another. Dagger passes the model and view to the constructor and
 * sets the five annotated fields afterwards, so those fields are null inside the constructor. They
 * can only be used from methods called later. Results come back on the main thread because they
 * need the view's activity.
 */
package com.calvora.mpaas.mvp.presenter;

import android.Manifest;
import android.app.Application;

import com.igexin.sdk.PushManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.base.entity.AppVersionInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.global.AppErrorHandleSubscriber;
import com.calvora.mpaas.mvp.contract.MainContract;
import com.calvora.mpaas.services.pingao.PinGaoPushManager;
import com.calvora.mpaas.util.VersionUpdateHelper;
import com.calvora.video.utils.PermissionsUtils;
import com.calvora.video.utils.PreferencesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import net.lanvevan.message.MessageManager;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {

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
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Every method called after this sees null in the cleared fields, so presenter actions
        // must not run after destroy.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取蒲公英应用信息  版本更新判断
     */
    public void getAppUpdateInfo() {
        // The running process name is sent to the model as the package identifier, together with
        // the fixed "1".
        String packageName = DeviceUtils.getAppProcessName(mApplication);
        mModel.getAppUpdateInfo("1", packageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppErrorHandleSubscriber<BaseResponse<AppVersionInfo>>(mErrorHandler) {
                    @Override
                    public void doNext(BaseResponse<AppVersionInfo> info) {
                        AppVersionInfo appVersionInfo = info.getData();
                        VersionUpdateHelper.getPGYUpdateInfo(mRootView.getActivity(), appVersionInfo, false);
                    }

                    // Because onError is overridden, VersionUpdateHelper is called on failure too,
                    // with null in place of the version info.
                    @Override
                    public void onError(Throwable throwable) {
                        VersionUpdateHelper.getPGYUpdateInfo(mRootView.getActivity(), null, false);
                    }
                });
    }

    /**
     * 保存平高推送信息
     */
    public void savePingGaoInfo() {
        // RxPermissions emits true only when all three permissions are granted. A single denial
        // sends control to the permission dialog instead.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // getWay runs before bindUser. The user comes from the "user_num"
                        // preference, and an empty string is passed when none is stored. An
                        // exception from any of these calls is logged and swallowed, so it never
                        // reaches the caller.
                        try {
                            PinGaoPushManager.getInstance().getWay();
                            PinGaoPushManager.getInstance().bindUser(PreferencesUtils.getString(mRootView.getActivity(), "user_num", ""));
                            MessageManager.getInstance().initLogger(mRootView.getActivity());
                            LogUtils.debugInfo("PinGao  initLogger ");
                        } catch (Exception exception) {
                            LogUtils.debugInfo("PinGao  error: " + exception.toString());
                            exception.printStackTrace();
                        }
                    } else {
                        PermissionsUtils.showPermissionsDialog(mRootView.getActivity());
                    }
                });
    }

    /**
     * 初始化个推
     */
    public void initPush() {
        LogUtils.debugInfo("推送模式 ---- " + "0");
        // Passes the application object as the context, not the activity.
        PushManager.getInstance().initialize(mApplication);

    }

}
