/*
 * Presenter for the profile screen, with one action: look up the stored user and request that
 * user's details from the model. getUserInfo reads JSON saved under "userInfo" and parses it into
 * UserInfo with GsonUtils. It then sends the user code to the model. Dagger sets four fields after
 * construction, and onDestroy clears them.
 */
package com.calvora.mpaas.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.calvora.base.user.UserInfo;
import com.calvora.base.util.GsonUtils;
import com.calvora.base.util.SharePreferenceUtils;
import com.calvora.mpaas.mvp.contract.MineContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> {


    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView) {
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

    public void getUserInfo(Context context) {
        // When no "userInfo" has been stored, the parse below may yield null, and
        // no request is sent in that case.
        String userJson = SharePreferenceUtils.getString(context, "userInfo");
        // The raw stored string is logged before it is parsed.
        LogUtils.debugInfo(userJson);
        UserInfo infoBean = GsonUtils.fromJson(userJson, UserInfo.class);
        if (infoBean == null) {
            return;
        }

        // The request runs on an IO thread and results arrive on the main thread. Errors go
        // through ErrorHandleSubscriber with mErrorHandler, so this must not run after onDestroy
        // has set that field to null.
        mModel.getUserInfo(infoBean.getUser_code())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserInfo>(mErrorHandler) {
                    @Override
                    public void onNext(UserInfo userInfo) {

                    }
                });
    }
}
