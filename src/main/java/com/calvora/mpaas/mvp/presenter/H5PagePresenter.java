/*
 * Presenter for the H5 sub-page activity, holding the model, view and the injected error handler,
 * application, image loader and app manager. It defines no requests; page work is done by the
 * hosted fragment, and this class only frees its references in onDestroy.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.calvora.mpaas.mvp.contract.H5PageContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class H5PagePresenter extends BasePresenter<H5PageContract.Model, H5PageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public H5PagePresenter(H5PageContract.Model model, H5PageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling follows the base teardown so nothing the base class does can meet a cleared
        // field.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
