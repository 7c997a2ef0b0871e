package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DeviceUtils;
import com.calvora.base.entity.AppVersionInfo;
import com.calvora.base.entity.BaseResponse;
import com.calvora.base.global.AppErrorHandleSubscriber;
import com.calvora.mpaas.mvp.contract.AboutContract;
import com.calvora.mpaas.util.VersionUpdateHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The About screen's update check, asked for by the user: the own platform's latest version is
 * compared with Pgyer's build, and the user is told when there is nothing newer.
 */
@ActivityScope
public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    private Disposable mUpdateCheck;

    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A check still under way no longer answers the closed screen.
        if (mUpdateCheck != null) {
            mUpdateCheck.dispose();
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 检查更新
     */
    public void getAppUpdateInfo() {
        String packageName = DeviceUtils.getAppProcessName(mApplication);
        mModel.getAppUpdateInfo("1", packageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mUpdateCheck = disposable)
                .subscribe(new AppErrorHandleSubscriber<BaseResponse<AppVersionInfo>>(mErrorHandler) {
                    @Override
                    public void doNext(BaseResponse<AppVersionInfo> info) {
                        VersionUpdateHelper.getPGYUpdateInfo(mRootView.getActivity(), info.getData(), true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Without the own platform's answer, Pgyer's build alone decides.
                        VersionUpdateHelper.getPGYUpdateInfo(mRootView.getActivity(), null, true);
                    }
                });
    }
}
