/*
 * Presenter built on NfcContract's model and view. It holds four injected collaborators and
 * defines no actions of its own. Dagger passes the model and view to the constructor and sets the
 * fields after construction.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.calvora.mpaas.mvp.contract.NfcContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class NfcPresenter extends BasePresenter<NfcContract.Model, NfcContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public NfcPresenter(NfcContract.Model model, NfcContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, then the four fields are cleared; any later use of them finds
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
