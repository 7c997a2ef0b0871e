/*
 * Presenter for a log list screen that needs external storage permission before the view can go
 * on. inspectPermission hands the injected RxPermissions and RxErrorHandler to
 * PermissionUtil.externalStorage. When permission is granted it calls the view's
 * doNextOnPermission; when it is denied in either way, it finishes the activity and shows a toast.
 * The fields are filled after construction, so inspectPermission must not run before injection is
 * complete.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvora.base.util.ToastUtil;
import com.calvora.mpaas.mvp.contract.LogListContract;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LogListPresenter extends BasePresenter<LogListContract.Model, LogListContract.View> {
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
    public LogListPresenter(LogListContract.Model model, LogListContract.View rootView) {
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

    public void inspectPermission() {
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // Control goes back to the view, which decides what to load once access is
                // granted.
                mRootView.doNextOnPermission();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // A one-time denial and a never-ask-again denial are handled the same way: close
                // the screen first, then show the toast.
                mRootView.getActivity().finish();
                ToastUtil.showShortToast("无读写权限，无法查看log日志，请检查权限是否开启");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.getActivity().finish();
                ToastUtil.showShortToast("无读写权限，无法查看log日志，请检查权限是否开启");
            }
        }, rxPermissions, mErrorHandler);
    }
}
