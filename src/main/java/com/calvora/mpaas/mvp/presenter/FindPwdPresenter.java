/*
 * Presenter of the find-password screen, built by injection from its model and view with the error
 * handler, application, image loader and app manager as fields. It adds no calls of its own, so
 * its whole behaviour is the base presenter's plus the reference clean-up in onDestroy.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.calvora.mpaas.mvp.contract.FindPwdContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FindPwdPresenter extends BasePresenter<FindPwdContract.Model, FindPwdContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FindPwdPresenter(FindPwdContract.Model model, FindPwdContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base teardown runs first, and only then are the injected references dropped, so a
        // finished screen keeps none of them alive.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
